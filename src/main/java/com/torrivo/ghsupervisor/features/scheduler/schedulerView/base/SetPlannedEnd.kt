/*
 * Applied to a CbTask, it records the captured date, in server time format, as the task's planned
 * end.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.utilites.getTimeInServerFormat
import java.util.Date

internal class SetPlannedEnd(private val date: Date) : (CbTask) -> Unit {
    override fun invoke(task: CbTask) {
        task.plannedEndDate = getTimeInServerFormat(date)
    }
}
