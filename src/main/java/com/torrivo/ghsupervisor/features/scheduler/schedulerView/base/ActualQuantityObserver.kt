/*
 * Forwards each actual quantity text change to the view model's obsTask as an
 * ActualQuantityUpdate.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import androidx.lifecycle.Observer

class ActualQuantityObserver(val model: SchedulerViewModel): Observer<String> {
    override fun onChanged(t: String?) {
        with(model) { obsTask.update(ActualQuantityUpdate(t)) }
    }
}
