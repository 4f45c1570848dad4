/*
 * Gson model carrying one optional inspection type string, which is null when the JSON omits that
 * key.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class InspectionDef(
    @SerializedName(INSPECTION_TYPE)
    val inspectionType: String? = null
) {
    companion object {
        const val INSPECTION_TYPE = "inspectionType"
    }
}
