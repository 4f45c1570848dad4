/*
 * Forwards each notes text change to the view model's obsTask as a NotesUpdate.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import androidx.lifecycle.Observer

class NotesObserver(val model: SchedulerViewModel): Observer<String> {
    override fun onChanged(t: String?) {
        with(model) { obsTask.update(NotesUpdate(t)) }
    }
}
