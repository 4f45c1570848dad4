/*
 * Applied to a CbTask, it sets the planned start from the captured date and clears any planned
 * end, leaving it unset.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.utilites.getTimeInServerFormat
import java.util.Date

internal class SetPlannedStartClearEnd(private val date: Date) : (CbTask) -> Unit {
    override fun invoke(task: CbTask) {
        task.plannedStartDate = getTimeInServerFormat(date)
        task.plannedEndDate = null
    }
}
