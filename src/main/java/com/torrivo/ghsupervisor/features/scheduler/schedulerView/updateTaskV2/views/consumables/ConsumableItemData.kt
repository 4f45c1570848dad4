/*
 * Holds one editable consumable row: a per-instance random id, the chosen configuration entry and
 * the entered count, both optional.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.consumables

import com.torrivo.data.models.hogModels.CBConsumableConfigurationItemDefinition
import com.torrivo.ghsupervisor.common.getRandomUDID

data class ConsumableItemData(
    val id: String = getRandomUDID(),
    var consumableConfiguration: CBConsumableConfigurationItemDefinition? = null,
    var value: Float? = null
)
