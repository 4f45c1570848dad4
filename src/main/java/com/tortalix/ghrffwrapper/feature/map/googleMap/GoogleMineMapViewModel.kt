package com.tortalix.ghrffwrapper.feature.map.googleMap

import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tortalix.ghrffwrapper.RFFFormRender
import com.tortalix.ghrffwrapper.data.db.task.DataSourceGoogleMapHelper
import com.tortalix.ghrffwrapper.data.db.task.DataSourceGoogleMapImpHelper
import com.tortalix.ghrffwrapper.data.models.CbGeoConfiguration
import com.tortalix.ghrffwrapper.data.models.CbGeoFence
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads what the mine map shows: the geo configuration (tiles and zoom), the geofences, and the
 * markers of the equipment (at its last known position, with its type's icon) and of the shift's
 * task locations (at the middle of their geofence, with the task's material).
 */
class GoogleMineMapViewModel : ViewModel() {

    private val helper: DataSourceGoogleMapHelper by lazy { DataSourceGoogleMapImpHelper() }
    private val job = Job()
    private val ioScope = CoroutineScope(job + Dispatchers.IO)

    val obsOSMMarkerList = MutableLiveData<List<OPMarker>>()
    val obsGeoFenceList = MutableLiveData<List<CbGeoFence>>()
    val obsGeoConfig = MutableLiveData<CbGeoConfiguration>()

    /** Without a configuration document nothing is posted. */
    fun getGeoFenceConfiguration() {
        ioScope.launch {
            runCatching { helper.getGeoConfiguration() }.getOrNull()?.let { obsGeoConfig.postValue(it) }
        }
    }

    fun getData() {
        ioScope.launch {
            obsGeoFenceList.postValue(helper.getGeoFenceList())
            obsOSMMarkerList.postValue(equipmentMarkers() + locationMarkers())
        }
    }

    /**
     * Positions come from the last known equipment list handed to RFFFormRender; equipment with no
     * known position gets no marker. Icons are the equipment configuration's attachments named
     * "<equipmentType>.png".
     */
    private suspend fun equipmentMarkers(): List<OPMarker> {
        val lastKnown = RFFFormRender.instance().lastKnownEquipmentList ?: return emptyList()
        val icons = helper.getEquipmentIcons()
        return helper.getEquipmentList().mapNotNull { equipment ->
            // GeoJSON points are [longitude, latitude]; the last one is the newest.
            val point = lastKnown.firstOrNull { it.equipmentId == equipment._id }
                ?.geometry?.coordinates?.lastOrNull() ?: return@mapNotNull null
            val icon = icons?.firstOrNull { it.name.equals("${equipment.equipmentType}.png", ignoreCase = true) }
            OPMarker(point[1], point[0], equipment.equipment, icon?.let { BitmapFactory.decodeByteArray(it.data, 0, it.data.size) })
        }
    }

    private suspend fun locationMarkers(): List<OPMarker> {
        val tasks = helper.getConsolidatedTaskDataForShift() ?: return emptyList()
        val fences = helper.getGeoFenceForLocation(tasks.mapNotNull { it.location?.id }) ?: return emptyList()
        return fences.mapNotNull { fence ->
            val point = center(fence) ?: return@mapNotNull null
            val task = tasks.first { it.location?.id == fence.location?.id }
            OPMarker(point[1], point[0], fence.location?.locationName, isLocation = true,
                materialName = task.material?.materialName)
        }
    }

    /** A point fence's own point, or the mean of a polygon's outer ring, as [longitude, latitude]. */
    @Suppress("UNCHECKED_CAST")
    private fun center(fence: CbGeoFence): List<Double>? {
        val coordinates = fence.fence?.geometry?.coordinates
        return when (fence.fence?.geometry?.type) {
            CbGeoFence.FENCE_TYPE_POINT -> coordinates as List<Double>
            CbGeoFence.FENCE_TYPE_POLYGON -> (coordinates as List<List<List<Double>>>)[0]
                .let { ring -> listOf(ring.map { it[0] }.average(), ring.map { it[1] }.average()) }
            else -> null
        }
    }

    override fun onCleared() {
        job.cancel()
    }
}
