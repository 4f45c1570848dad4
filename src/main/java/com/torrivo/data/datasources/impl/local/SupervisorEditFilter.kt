/*
 * Checks eight fields of a task progress's data; HandleTaskProgresses drops each progress for
 * which this returns true.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.CbTaskProgress

// True when any of the supervisor-edited fields is set.
internal object SupervisorEditFilter : (CbTaskProgress) -> Boolean {

    /**
     * A null data makes every check pass, so the result is false and the progress is kept; an
     * empty string or list counts as unset, but a plannedQuantity of 0 counts as set.
     */
    override fun invoke(taskProgress: CbTaskProgress) = !(taskProgress.data?.supportingTask?.id.isNullOrEmpty() &&
            taskProgress.data?.supportingOperators.isNullOrEmpty() &&
            taskProgress.data?.plannedStartDate.isNullOrEmpty() &&
            taskProgress.data?.plannedEndDate.isNullOrEmpty() &&
            taskProgress.data?.supportingOperation.isNullOrEmpty() &&
            taskProgress.data?.supervisorNotes.isNullOrEmpty() &&
            taskProgress.data?.plannedQuantity == null &&
            taskProgress.data?.plannedDrillFeetToAdvance == null)
}
