/*
 * A task mutation that sets quantity, which may be null, and plannedQuantity together;
 * QuantityObserver applies it through obsTask.update.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbTask

class PlannedQuantityAndCapacityUpdate(private val newQuantity: Float?,
                                       private val newPlannedQuantity: Float
): (CbTask) -> Unit {
    override fun invoke(t: CbTask) {
        t.quantity = newQuantity
        t.plannedQuantity = newPlannedQuantity
    }
}
