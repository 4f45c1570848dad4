/*
 * Holds one list row: a location plus optional last known activity and material, both null by
 * default.
 */
package com.torrivo.ghsupervisor.features.locations.locationList

import com.torrivo.data.models.hogModels.CbLocation

data class LocationListData(
    val location: CbLocation,
    var lastKnownActivity: String? = null,
    var lastKnownMaterial: String? = null
)
