/*
 * Receives an equipment state and, when its category is DOWN, posts a localized warning string to
 * the view model's error observable.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import android.app.Application
import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.ghsupervisor.R

internal class DownEquipmentWarning(private val viewModel: SchedulerViewModel) :
  (CbEquipmentState?) -> Unit {
  override fun invoke(state: CbEquipmentState?) {
    // A null state or a null category skips the warning.
    if (state?.state?.stateCategory == "DOWN")
      viewModel.obsError.postValue(viewModel.getApplication<Application>().getString(R.string.down_equipment_warning))
  }
}
