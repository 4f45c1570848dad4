/*
 * Gson model with one mutable name field, read from the JSON key name.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class MakeAndModel(
    @SerializedName(NAME)
    var name: String? = null
) {
    companion object {
        const val NAME = "name"
    }
}
