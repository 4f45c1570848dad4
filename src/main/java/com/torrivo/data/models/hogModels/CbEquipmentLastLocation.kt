/*
 * Records where an equipment item was last located and who operated it. The equipment and the
 * operator are stored as embedded definitions, not as full documents.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbEquipmentLastLocation(
    @SerializedName(EQUIPMENT)
    var equipment: CbEquipmentDefinition? = null,
    @SerializedName(LOCATION_NAME)
    var locationName: String? = null,
    @SerializedName(OPERATOR)
    var operator: CbUserDefinition? = null
) : CbBaseModel() {
    /**
     * Tags every instance with TYPE.
     */
    init {
        this.type = TYPE
    }

    companion object {
        const val TYPE = "_gh_equipment_last_location"
        const val EQUIPMENT = "equipment"
        const val LOCATION_NAME = "locationName"
        const val OPERATOR = "operator"
    }
}
