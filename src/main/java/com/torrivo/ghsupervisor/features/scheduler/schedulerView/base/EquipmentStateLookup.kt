/*
 * Asks the equipment repository for an item's latest state and routes the answer to
 * DownEquipmentWarning; a null itemId throws.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

private class EquipmentStateLookup(private val viewModel: SchedulerViewModel, val itemId: String?) {
  fun run() {
    viewModel.repoEquipment.getLatestEquipmentState(
      itemId!!,
      false,
      DownEquipmentWarning(viewModel)
    )
  }
}
