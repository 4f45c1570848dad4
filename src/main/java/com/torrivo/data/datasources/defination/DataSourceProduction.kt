/*
 * Declares the production data source: materials, an operation's tasks in the current shift, a
 * task's consumables, and the lists a task is planned from. Materials, tasks and consumables reach
 * the caller through callbacks, while the planning lists come from suspend functions. Every member
 * has a default body.
 */
package com.torrivo.data.datasources.defination

import com.torrivo.data.notImplementedException
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbEquipment
import com.torrivo.data.models.hogModels.CbLocation
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbUser
import com.torrivo.data.models.hogModels.CbMaterial
import com.torrivo.data.models.hogModels.CbTask

interface DataSourceProduction : BaseDataSource {

    fun getAllMaterials(
        materials: (List<CbMaterial>?) -> Unit
    ): Unit = throw notImplementedException

    fun getMaterial(
        materialId: String,
        materials: (CbMaterial?) -> Unit
    ): Unit = throw notImplementedException

    /**
     * Both the list and its elements are nullable, so a caller checks each task as well as the
     * list.
     */
    fun getTasksForOperationInCurrentShift(
        operation: String,
        res: (List<CbTask?>?) -> Unit
    ): Unit = throw notImplementedException

    fun getConsumablesForTask(
        taskId: String,
        res: (CbConsumable?) -> Unit
    ): Unit = throw notImplementedException

    fun saveConsumables(
        consumables: CbConsumable,
        res: (CbConsumable?) -> Unit
    ): Unit = throw notImplementedException

    /**
     * What a task is planned from: the operations, equipment, locations and operators.
     */
    suspend fun getOperations(): List<CbOperations> = throw notImplementedException
    /**
     * Like getOperations, these suspend functions return a non-null list, unlike the callback
     * members, so an implementation cannot return null.
     */
    suspend fun getEquipment(): List<CbEquipment> = throw notImplementedException
    suspend fun getLocations(): List<CbLocation> = throw notImplementedException
    suspend fun getOperators(): List<CbUser> = throw notImplementedException

    override fun onCleared(): Unit = throw notImplementedException
}
