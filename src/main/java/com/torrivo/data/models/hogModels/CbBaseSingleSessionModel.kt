/*
 * A variant of CbBaseModel that holds one app session string and one user session string in place
 * of sets, under appSession and userSession. It keeps the updatedAt and createdAt keys, written
 * here as literals.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName
import com.torrivo.couchbasecoremodels.CbModel

open class CbBaseSingleSessionModel (
        @SerializedName("updatedAt")
        var updatedAt: String? = null,
        @SerializedName("createdAt")
        var createdAt: String? = null,
        @SerializedName(APP_SESSION)
        var appSession: String? = null,
        @SerializedName(USER_SESSION)
        var userSession: String? = null) : CbModel() {


    companion object {
        const val APP_SESSION = "appSession"
        const val USER_SESSION = "userSession"
    }
}
