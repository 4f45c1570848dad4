/*
 * A task mutation that parses the given text with toSafeFloat and stores the result as
 * plannedQuantity.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.ghsupervisor.common.toSafeFloat

class PlannedQuantityUpdate(private val updatedQuantity: String?): (CbTask) -> Unit {
    override fun invoke(t: CbTask) {
        t.plannedQuantity = updatedQuantity.toSafeFloat()
    }
}
