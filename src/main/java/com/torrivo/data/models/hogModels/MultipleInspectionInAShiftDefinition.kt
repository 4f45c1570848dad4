/*
 * Gson model with two optional flags, one for equipment inspections and one for location
 * inspections.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class MultipleInspectionInAShiftDefinition(
    @SerializedName(EQUIPMENT_INSPECTION)
    val equipmentInspection: Boolean? = null,
    @SerializedName(LOCATION_INSPECTION)
    val locationInspection: Boolean? = null
) {
    companion object {
        /**
         * The JSON keys are the short words equipment and location, not the property names, so raw
         * payloads must use these keys.
         */
        const val EQUIPMENT_INSPECTION = "equipment"
        const val LOCATION_INSPECTION = "location"
    }
}
