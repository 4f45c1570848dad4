package com.torrivo.data.datasources.defination

import com.torrivo.data.notImplementedException
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbMaterial
import com.torrivo.data.models.hogModels.CbTask

/**
 * Every member throws unless overridden, onCleared included, so implementations must override each
 * member their callers reach.
 */
interface DataSourceProduction : BaseDataSource {

    fun getAllMaterials(
        materials: (List<CbMaterial>?) -> Unit
    ): Unit = throw notImplementedException

    fun getMaterial(
        materialId: String,
        materials: (CbMaterial?) -> Unit
    ): Unit = throw notImplementedException

    fun getTasksForOperationInCurrentShift(
        operation: String,
        res: (List<CbTask?>?) -> Unit
    ): Unit = throw notImplementedException

    /**
     * The callback receives a single CbConsumable for the task, not a list.
     */
    fun getConsumablesForTask(
        taskId: String,
        res: (CbConsumable?) -> Unit
    ): Unit = throw notImplementedException

    fun saveConsumables(
        consumables: CbConsumable,
        res: (CbConsumable?) -> Unit
    ): Unit = throw notImplementedException

    override fun onCleared(): Unit = throw notImplementedException
}
