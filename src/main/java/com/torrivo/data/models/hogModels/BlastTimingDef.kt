/*
 * Gson model holding start and end times as unparsed strings. Each is null when its JSON key is
 * missing.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class BlastTimingDef(
        @SerializedName(END_TIME)
        val endTime: String? = null,

        @SerializedName(START_TIME)
        val startTime: String? = null,

) {

        companion object {
                const val END_TIME = "endTime"
                const val START_TIME = "startTime"
        }
}
