/*
 * Base fragment that owns two coroutine scopes and lazy helpers for preferences and a
 * non-cancellable progress bar. It also provides navigation helpers that act through the hosting
 * activity's clContainer view. Both helpers check the activity type first and do nothing on a
 * mismatch. onDestroy cancels the shared job.
 */
package com.torrivo.ghsupervisor.features.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.progressbar.RBAProgressBar
import com.torrivo.ghsupervisor.features.dashboard.DashboardActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseFragment : Fragment() {

    /**
     * Both scopes share this job, so cancelling it stops coroutines on the main and IO dispatchers
     * together.
     */
    private val job = Job()
    val uiScope = CoroutineScope(job + Dispatchers.Main)
    protected val ioScope = CoroutineScope(job + Dispatchers.IO)

    val repoSharedPreferences by lazy { RepoSharedPreferences() }
    /**
     * The progress bar is created on first use with requireContext, so first access while detached
     * throws.
     */
    val prbBar by lazy {
        RBAProgressBar(requireContext()).apply { setCancellable(false) }
    }


    /**
     * The fragment is added to clContainer only when the host is a BaseActivity; otherwise the
     * call is ignored.
     */
    fun addFragmentToContainer(fragment: BaseFragment) {
        if (requireActivity() is BaseActivity) {

            (requireActivity() as BaseActivity).addFragmentToContainer(
                fragment = fragment,
                viewId = R.id.clContainer
            )
        }
    }

    /**
     * This removes whatever fragment currently sits in clContainer, which may not be this one, and
     * only when hosted by DashboardActivity. commitAllowingStateLoss lets the removal commit even
     * after the activity state is saved.
     */
    fun popCurrentFragment() {
        if (requireActivity() is DashboardActivity) {
            val act = requireActivity() as DashboardActivity

            val fragment = act.supportFragmentManager.findFragmentById(R.id.clContainer)
            fragment?.let {
                act.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_right,
                        R.anim.enter_from_right,
                        R.anim.exit_to_right
                    )
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling after super.onDestroy ends any coroutine still running in uiScope or ioScope.
        job.cancel()
    }

    // Fragment state is not saved
    override fun onSaveInstanceState(outState: Bundle) {}
}
