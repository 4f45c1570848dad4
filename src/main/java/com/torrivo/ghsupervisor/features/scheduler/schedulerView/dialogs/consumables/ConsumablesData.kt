/*
 * Pairs a consumable configuration with its entered amount, zero by default, changed in place when
 * edited.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables

import com.torrivo.data.models.hogModels.CBConsumableConfigurationItemDefinition

data class ConsumablesData(
    val consumableConfiguration: CBConsumableConfigurationItemDefinition,

    var value: Float = 0f
)
