/*
 * Gson model holding a geometry type and its coordinates as lists of doubles.
 */
package com.tortalix.ghrffwrapper.data.models

import com.google.gson.annotations.SerializedName

data class GpsHistoryGeometry(
    @SerializedName("type") val type: String? = null,
    @SerializedName("coordinates") val coordinates: List<List<Double>>? = null
)
