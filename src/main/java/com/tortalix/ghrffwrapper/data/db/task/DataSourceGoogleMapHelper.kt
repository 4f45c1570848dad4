package com.tortalix.ghrffwrapper.data.db.task

import com.tortalix.ghrffwrapper.data.models.CbGeoConfiguration
import com.tortalix.ghrffwrapper.data.models.CbGeoFence
import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbEquipment
import com.torrivo.data.models.hogModels.CbTask

/**
 * What the map screens read from the local database: the shift's tasks and their progress, the
 * equipment with its icons, the geofences and the geo configuration.
 */
interface DataSourceGoogleMapHelper {
    suspend fun getConsolidatedTaskDataForShift(): List<CbTask>?
    suspend fun getEquipmentIcons(): List<CbBlob>?
    suspend fun getTaskProgresses(taskIds: List<String>): List<CbTaskProgress>
    suspend fun getEquipmentList(): List<CbEquipment>
    suspend fun getGeoFenceList(): List<CbGeoFence>
    suspend fun getGeoFenceForLocation(locationIds: List<String>): List<CbGeoFence>?
    suspend fun getSourceGeoFenceList(): List<CbGeoFence>?
    suspend fun getDestinationGeoFenceList(): List<CbGeoFence>?
    suspend fun getGeoConfiguration(): CbGeoConfiguration
}
