/*
 * Stamps the pending equipment state's creation and update times with the current server-format
 * date, saves it through the equipment repository, then calls res from the save callback.
 */
package com.torrivo.ghsupervisor.features.equipment.eqState

import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat

internal fun EquipmentStateViewModel.runSaveEquipmentState(res: () -> Unit) {
  val state = newEquipmentState
  state.createdAt = getCurrentDateInServerFormat()
  state.updatedAt = getCurrentDateInServerFormat()
  repoEquipment.saveEquipmentState(newEquipmentState) {
    // res runs only inside the repository callback, so callers continue once the save reports
    // back.
    res()
  }
}
