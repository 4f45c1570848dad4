/*
 * Marks a task ended: applied to a CbTask, it sets status to END and stamps the actual end with
 * the captured date.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.utilites.getTimeInServerFormat
import java.util.Date

internal class SetActualEndAndStatus(private val date: Date) : (CbTask) -> Unit {
    override fun invoke(task: CbTask) {
        task.status = "END"
        task.actualEndDate = getTimeInServerFormat(date)
    }
}
