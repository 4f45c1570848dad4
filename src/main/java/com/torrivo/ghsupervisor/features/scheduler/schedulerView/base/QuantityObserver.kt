package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import androidx.lifecycle.Observer

import kotlin.math.roundToInt

class QuantityObserver(private val fragment: SchedulerFragment<*>,
                       private val viewModel: SchedulerViewModel
): Observer<String>{
    override fun onChanged(quantity: String?) {
        // Update Capacity in Task object
        viewModel.obsTask.value?.also {
            // Nothing happens while there is no task.
            val newQuantity = quantity?.toFloatOrNull()
            val currentQuantity = it.plannedQuantity
            // Calculate New Capacity from Quantity and equipment capacity selected
            val newCapacity = (((newQuantity ?: 0.0f) / (it.equipment?.capacity ?: 1.0f)).roundToInt().toFloat())
            // Example: quantity 25 and capacity 10 give 2.5, which rounds to 3. A missing quantity
            // counts as 0 and a missing capacity as 1. A changed quantity is always stored; only
            // a change in the rounded result moves the end time.
            if (currentQuantity != newCapacity || it.quantity != newQuantity) {
                //Update quantity and planned quantity in the task
                with(viewModel) { obsTask.update(PlannedQuantityAndCapacityUpdate(newQuantity, newCapacity)) }
                // Adjust End Time dynamically
                if (currentQuantity != newCapacity && viewModel.obsTask.value?.actualStartDate.isNullOrBlank()) {
                    // The end time is recalculated only for tasks that have not actually started.
                    fragment.adjustEndTime()
                }
            }
        }
    }
}
