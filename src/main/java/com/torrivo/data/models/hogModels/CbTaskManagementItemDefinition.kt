/*
 * Gson model of a task management setting, with display and enable flags that default to false and
 * an optional list of operation names.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbTaskManagementItemDefinition(
    @SerializedName(DISPLAY)    var display: Boolean = false,
    @SerializedName(ENABLE)    var enable: Boolean = false,
    @SerializedName(OPERATIONS)     var operations: List<String>? = null
) {
    companion object {
        const val OPERATIONS = "operations"
        const val DISPLAY = "display"
        const val ENABLE = "enable"
    }
}
