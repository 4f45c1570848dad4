/*
 * Models a geofence record for Gson: a Fence shape, a location, a name, an owner, a Zone and a
 * list of alert strings, plus an optional deleted flag. Construction sets the inherited type to
 * TYPE. The companion makes some key names and fixed value strings public so other code can match
 * JSON keys and the point, polygon, source or destination values.
 */
package com.tortalix.ghrffwrapper.data.models

import com.google.gson.annotations.SerializedName
import com.torrivo.data.models.hogModels.CbBaseModel
import com.torrivo.data.models.hogModels.CbLocationDefinition
import com.torrivo.data.models.hogModels.CbUserDefinition

data class CbGeoFence(
    @SerializedName(FENCE)
    val fence: Fence?,

    @SerializedName(LOCATION)
    val location: CbLocationDefinition?,

    @SerializedName(NAME)
    val name: String?,

    @SerializedName(OWNER)
    val owner: CbUserDefinition?,

    @SerializedName(ZONE)
    val zone: Zone?,

    @SerializedName(ZONE_ALERT)
    val zoneAlert: List<String>?,

    @SerializedName("deleted")
    val isDeleted: Boolean? = null

) : CbBaseModel() {
    init {
        type = TYPE
    }

    companion object {

        /**
         * Same text as the key on isDeleted, which spells the literal instead of using this
         * constant.
         */
        const val DELETED = "deleted"
        private const val FENCE = "fence"
        /**
         * Public values that callers can compare type strings against; nothing in this class
         * checks them.
         */
        const val FENCE_TYPE_POINT = "Point"
        const val FENCE_TYPE_POLYGON = "Polygon"
        const val LOCATION = "location"
        private const val NAME = "name"
        private const val OWNER = "owner"
        const val TYPE = "_gh_geofence"
        const val ZONE = "zone"
        private const val ZONE_ALERT = "zoneAlert"
        /**
         * Public zone labels for callers to compare against; this class does not enforce them.
         */
        const val ZONE_TYPE_DESTINATION = "DESTINATION"
        const val ZONE_TYPE_SOURCE = "SOURCE"

    }
}
