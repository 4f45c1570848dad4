/*
 * Screen shown while logging out. Creating its ExitViewModel starts the logout. When the view
 * model reports completion, the fragment clears the auto-logout flag, stops all live queries and
 * opens the login screen, finishing the current activity.
 */
package com.torrivo.ghsupervisor.features.exit

import android.content.Intent

import androidx.lifecycle.ViewModelProvider

import com.torrivo.data.LiveQueryManager
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.PeerStatusUpdatesCallback
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.databinding.FragmentExitBinding
import com.torrivo.ghsupervisor.features.base.BaseAbstractFragment
import com.torrivo.ghsupervisor.features.login.LoginActivity

class ExitFragment : BaseAbstractFragment<ExitViewModel, FragmentExitBinding>(R.layout.fragment_exit),
    PeerStatusUpdatesCallback {

    /**
     * The factory lambda runs only when this fragment has no ExitViewModel yet, so the logout in
     * its init block starts once per view model scope.
     */
    override fun setViewModel(): ExitViewModel = ViewModelProvider(this, ViewModelFactory {
        ExitViewModel(requireActivity().application)
    })[ExitViewModel::class.java]

    override fun setupViews(): FragmentExitBinding.() -> Unit = {


    }

    override fun setupObservers(): ExitViewModel.() -> Unit = {
        obsIsLoggedOut.observe(viewLifecycleOwner) {
            // Compared with true because the observed value is a nullable Boolean.
            if(it == true) navigateToLogin()
        }
    }

    private fun navigateToLogin() {

        // Runs after the view model has cleared and partly restored preferences, so this flag is
        // written last.
        repoSharedPreferences.saveIsAutoLogout(false)
        LiveQueryManager.killAllLiveQueries()
        startActivity(Intent(requireContext(),LoginActivity::class.java))
        // Finishing the hosting activity removes the exit screen from the back stack behind login.
        requireActivity().finish()
    }

}
