/*
 * Gson model for a zone: a type string plus nested ZoneData parsed from the "data" key.
 */
package com.tortalix.ghrffwrapper.data.models

import com.google.gson.annotations.SerializedName

data class Zone(
    @SerializedName(ZONE_TYPE) val zoneType: String?,
    @SerializedName(DATA) val data: ZoneData?
) {
    companion object {
        private const val ZONE_TYPE = "zoneType"
        const val DATA = "data"
    }
}
