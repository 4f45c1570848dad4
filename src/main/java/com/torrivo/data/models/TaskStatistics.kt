/*
 * Holds task counts per status, parsed from JSON by Gson; each property reads the key named by its
 * companion constant into a TitleValuePair.
 */
package com.torrivo.data.models

import com.google.gson.annotations.SerializedName

data class TaskStatistics(
        @SerializedName(TOTAL) val total: TitleValuePair? = null,
        @SerializedName(IN_PROGRESS) val inProgress: TitleValuePair? = null,
        @SerializedName(YET_TO_BEGIN) val yetToBegin: TitleValuePair? = null,
        @SerializedName(COMPLETED) val completed: TitleValuePair? = null,
        @SerializedName(ACCEPTED) val accepted: TitleValuePair? = null,
        @SerializedName(ACCEPTED_AND_YET_TO_BEGIN) val acceptedAndYetToBegin: TitleValuePair? = null) {

    companion object {
        const val TOTAL = "total"
        const val IN_PROGRESS = "inProgress"
        const val YET_TO_BEGIN = "yetToBegin"
        const val COMPLETED = "completed"
        const val ACCEPTED = "accepted"
        const val ACCEPTED_AND_YET_TO_BEGIN = "acceptedAndYetToBegin"
    }
}
