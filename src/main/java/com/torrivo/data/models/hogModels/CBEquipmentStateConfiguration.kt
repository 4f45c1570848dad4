/*
 * Gson reads an equipment state's JSON object into this model: its state name, category, colour,
 * display and default flags, owner, and reason codes grouped under string keys as lists of
 * CBReasonCodeCategory.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var defaulting to null, so a JSON object that lacks any of these
 * keys still deserializes, leaving that field null.
 */
data class CBEquipmentStateConfiguration(
    @SerializedName(STATE)
    var state: String? = null,
    @SerializedName(STATE_CATEGORY)
    var stateCategory: String? = null,
    @SerializedName(COLOR)
    var color: String? = null,
    @SerializedName(SHOULD_DISPLAY)
    var shouldDisplay: Boolean? = null,
    @SerializedName(OWNER)
    var owner: CbUserDefinition? = null,
    @SerializedName(DEFAULT_STATE)
    var defaultState: Boolean? = null,
    @SerializedName(REASON_CODES)
    var reasonCodes: HashMap<String, List<CBReasonCodeCategory>>? = null
) : CbBaseModel() {
    /**
     * Every instance carries this model's type name
     */
    init {
        type = TYPE
    }

    companion object {
        /**
         * Type name of this model
         */
        const val TYPE = "_gh_equipment_state_configuration"

        // Field names
        const val STATE = "state"
        const val STATE_CATEGORY = "stateCategory"
        const val COLOR = "color"
        const val SHOULD_DISPLAY = "shouldDisplay"
        const val OWNER = "owner"
        const val DEFAULT_STATE = "defaultState"
        const val REASON_CODES = "reasonCodes"
        /**
         * CREATED_AT and UPDATED_AT name keys that have no matching property in this class.
         */
        const val CREATED_AT = "createdAt"
        const val UPDATED_AT = "updatedAt"
    }
}
