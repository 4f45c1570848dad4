package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * The material a location holds from start on, recorded by a task. The material in force at a
 * time is the one of the latest history whose start is not after it.
 */
data class CbLocationMaterialHistory(
    @SerializedName(LOCATION)
    var location: CbLocationDefinition? = null,
    @SerializedName(MATERIAL)
    var material: CbMaterialDefinition? = null,
    @SerializedName(ORDER_LOADING)
    var orderLoading: String? = null,
    @SerializedName(START)
    var start: String? = null,
    @SerializedName(UPDATED_BY)
    var updatedBy: CbUserDefinition? = null,
    @SerializedName(CREATED_BY)
    var createdBy: CbUserDefinition? = null,
    @SerializedName(SHIFT)
    var shift: String? = null,
    @SerializedName(SHIFT_DATE)
    var shiftDate: String? = null,
    @SerializedName(TASK)
    var task: CbTaskDefinition? = null
) : CbBaseModel() {

    init {
        type = TYPE
    }

    companion object {
        const val TYPE = "_gh_location_material_history"
        const val LOCATION = "location"
        const val MATERIAL = "material"
        const val ORDER_LOADING = "orderLoading"
        const val START = "start"
        const val UPDATED_BY = "updatedBy"
        const val CREATED_BY = "createdBy"
        const val SHIFT = "shift"
        const val SHIFT_DATE = "shiftDate"
        const val TASK = "task"
    }
}
