/*
 * Gson model for logout settings: flags that turn automatic and idle logout on, a list of
 * automatic logout entries, and an idle time value. Each field stays null when its key is absent.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class ForceLogoutDef(
    @SerializedName(AUTO_LOGOUT)
    val autoLogout: Boolean? = null,
    @SerializedName(AUTO_LOGOUT_TIME)
    val autoLogoutTime: ArrayList<AutoLogoutDef>? = null,
    @SerializedName(IDLE_LOGOUT)
    val idleLogout: Boolean? = null,
    @SerializedName(IDLE_LOGOUT_TIME)
    val idleLogoutTime: Int? = null
) {
    /**
     * These constants are also the JSON keys used in the SerializedName annotations, so renaming
     * one changes the expected payload.
     */
    companion object {
        const val IDLE_LOGOUT = "idleLogout"
        const val AUTO_LOGOUT = "autoLogout"
        const val IDLE_LOGOUT_TIME = "idleLogoutTime"
        const val AUTO_LOGOUT_TIME = "autoLogoutTime"
    }
}
