/*
 * Holds a task's planned and actual start dates as a scheduler field built from a CbTask.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

import com.torrivo.data.models.hogModels.CbTask

data class SafActualStartDate(
    val plannedStartDate: String?,
    val actualStartDate: String?
) : SchedulerActualField(title = "Actual start date") {

    /**
     * Counts as filled only when the actual date is non-empty; the planned date is ignored.
     */
    override fun isDataFilled(): Boolean = actualStartDate.isNullOrEmpty().not()

    companion object {
        fun getObject(task: CbTask): SafActualStartDate =
            SafActualStartDate(task.plannedStartDate, task.actualStartDate)
    }

}
