/*
 * Copies the picked supporting task's definition, equipment, locations, planned dates and material
 * onto the task being edited, then resets its planned quantity.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbMaterialDefinition
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.getDefinition

internal class SupportingTaskApplier(
  private val viewModel: SchedulerViewModel,
  private val pickedSupportingTask: CbTask?
) : (CbTask) -> Unit {
  override fun invoke(task: CbTask) {
    task.apply {
      // With no pick, every copied field becomes null.
      supportingTask = pickedSupportingTask?.getDefinition()
      supportingEquipment = pickedSupportingTask?.equipment
      location = pickedSupportingTask?.location
      destinationLocation = pickedSupportingTask?.destinationLocation
      plannedStartDate = pickedSupportingTask?.plannedStartDate
      plannedEndDate = pickedSupportingTask?.plannedEndDate

      // Quantity is zeroed and the same zero is posted as the text "0.0" so the quantity observers
      // match the task.
      plannedQuantity = 0f
      viewModel.obsPlannedQuantity.postValue(0f.toString())

      val noMaterial: CbMaterialDefinition? = null
      // The elvis falls back to null, so a missing material still clears the task's material.
      material = pickedSupportingTask?.material ?: noMaterial
    }
  }
}
