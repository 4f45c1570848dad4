package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * The quantity (as a String) of one consumable, type being its configuration key.
 */
data class CbConsumableDataDefinition(
    @SerializedName(QUANTITY)
    var quantity: String? = null,
    @SerializedName(TYPE)
    var type: String? = null
) {
    companion object {
        const val QUANTITY = "quantity"
        const val TYPE = "type"
    }
}
