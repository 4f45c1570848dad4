/*
 * Describes one equipment type within a configuration: whether it requires capacity (kept as
 * text), which operations it supports, and its tonnage data.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbEquipmentConfigDefinition(
    @SerializedName(EQUIPMENT_TYPE)
    val equipmentType: String? = null,
    @SerializedName(REQUIRE_CAPACITY )
    val requiresCapacity: String? = null,
    @SerializedName(SUPPORTING_OPERATIONS)
    val supportingOperations: MutableList<String>? = null,
    @SerializedName(EQUIPMENT_DATA)
    val equipmentData: CbEquipmentData? = null
) {
    /**
     * These keys are the JSON field names Gson uses for the fields above, so renaming one changes
     * the stored form.
     */
    companion object {
        const val EQUIPMENT_TYPE = "equipmentType"
        const val REQUIRE_CAPACITY = "requiresCapacity"
        const val SUPPORTING_OPERATIONS = "supportingOperations"
        const val EQUIPMENT_DATA = "equipmentData"
    }
}
