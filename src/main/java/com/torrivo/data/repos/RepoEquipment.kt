/*
 * Forwards equipment queries, equipment-state reads and saves, icons and configuration to the
 * injected DataSourceEquipment, adding no caching or transformation. Several methods take a flag
 * (runAsLiveQuery or asLiveQuery) that is passed on unchanged, so the source decides how each
 * query runs. Suspend methods return the source's value directly.
 */
package com.torrivo.data.repos

import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.data.datasources.defination.DataSourceEquipment
import com.torrivo.data.models.custom.EquipmentStateData
import com.torrivo.data.models.hogModels.CbEquipment
import com.torrivo.data.models.hogModels.CbEquipmentConfigurations
import com.torrivo.data.models.hogModels.CbEquipmentState

class RepoEquipment(private val cbDs: DataSourceEquipment) : DataSourceEquipment {

    override fun getEquipmentList(runAsLiveQuery: Boolean, res: (List<CbEquipment>?) -> Unit) {
        cbDs.getEquipmentList(runAsLiveQuery, res)
    }

    override fun getEquipmentStateList(res: (List<CbEquipmentState>?) -> Unit) {
        cbDs.getEquipmentStateList(res)
    }

    override fun getLatestEquipmentState(equipmentId: String, asLiveQuery: Boolean, res: (CbEquipmentState?) -> Unit) {
        cbDs.getLatestEquipmentState(equipmentId, asLiveQuery, res)
    }

    /**
     * Accepts a null id and passes it on; what a null id yields is up to the source.
     */
    override suspend fun getEquipmentState(equipmentStateId: String?): CbEquipmentState? {
        return cbDs.getEquipmentState(equipmentStateId)
    }

    override fun getEquipmentIcons(res: (List<CbBlob>?) -> Unit) {
        cbDs.getEquipmentIcons(res)
    }

    override fun getEquipmentListWithLatestEquipmentState(res: (List<CbEquipmentState>?) -> Unit) {
        cbDs.getEquipmentListWithLatestEquipmentState(res)
    }

    override fun getAllEquipmentWithEquipmentState(res: (List<EquipmentStateData>?) -> Unit) {
        cbDs.getAllEquipmentWithEquipmentState(res)
    }

    /**
     * equipmentIds are forwarded as given, so an empty list or duplicate ids are handled, if at
     * all, by the source.
     */
    override fun getEquipmentStatesForTasks(runAsLiveQuery: Boolean, equipmentIds: List<String>, res: (List<CbEquipmentState>?) -> Unit) {
        cbDs.getEquipmentStatesForTasks(runAsLiveQuery, equipmentIds, res)
    }

    override fun getEquipment(equipmentId: String, res: (CbEquipment?) -> Unit) {
        cbDs.getEquipment(equipmentId, res)
    }

    override fun getEquipmentConfiguration(res: (CbEquipmentConfigurations?) -> Unit) {
        cbDs.getEquipmentConfiguration(res)
    }

    /**
     * The callback receives a CbEquipmentState, possibly null, rather than a success flag; what
     * that object holds is defined by the source.
     */
    override fun saveEquipmentState(equipmentState: CbEquipmentState, res: (CbEquipmentState?) -> Unit){
        cbDs.saveEquipmentState(equipmentState, res)
    }

    /**
     * Returns the source's list directly; null stays distinct from an empty list.
     */
    override suspend fun getAllEquipmentsOfOperations(operations: List<String>): List<CbEquipment>? {
        return cbDs.getAllEquipmentsOfOperations(operations)
    }

    /**
     * Forwards teardown to the wrapped source; the repository holds no other state to clear.
     */
    override fun onCleared() {
        cbDs.onCleared()
    }
}
