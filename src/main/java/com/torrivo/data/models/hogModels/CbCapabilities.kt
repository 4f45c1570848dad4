/*
 * Gson maps the menuItems and taskManagement JSON objects into two string-keyed maps of
 * definitions, and the companion holds those field names and the known task keys.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class CbCapabilities(
        @SerializedName(MENU_ITEMS)
        var menuItems: HashMap<String, CbMenuItemDefinition>? = null,
        @SerializedName(TASK_MANAGEMENT)
        var taskManagement: HashMap<String, CbTaskManagementItemDefinition>? = null) {

    companion object {
        const val MENU_ITEMS = "menuItems"
        const val TASK_MANAGEMENT = "taskManagement"
        /**
         * These are keys that may name entries in the taskManagement map, kept as plain strings
         * for map lookups.
         */
        const val TASK_MANAGEMENT_ADD_TASK = "addTask"
        const val TASK_MANAGEMENT_START_TASK = "startTask"
        const val TASK_MANAGEMENT_UPDATE_TASK = "updateTask"
        const val TASK_MANAGEMENT_EDIT_TASK = "editTask"
        const val TASK_MANAGEMENT_ASSIGN_TASK = "assignTask"
    }
}
