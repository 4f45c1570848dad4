/*
 * Forwards each planned drill feet text change to the view model's obsTask as a
 * PlannedDrillFeetUpdate.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import androidx.lifecycle.Observer

class PlannedDrillFeetObserver(val model: SchedulerViewModel): Observer<String> {
    override fun onChanged(t: String?) {
        with(model) { obsTask.update(PlannedDrillFeetUpdate(t)) }
    }
}
