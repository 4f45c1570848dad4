/*
 * Pairs an equipment state with its last known user's display name.
 */
package com.torrivo.ghsupervisor.features.equipment

import com.torrivo.data.models.custom.EquipmentStateData

data class EquipmentStateDataWithUser(val equipmentStateData: EquipmentStateData, val lastKnownUser: String)
