package com.torrivo.data.datasources.defination

import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.data.notImplementedException
import com.torrivo.data.throwNotImplementedException
import com.torrivo.data.models.custom.EquipmentStateData
import com.torrivo.data.models.hogModels.CbEquipment
import com.torrivo.data.models.hogModels.CbEquipmentConfigurations
import com.torrivo.data.models.hogModels.CbEquipmentState

/**
 * The defaults that only evaluate notImplementedException never invoke res, so a caller's callback
 * never fires unless an implementation overrides that member.
 */
interface DataSourceEquipment : BaseDataSource {

    fun getEquipmentConfiguration(res: (CbEquipmentConfigurations?) -> Unit) { notImplementedException }

    fun getEquipment(equipmentId: String, res: (CbEquipment?) -> Unit) { notImplementedException }

    /**
     * runAsLiveQuery defaults to false and comes before res, so callers can omit the flag and pass
     * the callback as a trailing lambda.
     */
    fun getEquipmentList(runAsLiveQuery : Boolean = false, res: (List<CbEquipment>?) -> Unit) { notImplementedException }

    fun getLatestEquipmentState(equipmentId: String, asLiveQuery: Boolean, res: (CbEquipmentState?) -> Unit) { notImplementedException }


    fun saveEquipmentState(
        equipmentState: CbEquipmentState,
        res: (CbEquipmentState?) -> Unit
    ) { notImplementedException }


    fun getEquipmentStateList(
        res: (List<CbEquipmentState>?) -> Unit
    ) { notImplementedException }


    fun getEquipmentIcons(
        res: (List<CbBlob>?) -> Unit
    ) { notImplementedException }

    fun getEquipmentListWithLatestEquipmentState(
        res: (List<CbEquipmentState>?) -> Unit
    ) { notImplementedException }


    override fun onCleared() { notImplementedException }

    fun getAllEquipmentWithEquipmentState(res: (List<EquipmentStateData>?) -> Unit): Unit = throwNotImplementedException()

    suspend fun getEquipmentState(equipmentStateId: String?): CbEquipmentState? = throwNotImplementedException()

    /**
     * equipmentIds follows a defaulted flag, so callers must either name it or pass runAsLiveQuery
     * positionally.
     */
    fun getEquipmentStatesForTasks(runAsLiveQuery : Boolean = false, equipmentIds: List<String>, res: (List<CbEquipmentState>?) -> Unit) { notImplementedException }

    suspend fun getAllEquipmentsOfOperations(operations: List<String>): List<CbEquipment>? = throwNotImplementedException()

}
