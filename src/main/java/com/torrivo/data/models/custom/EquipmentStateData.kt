/*
 * Builds a flat, nullable-friendly view of one piece of equipment. forEquipment checks the
 * identity fields first, and withEquipmentState then copies state details onto that result.
 */
package com.torrivo.data.models.custom

import com.torrivo.data.models.hogModels.CbEquipment
import com.torrivo.data.models.hogModels.CbEquipmentState

data class EquipmentStateData(
    val equipmentId: String,
    val equipmentName: String,
    val equipmentType: String,

    val equipmentStateId: String? = null,
    val equipmentState: String? = null,
    val equipmentStatReasonCategory: String? = null,
    val equipmentStateColor: String? = null,
    val equipmentStateCreatedAt: String? = null,
    val locationName: String? = null
) {

    companion object {
        fun forEquipment(equipment: CbEquipment): EquipmentStateData? {
            // If any of the three required values is null or empty, the factory returns null, so a
            // non-null result always carries a full identity.
            val equipmentId: String = equipment._id?.takeIf { it.isNotEmpty() } ?: return null
            val equipmentName: String = equipment.equipment?.takeIf { it.isNotEmpty() } ?: return null
            val equipmentType: String = equipment.equipmentType?.takeIf { it.isNotEmpty() } ?: return null

            return EquipmentStateData(
                equipmentId = equipmentId,
                equipmentName = equipmentName,
                equipmentType = equipmentType
            )
        }
    }

    fun withEquipmentState(equipmentState: CbEquipmentState): EquipmentStateData {
        // copy keeps the identity fields and locationName. A null state or reason on the input
        // clears the matching fields instead of keeping the earlier values.
        return this.copy(
            equipmentStateId = equipmentState._id,
            equipmentState = equipmentState.state?.state,
            equipmentStatReasonCategory = equipmentState.reason?.reasonCategory,
            equipmentStateColor = equipmentState.state?.color,
            equipmentStateCreatedAt = equipmentState.createdAt
        )
    }
}
