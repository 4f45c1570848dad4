package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * What failed: a description, a short code and the action that was under way.
 */
data class CbLogError(
    @SerializedName(ERROR_DESCRIPTION)
    var errorDescription: String? = null,
    @SerializedName(ERROR_CODE)
    var errorCode: String? = null,
    @SerializedName(ACTION)
    var action: String? = null
) {
    companion object {
        const val ERROR_DESCRIPTION = "errorDescription"
        const val ERROR_CODE = "errorCode"
        const val ACTION = "action"
    }
}
