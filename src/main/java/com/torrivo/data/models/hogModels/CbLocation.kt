package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * A location document (a heading, stope, stockpile...). A location with status "INACTIVE" or
 * deleted set to true is left out of the lists; material is the material it currently holds.
 * Locations with a priority are listed first, in the order of their priorities.
 */
data class CbLocation(
    @SerializedName(LOCATION_NAME)
    var locationName: String? = null,
    @SerializedName(LOCATION_TYPE)
    var locationType: String? = null,
    @SerializedName(STATUS)
    var status: String? = null,
    @SerializedName(STATE)
    var state: String? = null,
    @SerializedName(PRIORITY)
    var priority: String? = null,
    @SerializedName(DELETED)
    var deleted: Boolean? = null,
    @SerializedName(ALWAYS_AVAILABLE)
    var alwaysAvailable: Boolean? = null,
    @SerializedName(MATERIAL)
    var material: CbMaterialDefinition? = null
) : CbBaseModel() {

    init {
        type = TYPE
    }

    companion object {
        const val TYPE = "_gh_location"
        const val LOCATION_NAME = "locationName"
        const val LOCATION_TYPE = "locationType"
        const val STATUS = "status"
        const val STATUS_INACTIVE = "INACTIVE"
        const val STATE = "state"
        const val PRIORITY = "priority"
        const val DELETED = "deleted"
        const val ALWAYS_AVAILABLE = "alwaysAvailable"
        const val MATERIAL = "material"
    }
}

/**
 * Builds a new definition from this location, carrying _id over as id.
 */
fun getDefinition(location: CbLocation): CbLocationDefinition {
    return CbLocationDefinition(
        id = location._id,
        locationName = location.locationName,
        locationType = location.locationType,
        status = location.status,
        alwaysAvailable = location.alwaysAvailable
    )
}

@JvmName("definitionOf")
fun CbLocation.getDefinition(): CbLocationDefinition = getDefinition(this)
