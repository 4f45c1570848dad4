/*
 * Tallies equipment by state category from a Gson-filled list; every count is null when the list
 * is null.
 */
package com.torrivo.data.models

import com.google.gson.annotations.SerializedName

data class EquipmentUtilization(
    @SerializedName(EQUIPMENT_LIST) val equipmentList: List<EquipmentData>? = null
) {
    companion object {
        const val EQUIPMENT_LIST = "equipmentList"
    }

    /**
     * An item with a null or unknown category matches no counter, so in use plus available plus
     * down can be less than getTotal().
     */
    fun getInUse() = equipmentList?.filter {
        it.stateCategory == EquipmentData.STATE_CATEGORY_UTILIZATION
    }?.size

    fun getAvailable() = equipmentList?.filter {
        it.stateCategory == EquipmentData.STATE_CATEGORY_AVAILABILITY
    }?.size

    fun getDown() = equipmentList?.filter {
        it.stateCategory == EquipmentData.STATE_CATEGORY_DOWN
    }?.size

    fun getTotal() = equipmentList?.size
}
