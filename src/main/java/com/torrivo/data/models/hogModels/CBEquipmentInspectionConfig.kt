/*
 * Gson model of an inspection configuration for one equipment type. The payload stays an untyped
 * JsonObject, so callers read its members by name; roles and displayFields are plain string lists.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class CBEquipmentInspectionConfig(
    @SerializedName("equipmentType")
    val equipmentType: String? = null,
    @SerializedName("data")
    val data: JsonObject? = null,
    @SerializedName("owner")
    val owner: CbUserDefinition? = null,
    @SerializedName("roles")
    val roles: MutableList<String>? = null,
    @SerializedName("displayFields")
    val displayFields: ArrayList<String>? = null
    ): CbBaseModel() {
    init {
        // Construction tags the inherited type field with TYPE, as the consumable configuration
        // does.
        type = TYPE
    }
    companion object {
        const val CREATED_AT = "createdAt"
        const val OWNER = "owner"
        const val DATA = "data"
        const val UPDATED_AT = "updatedAt"
        const val DISPLAY_FIELDS = "displayFields"
        const val EQUIPMENT_TYPE  = "equipmentType"
        const val ROLES = "roles"
        const val TYPE = "_gh_equipment_inspection_configuration"
    }
}
