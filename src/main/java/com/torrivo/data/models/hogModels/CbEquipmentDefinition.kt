/*
 * A small reference to one equipment item, holding its id, name, capacity and type. Other
 * documents embed it in place of the full equipment document.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbEquipmentDefinition(
    @SerializedName(ID)
    var id: String? = null,
    @SerializedName(EQUIPMENT)
    var equipment: String? = null,
    @SerializedName(CAPACITY)
    var capacity: Float? = null,
    @SerializedName(EQUIPMENT_TYPE)
    var equipmentType: String? = null
) {
    companion object {
        /**
         * Serialized as _id, the same key as the base document identifier that getDefinition
         * copies.
         */
        const val ID = "_id"
        const val EQUIPMENT = "equipment"
        const val CAPACITY = "capacity"
        const val EQUIPMENT_TYPE = "equipmentType"

        /**
         * Copies the four fields into a new instance, so edits to the copy leave the original
         * unchanged.
         */
        fun CbEquipmentDefinition.clone(): CbEquipmentDefinition {
            val definition = CbEquipmentDefinition()
            definition.id = this.id
            definition.equipment = this.equipment
            definition.capacity = this.capacity
            definition.equipmentType = this.equipmentType

            return definition
        }
    }
}
