package com.torrivo.data.models

import com.google.gson.annotations.SerializedName

/**
 * The shift in force, kept as JSON in the shared preferences. Dates are in server format;
 * autoLogoutTime is the local time of day at which the shift logs the user out.
 */
data class ShiftDetails(
    @SerializedName(SHIFT_DATE)
    var shiftDate: String? = null,
    @SerializedName(SHIFT_NAME)
    var shiftName: String? = null,
    @SerializedName(SHIFT_START_DATE)
    var shiftStartDate: String? = null,
    @SerializedName(SHIFT_END_DATE)
    var shiftEndDate: String? = null,
    @SerializedName(AUTO_LOGOUT_TIME)
    var autoLogoutTime: String? = null
) {
    companion object {
        const val SHIFT_DATE = "shiftDate"
        const val SHIFT_NAME = "shiftName"
        const val SHIFT_START_DATE = "shiftStartDate"
        const val SHIFT_END_DATE = "shiftEndDate"
        const val AUTO_LOGOUT_TIME = "autoLogoutTime"
    }
}
