/*
 * Writes a picked location and material onto a task, replacing both even when a pick is null.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbLocation
import com.torrivo.data.models.hogModels.CbMaterialDefinition
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.getDefinition

private class LocationMaterialApplier(
  private val pickedLocation: CbLocation?,
  private val pickedMaterial: CbMaterialDefinition?
) : (CbTask) -> Unit {
  override fun invoke(task: CbTask) {
    // The location is stored through getDefinition; a null pick leaves null.
    task.location = pickedLocation?.getDefinition()
    task.material = pickedMaterial
  }
}
