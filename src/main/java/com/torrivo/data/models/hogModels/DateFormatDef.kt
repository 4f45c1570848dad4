/*
 * Gson model holding three optional format strings, one each for dates, times and combined
 * date-time values. Any key missing from the JSON leaves its field null.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class DateFormatDef(
    @SerializedName(DATE)
    val date: String? = null,
    @SerializedName(TIME)
    val time: String? = null,
    @SerializedName(DATE_AND_TIME)
    val dateAndTime: String? = null
) {
    companion object {
        const val DATE = "date"
        const val TIME = "time"
        const val DATE_AND_TIME = "dateAndTime"
    }
}
