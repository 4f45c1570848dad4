/*
 * Gson model pairing a shift name with a time string. Both fields stay null when their JSON keys
 * are absent.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class AutoLogoutDef(
        @SerializedName(SHIFT_NAME)
        val shiftName: String? = null,

        @SerializedName(TIME)
        val time: String? = null,

) {

        companion object {
                const val SHIFT_NAME = "shiftName"
                const val TIME = "time"
        }
}
