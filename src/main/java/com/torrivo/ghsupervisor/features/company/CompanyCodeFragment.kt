/*
 * Company code screen: it binds its view model to the layout and enables the next action once a
 * code is typed. Errors appear in a one-button dialog, and sync status switches between a progress
 * panel and a failure panel. When sync reaches IDLE, it caches configs off the main thread, then
 * starts session recording, opens login and finishes the activity.
 */
package com.torrivo.ghsupervisor.features.company

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.ghsupervisor.GHSupervisorApp
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.hide
import com.torrivo.ghsupervisor.common.show
import com.torrivo.ghsupervisor.databinding.FragmentCompanyCodeBinding
import com.torrivo.ghsupervisor.features.base.AlertDialogOneButtonFragment
import com.torrivo.ghsupervisor.features.base.BaseFragment
import com.torrivo.ghsupervisor.features.login.LoginActivity
import kotlinx.coroutines.launch

class CompanyCodeFragment : BaseFragment() {
    /**
     * Built lazily through a factory and scoped to this fragment, so it must first be read while
     * the fragment is attached to an activity; onCreateView is the first reader.
     */
    internal val viewModel: CompanyCodeViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory { CompanyCodeViewModel(requireActivity().application) }
        )[CompanyCodeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCompanyCodeBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.companyCode.observe(viewLifecycleOwner) {
            // An empty code disables next and any typed character enables it; a null value leaves
            // the flag unchanged.
            it?.let { viewModel.isNextClickable.postValue(it.isNotEmpty()) }
        }

        viewModel.obsError.observe(viewLifecycleOwner) {
            it?.let {
                // The heading is chosen by exact text match, so only a message identical to the
                // no_internet string gets the no-internet heading.
                val headingText =
                    if (it == getString(R.string.no_internet)) getString(R.string.no_internet_heading)
                    else getString(R.string.dialogHeading)
                val fragment = AlertDialogOneButtonFragment.getInstance(
                    headingText,
                    it,
                    getString(R.string.ok)
                )
                fragment.show(requireActivity().supportFragmentManager, fragment::class.java.simpleName)
                // Consumed once shown, so a recreated view does not show it again.
                viewModel.obsError.value = null
            }
        }

        viewModel.syncStatus.observe(viewLifecycleOwner) {
            it?.let { status ->
                when (status) {
                    // SYNCING shows progress, OFFLINE shows the failure panel, IDLE moves on to
                    // login, and every other status does nothing.
                    CbHelper.DESyncStatus.SYNCING -> showSyncDialog()
                    CbHelper.DESyncStatus.OFFLINE -> showSyncFailDialog()
                    CbHelper.DESyncStatus.IDLE-> {
                        navigateNext()
                    }

                    else -> {}
                }
            }
        }

        requireView().findViewById<View>(R.id.layoutSyncFailed)?.findViewById<MaterialButton>(
            R.id.btnSyncFailureTryAgain
        )?.setOnClickListener {
             // A retry hides the failure panel, then calls fetchCompanyDetails again.
             dismissFailedDialog()
             viewModel.fetchCompanyDetails()
        }

        requireView().findViewById<TextView>(R.id.tvVersion)?.text="version 8.1.10213118"

    }

      private fun navigateNext() {
         // cacheConfigs runs on ioScope to keep it off the UI thread. The view and activity work
         // afterwards goes back to the main thread, and is skipped if the fragment has lost its
         // activity.
         ioScope.launch {
             viewModel.cacheConfigs()
             activity?.runOnUiThread {
                 dismissSyncDialog()
                 GHSupervisorApp.appContext.startRecordingAppSession()
                 startActivity(Intent(requireContext(), LoginActivity::class.java))
                 activity?.finish()
             }
         }
    }

    private fun showSyncFailDialog() {
        // The input loses focus before the failure panel appears.
        requireView().findViewById<AppCompatEditText>(R.id.appCompatEditText)?.clearFocus()
        requireView().findViewById<View>(R.id.layoutSyncFailed)?.show()
        requireView().findViewById<View>(R.id.layoutSyncProgress)?.hide()
    }

    private fun dismissFailedDialog() {
        requireView().findViewById<View>(R.id.layoutSyncFailed)?.hide()
    }

    private fun showSyncDialog() {
        // Each panel hides the other, so progress and failure are never shown together.
        requireView().findViewById<View>(R.id.layoutSyncFailed)?.hide()
        requireView().findViewById<View>(R.id.layoutSyncProgress)?.show()
    }

    internal fun dismissSyncDialog() {
        requireView().findViewById<View>(R.id.layoutSyncProgress)?.hide()
    }
}
