/*
 * An owner's equipment configuration document that holds one definition per equipment type.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbEquipmentConfigurations(
    @SerializedName(OWNER)
    var owner: CbUserDefinition? = null,
    @SerializedName(EQUIPMENT_TYPES)
    var equipmentTypes: MutableList<CbEquipmentConfigDefinition>? = null
) : CbBaseModel() {
    /**
     * Sets the inherited type to TYPE whenever an instance is constructed, so every instance
     * carries it.
     */
    init {
        this.type = TYPE
    }

    companion object {
        const val TYPE = "_gh_equipment_configuration"
        const val OWNER = "owner"
        const val EQUIPMENT_TYPES = "equipmentTypes"
    }
}
