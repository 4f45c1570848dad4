/*
 * Sorts task progress entries in ascending order of updatedAt; compare throws ClassCastException
 * for any element that is not a CbTaskProgress.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers

import com.torrivo.data.models.CbTaskProgress

class TaskProgressUpdatedAtComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as CbTaskProgress).updatedAt,
            (o2 as CbTaskProgress).updatedAt
        )
    }
}
