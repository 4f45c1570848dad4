package com.torrivo.data.repos

import com.torrivo.data.datasources.defination.DataSourceProduction
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbMaterial
import com.torrivo.data.models.hogModels.CbTask

/**
 * Pure pass-through to cbDs. Every result, including a null list or null entries from
 * getTasksForOperationInCurrentShift, reaches the callback as cbDs delivers it.
 */
class RepoProduction(private val cbDs: DataSourceProduction) : DataSourceProduction {
    override fun getTasksForOperationInCurrentShift(
        operation: String,
        res: (List<CbTask?>?) -> Unit
    ) {
        cbDs.getTasksForOperationInCurrentShift(operation, res)
    }

    override fun getConsumablesForTask(taskId: String, res: (CbConsumable?) -> Unit) {
        cbDs.getConsumablesForTask(taskId, res)
    }

    override fun saveConsumables(consumables: CbConsumable, res: (CbConsumable?) -> Unit) {
        cbDs.saveConsumables(consumables, res)
    }

    override fun getMaterial(materialId: String, materials: (CbMaterial?) -> Unit) {
        cbDs.getMaterial(materialId, materials)
    }

    override fun getAllMaterials(materials: (List<CbMaterial>?) -> Unit) {
        cbDs.getAllMaterials(materials)
    }

    /**
     * Forwarded so cbDs can release what it holds.
     */
    override fun onCleared() {
        cbDs.onCleared()
    }
}
