package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.ghsupervisor.R

private class DownEquipmentWarning(private val viewModel: SchedulerViewModel) :
  (CbEquipmentState?) -> Unit {
  override fun invoke(state: CbEquipmentState?) {
    // Only a category of exactly "DOWN" posts the warning; a null state or any other category
    // posts nothing.
    if (state?.state?.stateCategory == "DOWN")
      viewModel.obsError.postValue(viewModel.application.getString(R.string.down_equipment_warning))
  }
}
