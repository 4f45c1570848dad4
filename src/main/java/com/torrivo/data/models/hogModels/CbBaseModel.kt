/*
 * Base for documents with string creation and update times and sets of app session and user
 * session strings. A set collapses duplicate entries. Each property is nullable and defaults to
 * null.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName
import com.torrivo.couchbasecoremodels.CbModel

open class CbBaseModel(
    @SerializedName(UPDATED_AT)
    var updatedAt: String? = null,
    @SerializedName(CREATED_AT)
    var createdAt: String? = null,
    @SerializedName(APP_SESSION)
    var appSessions: MutableSet<String>? = null,
    @SerializedName(USER_SESSION)
    var userSessions: MutableSet<String>? = null
) : CbModel() {
    
    companion object {
        /**
         * These keys are plural, unlike the single-value keys of CbBaseSingleSessionModel.
         */
        const val APP_SESSION = "appSessions"
        const val CREATED_AT = "createdAt"
        const val UPDATED_AT = "updatedAt"
        const val USER_SESSION = "userSessions"
    }
}
