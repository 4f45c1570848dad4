/*
 * Holds a shape's type string and its coordinates. Because coordinates is typed Any?, Gson fills
 * it with generic lists, maps or numbers, so callers must cast it.
 */
package com.tortalix.ghrffwrapper.data.models

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName(COORDINATES)
    val coordinates: Any?,
    @SerializedName(TYPE)
    val type: String?
) {
    companion object {
        private const val COORDINATES = "coordinates"
        private const val TYPE = "type"
    }
}
