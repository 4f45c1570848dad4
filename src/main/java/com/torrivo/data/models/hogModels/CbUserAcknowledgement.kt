/*
 * Records a user's acknowledgement as a document of its own, tied to a shift and shift date.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * A user's acknowledgement (of acknowledgeType) of the document refId in a shift.
 */
data class CbUserAcknowledgement(
    @SerializedName(OWNER)
    var owner: CbUserDefinition? = null,
    @SerializedName(SHIFT)
    var shift: String? = null,
    @SerializedName(SHIFT_DATE)
    var shiftDate: String? = null,
    @SerializedName(ACKNOWLEDGE_TYPE)
    var acknowledgeType: String? = null,
    @SerializedName(REF_ID)
    var refId: String? = null
) : CbBaseModel() {

    /**
     * Tags each instance constructed through the constructor with the acknowledgement document
     * type.
     */
    init {
        type = TYPE
    }

    companion object {
        const val TYPE = "_gh_user_acknowledgement"
        const val OWNER = "owner"
        const val SHIFT = "shift"
        const val SHIFT_DATE = "shiftDate"
        const val ACKNOWLEDGE_TYPE = "acknowledgeType"
        /**
         * Holds only the other document's id as a string, so none of that document's fields are
         * copied in.
         */
        const val REF_ID = "refId"
    }
}
