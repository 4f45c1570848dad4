package com.tortalix.ghrffwrapper.feature.map.googleMap

import android.graphics.Bitmap

/**
 * A marker to draw on the map: an equipment with its type's icon, or a location (isLocation)
 * labelled with its name and the material of its task.
 */
data class OPMarker(
    val lat: Double,
    val lang: Double,
    val markerName: String?,
    val icon: Bitmap? = null,
    val isLocation: Boolean = false,
    val materialName: String? = null
)
