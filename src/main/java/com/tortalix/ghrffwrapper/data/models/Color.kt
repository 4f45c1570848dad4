/*
 * Holds two strings that Gson maps from the JSON keys outerCircle and innerCircle.
 */
package com.tortalix.ghrffwrapper.data.models

import com.google.gson.annotations.SerializedName

data class Color(
    @SerializedName(OUTER_CIRCLE)
    val outerCircle: String,
    @SerializedName(INNER_CIRCLE)
    val innerCircle: String
) {
    companion object {
        private const val INNER_CIRCLE = "innerCircle"
        private const val OUTER_CIRCLE = "outerCircle"
    }
}
