/*
 * Holds a shape record made of a Geometry, a type string and Properties. All three are nullable,
 * and Gson maps them through the private key constants below.
 */
package com.tortalix.ghrffwrapper.data.models

import com.google.gson.annotations.SerializedName

data class Fence(
    @SerializedName(GEOMETRY)
    val geometry: Geometry?,
    @SerializedName(TYPE)
    val type: String?,

    @SerializedName(PROPERTIES)
    val properties: Properties?
) {
    companion object {
        private const val GEOMETRY = "geometry"
        private const val PROPERTIES = "properties"
        private const val TYPE = "type"
    }
}
