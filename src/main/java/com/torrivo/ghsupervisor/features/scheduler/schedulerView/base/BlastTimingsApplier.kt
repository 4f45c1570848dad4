/*
 * Writes a captured pair of timings onto a task, the first value as its planned start date and the
 * second as its planned end date.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbTask

private class BlastTimingsApplier(private val blastTimings: Pair<String?, String?>) :
  (CbTask) -> Unit {
  override fun invoke(task: CbTask) {
    task.apply {
      // A null entry clears that date.
      plannedStartDate = blastTimings.first
      plannedEndDate = blastTimings.second
    }
  }
}
