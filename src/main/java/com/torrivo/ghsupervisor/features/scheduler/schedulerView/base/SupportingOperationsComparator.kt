/*
 * Sorts nullable strings naturally with nulls first; any non-string element makes the cast throw.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

private class SupportingOperationsComparator<T> : Comparator<T?> {
  override fun compare(a: T?, b: T?): Int {
    return compareValues(a as String?, b as String?)
  }
}
