/*
 * Orders blast timings by their start times.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.BlastTimingDef

private class StartTimeComparator<T> : Comparator<T?> {
  override fun compare(a: T?, b: T?): Int {
    // Null elements and null start times sort first through compareValues; an element that is not
    // BlastTimingDef throws on the cast.
    val timingA = a as BlastTimingDef?
    val timingB = b as BlastTimingDef?
    return compareValues(timingA?.startTime, timingB?.startTime)
  }
}
