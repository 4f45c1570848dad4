/*
 * Orders items by their CbTaskProgress createdAt, with null first; items of another type throw
 * ClassCastException.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import com.torrivo.data.models.CbTaskProgress

class SortedByCreatedAtComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        return compareValues((p0 as CbTaskProgress).createdAt, (p1 as CbTaskProgress).createdAt)
    }
}
