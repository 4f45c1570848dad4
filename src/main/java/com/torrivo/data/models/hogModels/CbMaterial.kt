package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * A material document. factors.density converts a volume of this material into tons.
 */
data class CbMaterial(
    @SerializedName(MATERIAL_NAME)
    var materialName: String? = null,
    @SerializedName(MATERIAL_CATEGORY)
    var materialCategory: String? = null,
    @SerializedName(DELETED)
    var deleted: Boolean? = null,
    @SerializedName(FACTORS)
    var factors: CbMaterialFactors? = null
) : CbBaseModel() {

    init {
        type = TYPE
    }

    companion object {
        const val TYPE = "_gh_material"
        const val MATERIAL_NAME = "materialName"
        const val MATERIAL_CATEGORY = "materialCategory"
        const val DELETED = "deleted"
        const val FACTORS = "factors"
    }
}

/**
 * The conversion factors of a material.
 */
data class CbMaterialFactors(
    @SerializedName(DENSITY)
    var density: Float? = null
) {
    companion object {
        const val DENSITY = "density"
    }
}

/**
 * Builds a new definition from this material, carrying _id over as id.
 */
fun getDefinition(material: CbMaterial): CbMaterialDefinition {
    return CbMaterialDefinition(
        id = material._id,
        materialName = material.materialName,
        materialCategory = material.materialCategory,
        factors = material.factors
    )
}

@JvmName("definitionOf")
fun CbMaterial.getDefinition(): CbMaterialDefinition = getDefinition(this)
