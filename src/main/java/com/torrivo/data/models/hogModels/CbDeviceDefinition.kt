package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * A device as embedded in sessions. The id is stored under "_id".
 */
data class CbDeviceDefinition(
    @SerializedName(ID)
    var id: String? = null,
    @SerializedName(DEVICE_ID)
    var deviceId: String? = null,
    @SerializedName(DEVICE_NAME)
    var deviceName: String? = null,
    @SerializedName(TOKEN)
    var token: String? = null
) {
    companion object {
        const val ID = "_id"
        const val DEVICE_ID = "deviceId"
        const val DEVICE_NAME = "deviceName"
        const val TOKEN = "token"
    }
}
