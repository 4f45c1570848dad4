package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * A location as embedded in tasks and task progresses. The id is stored under "_id".
 */
data class CbLocationDefinition(
    @SerializedName(ID)
    var id: String? = null,
    @SerializedName(LOCATION_NAME)
    var locationName: String? = null,
    @SerializedName(LOCATION_TYPE)
    var locationType: String? = null,
    @SerializedName(STATUS)
    var status: String? = null,
    @SerializedName(ALWAYS_AVAILABLE)
    var alwaysAvailable: Boolean? = null
) {
    companion object {
        const val ID = "_id"
        const val LOCATION_NAME = "locationName"
        const val LOCATION_TYPE = "locationType"
        const val STATUS = "status"
        const val ALWAYS_AVAILABLE = "alwaysAvailable"
    }
}

/**
 * Builds a new definition on every read, carrying _id over as id.
 */
val CbLocation.definition: CbLocationDefinition
    get() = getDefinition(this)
