/*
 * Drives the login screen's UI and reacts to login outcomes reported by LoginViewModel. setupViews
 * runs as an extension on the binding: it sets the version label, makes the two text fields scroll
 * the form on focus, and wires hidden tap gestures on the version label and logo to dialogs.
 * setupObservers runs as an extension on the view model and turns its LiveData into navigation to
 * DashboardActivity or into one-button alert dialogs. Observers are bound to viewLifecycleOwner,
 * so they stop when the fragment's view is destroyed.
 */
package com.torrivo.ghsupervisor.features.login

import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.isNetworkAvailable
import com.torrivo.ghsupervisor.common.onThreeTaps
import com.torrivo.ghsupervisor.common.onTap
import com.torrivo.ghsupervisor.databinding.FragmentLoginBinding
import com.torrivo.ghsupervisor.features.base.AlertDialogOneButtonFragment
import com.torrivo.ghsupervisor.features.base.AlertDialogTwoButtonFragment
import com.torrivo.ghsupervisor.features.base.BaseAbstractFragment
import com.torrivo.ghsupervisor.features.base.OnAlertTwoButtonClickListener
import com.torrivo.ghsupervisor.features.dashboard.DashboardActivity
import com.torrivo.ghsupervisor.features.footer.FooterFragment
import kotlinx.coroutines.launch

class LoginFragment : BaseAbstractFragment<LoginViewModel,FragmentLoginBinding>(R.layout.fragment_login) {
    private val repoSharedPref=  RepoSharedPreferences()
    override fun setViewModel(): LoginViewModel {
        // ViewModelProvider keyed on this fragment keeps one LoginViewModel across configuration
        // changes, and the factory lambda builds it only when none exists yet.
        return ViewModelProvider(this, ViewModelFactory {
            LoginViewModel(
                requireActivity().application
            )
        })[LoginViewModel::class.java]

    }

    override fun setupViews(): FragmentLoginBinding.() -> Unit = {

            tvVersion.text="version 8.1.10213118"

            etUserName.scrollOnFocus(screenHeight/6)
            etPassword.scrollOnFocus(screenHeight/4)

            tvVersion.onThreeTaps {
                // The dialog body comes from the view model's configuration text, shown with a
                // single OK button.
                val fragment = AlertDialogOneButtonFragment.getInstance(getString(R.string.alert), mViewModel.getConfigurationsAlertString(), getString(R.string.okay))
                // Not cancelable, so only the OK button closes the dialog.
                fragment.isCancelable=false
                activity?.supportFragmentManager?.apply {
                    fragment.show(this, FooterFragment::class.java.simpleName)
                }
            }
            // Ten taps on the logo offer to switch to another company code
            ivAppLogo.onTap(10) {
                // Guards the later cast to LoginActivity, which is needed to call clearAppData.
                if (requireActivity() is LoginActivity) {
                    val dialog = AlertDialogTwoButtonFragment.getInstance(
                        getString(R.string.dialogHeading),
                        getString(R.string.change_company_code),
                        getString(R.string.yes),
                        getString(R.string.no),
                        object : OnAlertTwoButtonClickListener {
                            override fun onPositiveClick() {
                                // App data is cleared only while online; offline, nothing is
                                // cleared and a dialog explains why switching is blocked.
                                if (isNetworkAvailable(requireContext())) {
                                    (requireActivity() as LoginActivity).clearAppData()
                                } else {
                                    val fragment = AlertDialogOneButtonFragment.getInstance(getString(R.string.no_internet_heading), getString(R.string.no_internet_switch_company), getString(R.string.okay))
                                    activity?.supportFragmentManager?.apply {
                                        fragment.show(this, FooterFragment::class.java.simpleName)
                                    }
                                }
                            }

                            // Choosing No leaves everything as it is.
                            override fun onNegativeClick() {}
                        })
                    activity?.supportFragmentManager?.apply {
                        // Not cancelable, so the user must answer Yes or No.
                        dialog.isCancelable = false
                        dialog.show(this, "")
                    }
                }
            }

    }

    override fun setupObservers(): LoginViewModel.() -> Unit = {
        obsNavNext.observe(viewLifecycleOwner) {
            uiScope.launch {
                // Opens the dashboard whenever obsNavNext emits, regardless of the emitted value.
                startActivity(Intent(requireContext(), DashboardActivity::class.java))
                // Finishing the host activity removes the login screen from the back stack, so
                // Back from the dashboard does not return here.
                requireActivity().finish()
            }
        }

        obsError.observe(viewLifecycleOwner) {errorMsg->
            errorMsg?.let {

                // The heading is chosen by comparing the message text itself: an exact
                // invalid-login message gets the error heading, and any other message gets the
                // generic heading.
                val heading=if (errorMsg==getString(R.string.invalid_login)){
                    getString(R.string.error)

                }
                else{
                    getString(R.string.dialogHeading)
                }

                val fragment = AlertDialogOneButtonFragment.getInstance(heading, errorMsg, getString(
                    R.string.ok))
                // Shown on the activity's fragment manager, so the dialog is not tied to this
                // fragment's child manager.
                fragment.show(requireActivity().supportFragmentManager,fragment::class.java.simpleName)
                // Consumed once shown, so a recreated view does not show it again.
                obsError.value = null
            }
        }
        obsIsInBetweenShift.observe(viewLifecycleOwner) {
            // Only true shows the dialog; false and null are ignored.
            if (it==true){
                val fragment = AlertDialogOneButtonFragment.getInstance(getString(R.string.dialogHeading), getString(R.string.not_allowed_during_shift_change), getString(
                    R.string.ok))
                        // Unlike the other dialogs, this one is hosted by the child fragment
                        // manager.
                        fragment.show(childFragmentManager,AlertDialogOneButtonFragment::class.java.simpleName)

            }

        }


    }
    /**
     * Read from system display metrics on every access. For example, on a screen 1920 px tall, the
     * user name field scrolls to 320 and the password field scrolls to 480.
     */
    val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels
    fun TextInputEditText.scrollOnFocus(position: Int) {
        this.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFoxus ->
                if (!hasFoxus) {
                    // Losing focus does nothing; only gaining focus triggers a scroll.
                    return@OnFocusChangeListener
                }
                // Scrolls scLogin vertically to the fixed offset given to scrollOnFocus, with the
                // horizontal position held at 0.
                mBinding.scLogin.smoothScrollTo(0, position)
            }
    }
}
