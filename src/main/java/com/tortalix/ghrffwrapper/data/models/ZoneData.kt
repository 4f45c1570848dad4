/*
 * Gson model carrying only the location type string of a zone's data.
 */
package com.tortalix.ghrffwrapper.data.models

import com.google.gson.annotations.SerializedName

data class ZoneData(
    @SerializedName(LOCATION_TYPE) val locationType: String?
) {
    companion object {
        const val LOCATION_TYPE = "locationType"
    }
}
