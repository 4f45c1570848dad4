package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.CbTaskStatusNotes

/**
 * The completion flag, reason and note are mutable so they can be set after construction, as
 * getObject does.
 */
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
        // A field with nothing entered yet counts as filled.
        if (actualEndDate.isNullOrEmpty() && activityStatusReason.isNullOrEmpty() && activityStatusOtherReason.isNullOrEmpty()) return true
        if (isActivityCompleted != null && !activityStatusReason.isNullOrEmpty()) {
            // The reason is looked up by value in the list that matches the completion flag; a
            // reason missing from that list counts as not needing notes.
            val toTestEmpty = if (isActivityCompleted == true) {
                val state =
                    nextBestHeadingStatus?.firstOrNull { it.value == activityStatusReason }?.notesRequired
                // When the reason requires notes, the field is filled only with a non-empty note.
                if (state == true) {
                    return !activityStatusOtherReason.isNullOrEmpty()
                } else {
                    activityStatusOtherReason
                }
            } else if (isActivityCompleted == false) {
                val state =
                    notCompletedReasons?.firstOrNull { it.value == activityStatusReason }?.notesRequired
                if (state == true) {
                    return !activityStatusOtherReason.isNullOrEmpty()
                } else {
                    activityStatusOtherReason
                }
            } else {
                return false
            }
            // toTestEmpty is the note here, so the result is true only when no note was entered.
            return toTestEmpty.isNullOrEmpty()
        }
        // Reached when the completion flag or the reason is missing while some other value is set,
        // for example only an end date.
        return false
    }

    companion object {
        /**
         * Status comes from isActivityComplete, the reason from locationCurrentStatus and the note
         * from notes.
         */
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
