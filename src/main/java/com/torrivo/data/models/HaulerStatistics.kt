/*
 * Gson-mapped counts of haulers in five activity states; a state absent from the JSON stays null,
 * not zero.
 */
package com.torrivo.data.models

import com.google.gson.annotations.SerializedName

data class HaulerStatistics(
    @SerializedName(TRAVELLING) val travelling: Int? = null,
    @SerializedName(WAITING) val waiting: Int? = null,
    @SerializedName(LOADING) val loading: Int? = null,
    @SerializedName(HAULING) val hauling: Int? = null,
    @SerializedName(DUMPING) val dumping: Int? = null
) {
    companion object {
        /**
         * These JSON keys are the upper-case state names themselves.
         */
        const val TRAVELLING = "TRAVELLING"
        const val WAITING = "WAITING"
        const val LOADING = "LOADING"
        const val HAULING = "HAULING"
        const val DUMPING = "DUMPING"
    }

}
