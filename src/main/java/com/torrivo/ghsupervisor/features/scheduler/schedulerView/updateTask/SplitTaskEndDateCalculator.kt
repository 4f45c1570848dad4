/*
 * Computes a split task's new end date as the current time plus whatever planned duration the
 * actual run did not use, formatted for the server.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.utilites.getTimeInServerFormat
import com.torrivo.data_engine.utilites.toDate
import java.util.Date

internal object SplitTaskEndDateCalculator : (CbTask) -> String {
    override fun invoke(task: CbTask): String {

        // Each of the four dates must be non-null; the !! throws otherwise.
        val actualEnd = task.actualEndDate?.toDate()?.time!!
        val actualStart = task.actualStartDate?.toDate()?.time!!
        val actualDuration = actualEnd - actualStart

        val plnnedEnd = task.plannedEndDate?.toDate()?.time!!
        val plannedStart = task.plannedStartDate?.toDate()?.time!!
        val plannedDuration = plnnedEnd - plannedStart

        var diff = plannedDuration - actualDuration

        // An overrun is clamped to zero. For example, planned 8h and actual 3h gives an end of now
        // plus 5h, while actual 9h gives an end of now.
        diff = if (diff <= 0) {
            0
        } else {
            diff
        }

        val newEndDate = Date()
        newEndDate.time = newEndDate.time + diff



        return newEndDate.getTimeInServerFormat()

    }
}
