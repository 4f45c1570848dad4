/*
 * Holds the actual-end-date field of a task form and decides whether it is filled. getObject
 * copies the dates and both reason lists from a task and its operations, then sets the three
 * mutable fields from the task's completion flag, current status and notes. isDataFilled looks up
 * the chosen reason in the completed or not-completed list to see whether notes are required.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.CbTaskStatusNotes

data class SafActualEndDate(
    val plannedEndDate: String?,
    val actualEndDate: String?,
    val notCompletedReasons: List<CbTaskStatusNotes>?,
    val nextBestHeadingStatus: List<CbTaskStatusNotes>?
) : SchedulerActualField("Actual end date") {
    var isActivityCompleted: Boolean? = null
    var activityStatusReason: String? = null
    var activityStatusOtherReason: String? = null

    override fun isDataFilled(): Boolean {
        // No end date and no reason entered yet counts as filled, whatever note the task holds.
        if (actualEndDate.isNullOrEmpty() && activityStatusReason.isNullOrEmpty()) return true
        if (isActivityCompleted != null && !activityStatusReason.isNullOrEmpty()) {
            val state = if (isActivityCompleted == true) {
                nextBestHeadingStatus?.firstOrNull { it.value == activityStatusReason }?.notesRequired
            } else {
                // A reason missing from the chosen list gives null, which counts as not requiring
                // notes.
                notCompletedReasons?.firstOrNull { it.value == activityStatusReason }?.notesRequired
            }
            // When the reason requires notes, the field is filled only with a non-empty note; an
            // optional note never blocks.
            return state != true || !activityStatusOtherReason.isNullOrEmpty()
        }
        // Reached when a date or reason exists but the completion flag is null or the reason is
        // empty, for example an end date with no reason.
        return false
    }

    companion object {
        fun getObject(
            task: CbTask,
            operations: CbOperations
        ): SafActualEndDate {
            val saf = SafActualEndDate(
                task.plannedEndDate,
                task.actualEndDate,
                operations.notCompletedReasons,
                operations.nextBestHeadingStatus
            ).apply {
                isActivityCompleted = task.isActivityComplete
                activityStatusReason = task.locationCurrentStatus
                activityStatusOtherReason = task.notes
            }
            return saf
        }
    }
}
