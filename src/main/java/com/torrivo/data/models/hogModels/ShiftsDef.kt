/*
 * Gson model for one shift's name and its start and end times, kept as unparsed nullable strings.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class ShiftsDef(
    @SerializedName(END_TIME)
    val endTime: String? = null,
    @SerializedName(SHIFT_TIME)
    val shiftName: String? = null,
    @SerializedName(START_TIME)
    val startTime: String? = null
){
    companion object {
        /**
         * Despite its name, this key fills shiftName.
         */
        const val SHIFT_TIME = "shiftName"
        const val START_TIME = "startTime"
        const val END_TIME = "endTime"
    }
}
