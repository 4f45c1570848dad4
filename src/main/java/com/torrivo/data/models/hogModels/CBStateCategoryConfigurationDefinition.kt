/*
 * Holds one state's configuration as Gson maps it: four flags for whether the destination
 * location, material or source location may change and whether undo is allowed, plus an index and
 * the state's category, name and value. Every property is nullable and defaults to null, so a key
 * missing from the JSON leaves its field null, not false or zero.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CBStateCategoryConfigurationDefinition(
        @SerializedName(CAN_CHANGE_DESTINATION_LOCATION)
        val canChangeDestinationLocation: Boolean? = null,
        @SerializedName(CAN_CHANGE_MATERIAL)
        val canChangeMaterial: Boolean? = null,
        @SerializedName(CAN_CHANGE_SOURCE_LOCATION)
        val canChangeSourceLocation: Boolean? = null,
        @SerializedName(CAN_PERFORM_UNDO)
        val canPerformUndo: Boolean? = null,
        @SerializedName(INDEX)
        val index: Int? = null,
        @SerializedName(STATE_CATEGORY)
        val stateCategory: String? = null,
        @SerializedName(STATE_NAME)
        val stateName: String? = null,
        @SerializedName(STATE_VALUE)
        val stateValue: String? = null){

    /**
     * Each key string equals its property name, so renaming a Kotlin property keeps the JSON key
     * as long as these constants stay the same.
     */
    companion object {
        const val CAN_CHANGE_DESTINATION_LOCATION = "canChangeDestinationLocation"
        const val CAN_CHANGE_MATERIAL = "canChangeMaterial"
        const val CAN_CHANGE_SOURCE_LOCATION = "canChangeSourceLocation"
        const val CAN_PERFORM_UNDO = "canPerformUndo"
        const val INDEX = "index"
        const val STATE_CATEGORY = "stateCategory"
        const val STATE_NAME = "stateName"
        const val STATE_VALUE = "stateValue"
    }
}
