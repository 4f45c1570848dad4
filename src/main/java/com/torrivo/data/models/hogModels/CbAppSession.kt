/*
 * Records one app session: the device, shift date and shift, a status, and background and
 * foreground strings. Each of these is nullable and defaults to null. Through CbBaseModel it also
 * carries timestamps and sets of session strings. The init block assigns TYPE.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbAppSession(
        @SerializedName(BACKGROUND)
        var background: String? = null,
        @SerializedName(DEVICE)
        var device: CbDeviceDefinition? = null,
        @SerializedName(FOREGROUND)
        var foreground: String? = null,
        @SerializedName(STATUS)
        var status: String? = null,
        @SerializedName(SHIFT_DATE)
        var shiftDate: String? = null,
        @SerializedName(SHIFT)
        var shift: String? = null

) : CbBaseModel() {
    init {
        // Runs after CbBaseModel's constructor and writes the type property inherited from
        // CbModel.
        type = CbAppSession.TYPE
    }

    companion object {

        /**
         * Apart from TYPE, most of these constants are JSON key names. STATUS_BACKGROUND and
         * STATUS_FOREGROUND are uppercase strings, set apart from the lowercase key names.
         */
        const val TYPE = "_gh_app_session"
        const val BACKGROUND = "background"
        const val COMPANY = "company"
        const val CREATED_AT = "createdAt"
        const val DEVICE = "device"
        const val FOREGROUND = "foreground"
        const val STATUS = "status"
        const val STATUS_BACKGROUND = "BACKGROUND"
        const val STATUS_FOREGROUND = "FOREGROUND"
        const val UPDATED_AT = "updatedAt"
        const val USER_SESSIONS = "userSessions"
        const val SHIFT_DATE = "shiftDate"
        const val SHIFT = "shift"
    }
}
