/*
 * Replaces the fragment's list of week view events with those generated from the observed tasks,
 * then redraws the view.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import androidx.lifecycle.Observer

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerEventGenerator

class TaskEventsObserver(private val fragment: SchedulerFragment<*>): Observer<List<CbTask>?> {
    override fun onChanged(tasks: List<CbTask>?) {
        tasks?.let {
            // A null or empty list changes nothing, and the earlier events stay in place.
            if (it.isNotEmpty()) {
                fragment.mListOfTaskEvents.clear()
                fragment.mListOfTaskEvents.addAll(with(SchedulerEventGenerator) { it.getEvents() })
                fragment.updateWeekView()
            }
        }
    }
}
