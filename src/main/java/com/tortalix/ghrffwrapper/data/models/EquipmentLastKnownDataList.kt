package com.tortalix.ghrffwrapper.data.models

import com.google.gson.annotations.SerializedName

/**
 * The body of the company server's GET /equipments/last-known-details: a JSON array with the last
 * known place of each equipment.
 */
class EquipmentLastKnownDataList : ArrayList<EquipmentLastKnownData>()

/**
 * Where equipment was last seen: the location's name, the position as a GeoJSON geometry, and
 * when.
 */
data class EquipmentLastKnownData(
    @SerializedName(EQUIPMENT_ID) val equipmentId: String? = null,
    @SerializedName(EQUIPMENT) val equipment: String? = null,
    @SerializedName(LOCATION_NAME) val locationName: String? = null,
    @SerializedName(GEOMETRY) val geometry: GpsHistoryGeometry? = null,
    @SerializedName(UPDATED_AT) val updatedAt: String? = null
) {
    companion object {
        const val EQUIPMENT_ID = "equipmentId"
        const val EQUIPMENT = "equipment"
        const val LOCATION_NAME = "locationName"
        const val GEOMETRY = "geometry"
        const val UPDATED_AT = "updatedAt"
    }
}
