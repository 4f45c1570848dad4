package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * One login of a user on a device, from loginTime to logoutTime. An operator's session also names
 * the equipment the operator (owner) is on.
 */
data class CbUserSession(
    @SerializedName(DEVICE)
    var device: CbDeviceDefinition? = null,
    @SerializedName(LOGIN_TIME)
    var loginTime: String? = null,
    @SerializedName(LOGOUT_TIME)
    var logoutTime: String? = null,
    @SerializedName(USER)
    var user: CbUserDefinition? = null,
    @SerializedName(USER_ACTION)
    var userAction: String? = null,
    @SerializedName(STATUS)
    var status: String? = null,
    @SerializedName(SHIFT)
    var shift: String? = null,
    @SerializedName(TENANT)
    var tenant: String? = null,
    @SerializedName(OWNER)
    var owner: CbUserDefinition? = null,
    @SerializedName(EQUIPMENT)
    var equipment: CbEquipmentDefinition? = null
) : CbBaseModel() {

    init {
        type = TYPE
    }

    companion object {
        const val TYPE = "_gh_session_history"
        const val DEVICE = "device"
        const val LOGIN_TIME = "loginTime"
        const val LOGOUT_TIME = "logoutTime"
        const val USER = "user"
        const val USER_ACTION = "userAction"
        const val STATUS = "status"
        const val SHIFT = "shift"
        const val TENANT = "tenant"
        const val OWNER = "owner"
        const val EQUIPMENT = "equipment"
    }
}
