/*
 * Holds a task's planned and actual end dates as a top-level actual field titled "Actual end
 * date", built from a CbTask.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

import com.torrivo.data.models.hogModels.CbTask

data class SafsActualEndDateStateBased(val plannedEndDate: String?, val actualEndDate: String?): SchedulerActualField(
    "Actual end date") {
    /**
     * Reports filled even when both dates are null.
     */
    override fun isDataFilled() = true

    companion object {
        fun getObject(task: CbTask): SafsActualEndDateStateBased {
            return SafsActualEndDateStateBased(task.plannedEndDate, task.actualEndDate)
        }
    }
}
