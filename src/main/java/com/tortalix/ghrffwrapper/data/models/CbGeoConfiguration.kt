/*
 * Holds a geo configuration record that Gson maps to and from JSON, each field bound to its JSON
 * key by @SerializedName. Every field is nullable with a null default, so a key missing from the
 * JSON leaves its field null. Construction sets the inherited type to TYPE.
 */
package com.tortalix.ghrffwrapper.data.models

import com.google.gson.annotations.SerializedName
import com.torrivo.data.models.hogModels.CbBaseModel

data class CbGeoConfiguration(
    @SerializedName("gpsDocumentExpiration")
    val gpsDocumentExpiration: Int? = null,

    @SerializedName("gpsHistoryFrequency")
    val gpsHistoryFrequency: Int? = null,

    @SerializedName("sourceGeofence")
    val sourceGeofence: SourceGeofence? = null,

    @SerializedName("locationsRefreshFrequency")
    val locationsRefreshFrequency: Int? = null,

    @SerializedName("waitingDetectionTimeOut")
    val waitingDetectionTimeOut: Int? = null,

    @SerializedName("loadingDetectionTimeOut")
    val loadingDetectionTimeOut: Int? = null,

    @SerializedName("dumpingDetectionTimeOut")
    val dumpingDetectionTimeOut: Int? = null,

    @SerializedName("mapTile")
    val mapTile: MapTile? = null,

    @SerializedName("tilesApplicable")
    val tilesApplicable: Boolean? = null

) : CbBaseModel() {
    /**
     * Runs after the primary constructor for every instance, including the no-argument one Kotlin
     * emits because all parameters have defaults.
     */
    init {
        type = TYPE
    }

    companion object {
        const val TYPE = "_gh_geo_configuration"
    }
}
