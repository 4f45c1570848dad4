package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * An equipment document: its name (equipment), type, capacity per load and the operations it can
 * do. Equipment with deleted set to true is no longer listed.
 */
data class CbEquipment(
    @SerializedName(EQUIPMENT)
    var equipment: String? = null,
    @SerializedName(EQUIPMENT_TYPE)
    var equipmentType: String? = null,
    @SerializedName(CAPACITY)
    var capacity: Float? = null,
    @SerializedName(OPERATIONS)
    var operations: List<String>? = null,
    @SerializedName(DELETED)
    var deleted: Boolean? = null
) : CbBaseModel() {

    init {
        type = TYPE
    }

    companion object {
        const val TYPE = "_gh_equipment"
        const val EQUIPMENT = "equipment"
        const val EQUIPMENT_TYPE = "equipmentType"
        const val CAPACITY = "capacity"
        const val OPERATIONS = "operations"
        const val DELETED = "deleted"
    }
}


/**
 * Builds a new definition from this equipment, carrying _id over as id.
 */
fun CbEquipment.getDefinition(): CbEquipmentDefinition {
    return CbEquipmentDefinition(
        id = this._id,
        equipment = this.equipment,
        capacity = this.capacity,
        equipmentType = this.equipmentType
    )
}
