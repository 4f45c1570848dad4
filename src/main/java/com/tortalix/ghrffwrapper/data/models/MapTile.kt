/*
 * Gson model for map tile settings: an origin, a bounding box and three zoom levels.
 */
package com.tortalix.ghrffwrapper.data.models

import com.google.gson.annotations.SerializedName

data class MapTile(
    @SerializedName("origin") val origin: List<Double?>? = null,
    @SerializedName("boundingBox") val boundingBox: List<List<Double?>?>? = null,
    @SerializedName("minZoom") var minZoom: Int? = null,
    @SerializedName("maxZoom") var maxZoom: Int? = null,
    @SerializedName("defaultZoom") var defaultZoom: Int? = null
)
