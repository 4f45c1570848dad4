/*
 * Shows each non-empty message as a toast; null and empty strings are ignored.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import androidx.lifecycle.Observer

class ToastMessageObserver(private val fragment: SchedulerFragment<*>): Observer<String> {
    override fun onChanged(message: String?) {
        if (!message.isNullOrEmpty()) {
            fragment.toast(message)
        }
    }
}
