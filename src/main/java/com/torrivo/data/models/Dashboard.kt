/*
 * Gson-mapped dashboard response with task, hauler-state and equipment-status sections. Any
 * section missing from the JSON stays null.
 */
package com.torrivo.data.models

import com.google.gson.annotations.SerializedName

data class Dashboard(@SerializedName(TASKS) val tasks: TaskStatistics? = null,
                     @SerializedName(HAULING_STATE_DATA) val haulingStateData: HaulerStatistics? = null,
                     @SerializedName(EQUIPMENT_STATUS_DATA) val equipmentStatusData: EquipmentUtilization? = null) {
    /**
     * The annotations read these constants, so the Kotlin names can change without changing the
     * JSON keys.
     */
    companion object {
        const val TASKS = "tasks"
        const val HAULING_STATE_DATA = "haulingStateData"
        const val EQUIPMENT_STATUS_DATA = "equipmentStatusData"
    }

}
