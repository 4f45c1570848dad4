/*
 * Declares the equipment data source: equipment records, their configuration and icons, and the
 * CbEquipmentState snapshots kept for them. Most members hand their result to a res callback,
 * while getEquipmentState and getAllEquipmentsOfOperations are suspend functions that return it
 * directly. Every member has a default body, so an implementation chooses which ones to override.
 */
package com.torrivo.data.datasources.defination

import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.data.notImplementedException
import com.torrivo.data.throwNotImplementedException
import com.torrivo.data.models.custom.EquipmentStateData
import com.torrivo.data.models.hogModels.CbEquipment
import com.torrivo.data.models.hogModels.CbEquipmentConfigurations
import com.torrivo.data.models.hogModels.CbEquipmentState

/**
 * The defaults throw notImplementedException, so only the members an implementation overrides are
 * usable.
 */
interface DataSourceEquipment : BaseDataSource {

    fun getEquipmentConfiguration(res: (CbEquipmentConfigurations?) -> Unit) { throwNotImplementedException() }

    fun getEquipment(equipmentId: String, res: (CbEquipment?) -> Unit) { throwNotImplementedException() }

    fun getEquipmentList(runAsLiveQuery : Boolean = false, res: (List<CbEquipment>?) -> Unit) { throwNotImplementedException() }

    fun getLatestEquipmentState(equipmentId: String, asLiveQuery: Boolean, res: (CbEquipmentState?) -> Unit) { throwNotImplementedException() }


    /**
     * The callback receives a nullable CbEquipmentState rather than a success flag, so callers
     * must handle a null result.
     */
    fun saveEquipmentState(
        equipmentState: CbEquipmentState,
        res: (CbEquipmentState?) -> Unit
    ) { throwNotImplementedException() }


    fun getEquipmentStateList(
        res: (List<CbEquipmentState>?) -> Unit
    ) { throwNotImplementedException() }


    fun getEquipmentIcons(
        res: (List<CbBlob>?) -> Unit
    ) { throwNotImplementedException() }

    fun getEquipmentListWithLatestEquipmentState(
        res: (List<CbEquipmentState>?) -> Unit
    ) { throwNotImplementedException() }


    override fun onCleared() { notImplementedException }

    fun getAllEquipmentWithEquipmentState(res: (List<EquipmentStateData>?) -> Unit): Unit = throwNotImplementedException()

    suspend fun getEquipmentState(equipmentStateId: String?): CbEquipmentState? = throwNotImplementedException()

    /**
     * runAsLiveQuery has a default but comes before equipmentIds, so a caller that leaves it out
     * must pass equipmentIds by name, e.g. getEquipmentStatesForTasks(equipmentIds = ids) { states
     * -> ... }.
     */
    fun getEquipmentStatesForTasks(runAsLiveQuery : Boolean = false, equipmentIds: List<String>, res: (List<CbEquipmentState>?) -> Unit) { throwNotImplementedException() }

    suspend fun getAllEquipmentsOfOperations(operations: List<String>): List<CbEquipment>? = throwNotImplementedException()

}
