/*
 * Reacts to planned-quantity text. When the parsed float differs from the task's plannedQuantity,
 * it stores the new value through PlannedQuantityUpdate. For a task with no actual start yet, it
 * then recomputes the end time; a started task keeps its end time.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import androidx.lifecycle.Observer

import com.torrivo.ghsupervisor.common.toSafeFloat

class PlannedQuantityObserver(private val fragment: SchedulerFragment<*>,
                              private val viewModel: SchedulerViewModel
): Observer<String>{
    override fun onChanged(newQuantity: String?) {
        val prevQuantity = viewModel.obsTask.value?.plannedQuantity
        val currentQuantity = newQuantity?.toSafeFloat()
        if (currentQuantity != prevQuantity) {
            //Update planned quantity in the task
            with(viewModel) { obsTask.update(PlannedQuantityUpdate(newQuantity)) }
            // Adjust End Time dynamically
            if (viewModel.obsTask.value?.actualStartDate.isNullOrBlank()) {
               fragment.adjustEndTime()
            }
        }
    }
}
