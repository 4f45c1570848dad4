package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * An equipment state configuration as embedded in an equipment state. The id is stored under
 * "_id".
 */
data class CbEquipmentStateConfigDefinition(
    @SerializedName(ID)
    var id: String? = null,
    @SerializedName(STATE)
    var state: String? = null,
    @SerializedName(STATE_CATEGORY)
    var stateCategory: String? = null,
    @SerializedName(COLOR)
    var color: String? = null
) {
    companion object {
        const val ID = "_id"
        const val STATE = "state"
        const val STATE_CATEGORY = "stateCategory"
        const val COLOR = "color"
    }
}
