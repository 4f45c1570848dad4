package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * A device document. The login screen registers a device with deviceId/deviceName/token; the
 * foreground listener keeps name/instanceId/model/os and the version histories. Devices are looked
 * up by deviceId, so a device made with only an instanceId takes it as its deviceId.
 */
data class CbDevice(
    @SerializedName(DEVICE_ID)
    var deviceId: String? = null,
    @SerializedName(DEVICE_MODEL)
    var deviceModel: String? = null,
    @SerializedName(DEVICE_NAME)
    var deviceName: String? = null,
    @SerializedName(MANUFACTURER)
    var manufacturer: String? = null,
    @SerializedName(OPERATING_SYSTEM)
    var operatingSystem: String? = null,
    @SerializedName(TOKEN)
    var token: String? = null,
    @SerializedName(APP_VERSION)
    var appVersion: String? = null,
    @SerializedName(OS_VERSION)
    var osVersion: String? = null,
    @SerializedName(NAME)
    var name: String? = null,
    @SerializedName(INSTANCE_ID)
    var instanceId: String? = null,
    @SerializedName(MODEL)
    var model: String? = null,
    @SerializedName(OS)
    var os: String? = null,
    @SerializedName(PUSH_TOKEN)
    var pushToken: String? = null,
    @SerializedName(APP_VERSION_HISTORY)
    var appVersionHistory: MutableSet<CbAppVersionHistory>? = null,
    @SerializedName(OS_VERSION_HISTORY)
    var osVersionHistory: MutableSet<CbOsVersionHistory>? = null
) : CbBaseModel() {

    init {
        type = TYPE
        if (deviceId == null) deviceId = instanceId
    }

    companion object {
        const val TYPE = "_gh_device"
        const val DEVICE_ID = "deviceId"
        const val DEVICE_MODEL = "deviceModel"
        const val DEVICE_NAME = "deviceName"
        const val MANUFACTURER = "manufacturer"
        const val OPERATING_SYSTEM = "operatingSystem"
        const val TOKEN = "token"
        const val APP_VERSION = "appVersion"
        const val OS_VERSION = "osVersion"
        const val NAME = "name"
        const val INSTANCE_ID = "instanceId"
        const val MODEL = "model"
        const val OS = "os"
        const val PUSH_TOKEN = "pushToken"
        const val APP_VERSION_HISTORY = "appVersionHistory"
        const val OS_VERSION_HISTORY = "osVersionHistory"
    }
}

/**
 * Builds a new definition from this device, carrying _id over as id.
 */
fun CbDevice.getDefinition(): CbDeviceDefinition {
    return CbDeviceDefinition(
        id = _id,
        deviceId = deviceId ?: instanceId,
        deviceName = deviceName ?: name,
        token = token ?: pushToken
    )
}

@JvmName("definitionOf")
fun getDefinition(device: CbDevice): CbDeviceDefinition = device.getDefinition()
