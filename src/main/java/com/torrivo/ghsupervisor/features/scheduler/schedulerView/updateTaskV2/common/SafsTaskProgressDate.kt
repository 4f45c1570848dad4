/*
 * Subfield for changing one task progress entry's date, keeping the full progress list alongside
 * it.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

import com.torrivo.data.models.CbTaskProgress

class SafsTaskProgressDate(
    val allTaskProgresses: List<CbTaskProgress>,
    val taskProgressId: String,
    val currentDate: String,
    var newDate: String? = null
) : SchedulerActualSubField("SAF_SUB_CONSUMABLES") {
    companion object {
        /**
         * Copies the entry's ID and its creation time as currentDate, and leaves newDate null
         * until it is set; throws NullPointerException when _id or createdAt is null.
         */
        fun with(taskProgress: CbTaskProgress, allTaskProgresses: List<CbTaskProgress>): SafsTaskProgressDate {
            return SafsTaskProgressDate(allTaskProgresses, taskProgress._id!!, taskProgress.createdAt!!, null)
        }
    }
}
