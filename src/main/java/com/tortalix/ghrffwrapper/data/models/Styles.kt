/*
 * Gson model wrapping a single Color, read from the JSON key "color".
 */
package com.tortalix.ghrffwrapper.data.models

import com.google.gson.annotations.SerializedName

data class Styles(
    @SerializedName(COLOR) val color: Color
) {
    companion object {
        private const val COLOR = "color"
    }
}
