/*
 * Gson model grouping three optional string lists: planned, actual and emails. A list is null, not
 * empty, when its key is missing.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class PlannedVsActualRef(
    @SerializedName(ACTUAL)
    val actual: ArrayList<String>? = null,
    @SerializedName(PLANNED)
    val planned: ArrayList<String>? = null,
    @SerializedName(EMAIL_LIST)
    val emailList: ArrayList<String>? = null
) {
    companion object {
        const val PLANNED = "planned"
        const val ACTUAL = "actual"
        const val EMAIL_LIST = "emailList"
    }
}
