/*
 * Gson model for one consumable entry in a configuration's data list. Each property maps the JSON
 * key of the same name and stays null when that key is absent.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CBConsumableConfigurationItemDefinition(
    @SerializedName("itemKey")
    var itemKey: String? = null,
    @SerializedName("consumableName")
    var consumableName: String? = null,
    @SerializedName("consumableKey")
    var consumableKey: String? = null,
    @SerializedName("consumableType")
    var consumableType: String? = null,
    @SerializedName("owner")
    var owner: CbUserDefinition? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("order")
    var order: Int? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null,
) {
    companion object {
        /**
         * These key constants repeat the SerializedName strings, so lookups built from them match
         * the serialized JSON.
         */
        const val CREATED_AT = "createdAt"
        const val STATUS = "status"
        const val UPDATED_AT = "updatedAt"
        const val ITEM_KEY = "itemKey"
        const val CONSUMABLE_NAME = "consumableName"
        const val CONSUMABLE_KEY = "consumableKey"
        const val CONSUMABLE_TYPE = "consumableType"
        const val OWNER = "owner"
        const val ORDER = "order"
        /**
         * Expected status values; the property itself accepts any string.
         */
        const val STATUS_ACTIVE = "ACTIVE"
        const val STATUS_INACTIVE = "INACTIVE"
        /**
         * Expected consumableType values, stored verbatim as these display-style strings.
         */
        const val CONSUMABLE_TYPE_NUMERIC= "Numeric Input"
        const val CONSUMABLE_TYPE_INCREMENT = "Increment/Decrement Input"
        const val CONSUMABLE_TYPE_DEFAULT = "DEFAULT"
    }
}
