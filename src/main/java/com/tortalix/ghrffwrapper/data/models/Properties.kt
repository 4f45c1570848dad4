/*
 * Gson model carrying optional Styles and a radius, read from the "styles" and "radius" keys.
 */
package com.tortalix.ghrffwrapper.data.models

import com.google.gson.annotations.SerializedName

data class Properties(
    @SerializedName(STYLES) val styles: Styles?,
    @SerializedName(RADIUS) val radius: Double?
) {
    companion object {
        private const val STYLES = "styles"
        private const val RADIUS = "radius"
    }
}
