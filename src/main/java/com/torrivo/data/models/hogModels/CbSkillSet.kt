/*
 * Gson model pairing one equipment make with its MakeAndModel entries; both stay null when their
 * keys are absent.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbSkillSet  (
    @SerializedName(EQUIPMENT_MAKE) var equipmentMake: String? = null,
    @SerializedName(EQUIPMENT_MODEL) var equipmentModels: List<MakeAndModel>?=null
) {
    companion object {
        const val EQUIPMENT_MAKE = "equipmentMake"
        const val EQUIPMENT_MODEL = "equipmentModels"


    }

}
