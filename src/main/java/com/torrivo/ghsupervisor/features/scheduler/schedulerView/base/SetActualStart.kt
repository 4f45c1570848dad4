/*
 * Applied to a CbTask, it records the captured date, in server time format, as the task's actual
 * start.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.utilites.getTimeInServerFormat
import java.util.Date

internal class SetActualStart(private val date: Date) : (CbTask) -> Unit {
    override fun invoke(task: CbTask) {
        task.actualStartDate = getTimeInServerFormat(date)
    }
}
