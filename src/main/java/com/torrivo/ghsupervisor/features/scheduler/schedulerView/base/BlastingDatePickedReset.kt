/*
 * Clears both planned dates of a task; as an object, one shared instance serves every call.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbTask

private object BlastingDatePickedReset : (CbTask) -> Unit {
  override fun invoke(task: CbTask) {
    task.apply {
      plannedStartDate = null
      plannedEndDate = null
    }
  }
}
