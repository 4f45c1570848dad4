/*
 * Gson model holding two optional per-platform flags, one for Android and one for iOS.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class PeerServiceDef(
    @SerializedName(ANDROID)
    val android: Boolean? = null,
    @SerializedName(IOS)
    val iOS: Boolean? = null
) {
    companion object {
        /**
         * Gson matches keys case-sensitively, so only the exact key iOS fills this field.
         */
        const val IOS = "iOS"
        const val ANDROID = "android"
    }
}
