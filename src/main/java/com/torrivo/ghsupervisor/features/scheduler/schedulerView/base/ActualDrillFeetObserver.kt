/*
 * Forwards each actual drill feet text change to the view model's obsTask as an
 * ActualDrillFeetUpdate.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import androidx.lifecycle.Observer

class ActualDrillFeetObserver(val model: SchedulerViewModel): Observer<String> {
    override fun onChanged(t: String?) {
        with(model) { obsTask.update(ActualDrillFeetUpdate(t)) }
    }
}
