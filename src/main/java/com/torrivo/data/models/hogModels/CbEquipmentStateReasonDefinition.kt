/*
 * Holds the reason code embedded in an equipment state: the code and its display form, a
 * description, and the category it belongs to by code and name. It is a plain value, not a
 * document, so it has no type and no base model.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * The reason of an equipment state: a reason code sub-category with its category. The id is
 * stored under "_id".
 */
data class CbEquipmentStateReasonDefinition(
    @SerializedName(ID)
    var id: String? = null,
    @SerializedName(CATEGORY_CODE)
    var categoryCode: String? = null,
    @SerializedName(DESCRIPTION)
    var description: String? = null,
    @SerializedName(CODE)
    var code: String? = null,
    @SerializedName(CATEGORY_NAME)
    var categoryName: String? = null,
    @SerializedName(REASON_CATEGORY)
    var reasonCategory: String? = null,
    @SerializedName(DISPLAY_CODE)
    var displayCode: String? = null
) {
    companion object {
        /**
         * Uses the same "_id" key as the other embedded definitions.
         */
        const val ID = "_id"
        const val CATEGORY_CODE = "categoryCode"
        const val DESCRIPTION = "description"
        const val CODE = "code"
        const val CATEGORY_NAME = "categoryName"
        const val REASON_CATEGORY = "reasonCategory"
        const val DISPLAY_CODE = "displayCode"
    }
}
