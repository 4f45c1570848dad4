/*
 * On each non-null task change, rebuilds the add-task data, posts the unit of the current
 * operation configuration, regenerates the fragment's event for the task and redraws the week
 * view.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import androidx.lifecycle.Observer

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerEventGenerator

class TaskChangedObserver(private val fragment: SchedulerFragment<*>): Observer<CbTask> {
    override fun onChanged(task: CbTask?) {
        task?.let { cbTask ->
            fragment.mViewModel.bakeAddTaskObject(cbTask)
            fragment.mViewModel.obsUnit.postValue(fragment.mViewModel.getCurrentOperationConfiguration()?.unit)
            fragment.mTaskEvent = with(SchedulerEventGenerator) { cbTask.getEvent() }
            fragment.updateWeekView()
        }
    }
}
