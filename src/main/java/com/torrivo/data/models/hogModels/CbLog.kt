/*
 * A device log entry stored as a document that extends CbBaseSingleSessionModel. It carries the
 * device id, the tenant and an error record.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * A log entry of a device, such as a failed login.
 */
data class CbLog(
    @SerializedName(DEVICE_ID)
    var deviceId: String? = null,
    @SerializedName(TENANT)
    var tenant: String? = null,
    @SerializedName(ERROR)
    var cbLogError: CbLogError? = null
) : CbBaseSingleSessionModel() {

    init {
        type = TYPE
    }

    companion object {
        const val TYPE = "_gh_log"
        const val DEVICE_ID = "deviceId"
        const val TENANT = "tenant"
        /**
         * The JSON key is "error", while the property is cbLogError.
         */
        const val ERROR = "error"
    }
}
