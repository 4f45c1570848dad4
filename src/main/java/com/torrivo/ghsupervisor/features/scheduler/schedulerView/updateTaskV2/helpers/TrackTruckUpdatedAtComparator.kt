/*
 * Sorts items by updatedAt in ascending order by casting both to CbTaskProgress; compareValues
 * places null timestamps first.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers

import com.torrivo.data.models.CbTaskProgress
import kotlin.comparisons.compareValues

internal class TrackTruckUpdatedAtComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as CbTaskProgress).updatedAt,
        (b as CbTaskProgress).updatedAt,
    )
}
