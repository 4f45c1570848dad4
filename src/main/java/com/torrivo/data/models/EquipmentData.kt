/*
 * Holds one equipment item's state category as Gson reads it from JSON.
 */
package com.torrivo.data.models

import com.google.gson.annotations.SerializedName

data class EquipmentData(@SerializedName(STATE_CATEGORY) val stateCategory: String? = null) {
    companion object {
        const val STATE_CATEGORY = "stateCategory"
        /**
         * EquipmentUtilization counts items by exact, case-sensitive matches against these values.
         */
        const val STATE_CATEGORY_UTILIZATION="UTILIZATION"
        const val STATE_CATEGORY_AVAILABILITY="AVAILABILITY"
        const val STATE_CATEGORY_DOWN="DOWN"
    }

}
