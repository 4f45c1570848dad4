/*
 * Orders StringData items alphabetically by their item titles.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.StringData

private class BlastingWindowComparator<T> : Comparator<T?> {
  override fun compare(a: T?, b: T?): Int {
    // Both arguments must be non-null StringData or the cast throws; compareValues sorts null
    // titles before non-null ones.
    val itemA = (a as StringData).itemTitle
    val itemB = (b as StringData).itemTitle
    return compareValues(itemA, itemB)
  }
}
