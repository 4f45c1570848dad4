/*
 * Tonnage figures for an equipment type, given per bucket and per truck. Either figure may be
 * missing.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbEquipmentData(
    @SerializedName(TONS_PER_BUCKET)
    val tonsPerBucket: Float? = null,
    @SerializedName(TONS_PER_TRUCK)
    val tonsPerTruck: Float? = null
) {
    companion object {
        const val TONS_PER_TRUCK = "tonsPerTruck"
        const val TONS_PER_BUCKET = "tonsPerBucket"
    }
}
