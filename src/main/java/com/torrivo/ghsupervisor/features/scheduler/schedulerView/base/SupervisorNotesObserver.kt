/*
 * Forwards each supervisor notes text change to the view model's obsTask as a
 * SupervisorNotesUpdate.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import androidx.lifecycle.Observer

class SupervisorNotesObserver(val model: SchedulerViewModel): Observer<String> {
    override fun onChanged(t: String?) {
        with(model) { obsTask.update(SupervisorNotesUpdate(t)) }
    }
}
