/*
 * Gson model that pairs a numeric task priority with role names, and either stays null when its
 * key is absent.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class TaskPriorityDef(
    @SerializedName(PRIORITY)
    val priority: Int? = null,
    @SerializedName(ROLES)
    val roles: List<String>? = null
){
    companion object {
        const val PRIORITY = "priority"
        const val ROLES = "roles"
    }
}
