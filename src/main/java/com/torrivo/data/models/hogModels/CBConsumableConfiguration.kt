/*
 * Gson model for a consumable configuration: a list of item definitions plus an operation string,
 * tagged through the inherited base-model type field.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CBConsumableConfiguration(
    @SerializedName("data")
    var data: MutableList<CBConsumableConfigurationItemDefinition>? = null,
    @SerializedName("operation")
    var operation: String? = null
): CbBaseModel() {
    init {
        // Every construction stamps the inherited type field with TYPE.
        type = TYPE
    }

    companion object {
        const val CREATED_AT = "createdAt"
        const val COMPANY = "company"
        const val UPDATED_AT = "updatedAt"
        const val TYPE = "_gh_consumable_configuration"
        const val DATA = "data"
        const val OPERATION = "operation"
    }
}
