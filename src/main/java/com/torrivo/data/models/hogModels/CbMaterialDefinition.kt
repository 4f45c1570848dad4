package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * A material as embedded in tasks, locations and task progresses. The id is stored under "_id".
 */
data class CbMaterialDefinition(
    @SerializedName(ID)
    var id: String? = null,
    @SerializedName(MATERIAL_NAME)
    var materialName: String? = null,
    @SerializedName(MATERIAL_CATEGORY)
    var materialCategory: String? = null,
    @SerializedName(FACTORS)
    var factors: CbMaterialFactors? = null
) {
    companion object {
        const val ID = "_id"
        const val MATERIAL_NAME = "materialName"
        const val MATERIAL_CATEGORY = "materialCategory"
        const val FACTORS = "factors"
    }
}

/**
 * Builds a new definition on every read, carrying _id over as id.
 */
val CbMaterial.definition: CbMaterialDefinition
    get() = getDefinition(this)
