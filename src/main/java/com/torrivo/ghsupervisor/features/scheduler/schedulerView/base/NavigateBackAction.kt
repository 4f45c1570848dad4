/*
 * Pops the current scheduler fragment on the UI thread, and does nothing if no activity is
 * attached.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

internal class NavigateBackAction(private val fragment: SchedulerFragment<*>) : () -> Unit {

    override fun invoke() {
        val ft = fragment.activity ?: return
        ft.runOnUiThread {
            fragment.popCurrentFragment()
        }
    }
}
