package com.torrivo.data.models.hogModels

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
