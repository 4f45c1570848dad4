/*
 * Pairs an app version string with an update time, both nullable, under the keys appVersion and
 * updatedAt; it extends no base model.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbAppVersionHistory(
        @SerializedName(APP_VERSION)
        var appVersion: String? = null,
        @SerializedName(UPDATED_AT)
        var updatedAt: String? = null) {
    companion object {
        const val APP_VERSION = "appVersion"
        const val UPDATED_AT = "updatedAt"
    }
}
