/*
 * Declares the task data source contract covering op tasks, tasks, task progress, location
 * material history and supply requests. Results come back only through `res` callbacks carrying
 * nullable values. Several list callbacks also allow null elements, so consumers must filter at
 * both levels. Shift-scoped queries take a `ShiftDetails`, while the rest key on task, user,
 * equipment or location ids. Every member has a default, so implementations override selectively.
 */
package com.torrivo.data.datasources.defination

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.ShiftDetails
import com.torrivo.data.models.hogModels.CbLocationMaterialHistory
import com.torrivo.data.models.hogModels.CbOpTask
import com.torrivo.data.models.hogModels.CbRequestSuppliesUpdates
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.notImplementedException
import com.torrivo.data.throwNotImplementedException

interface DataSourceTask : BaseDataSource {

    fun saveOpTask(opTask: CbOpTask, res: (CbOpTask?) -> Unit) { notImplementedException }

    fun getOpTaskById(opTaskId: String, res: (CbOpTask?) -> Unit) { notImplementedException }

    fun getCurrentShiftOpTasks(shiftDetails: ShiftDetails, res: (List<CbOpTask>?) -> Unit) { notImplementedException }

    fun getUserLastTask(userId: String, res: (CbTask?) -> Unit) { notImplementedException }

    fun getEquipmentLastTask(equipmentId: String, res: (CbTask?) -> Unit) { notImplementedException }

    fun getTaskById(taskId: String, res: (CbTask?) -> Unit) { notImplementedException }

    /**
     * `runAsLiveQuery` defaults to true here, so a caller that omits it asks for live behaviour.
     * Because `res` is the last parameter, trailing-lambda calls can skip the flag entirely.
     */
    fun getTaskHistory(taskId: String, runAsLiveQuery: Boolean = true, res: (List<CbTaskProgress?>?) -> Unit) { notImplementedException }

    fun getDumpTaskProgresses(res: (List<CbTaskProgress>?) -> Unit) { notImplementedException }

    fun getSupportingTasks(taskId: String, res: (List<CbTask?>?) -> Unit) { notImplementedException }

    fun getCurrentShiftTasks(shiftDetails: ShiftDetails, res: (List<CbTask>?) -> Unit) { notImplementedException }

    fun getRequestSupplies(res: (List<CbRequestSuppliesUpdates?>?) -> Unit) { notImplementedException }

    fun saveTask(task: CbTask, res: (CbTask?) -> Unit) { notImplementedException }

    fun getLocationMaterialHistory(id: String, res: (CbLocationMaterialHistory?) -> Unit) { notImplementedException }

    fun getBlastingTaskForLocation(locationId: String, res: (CbTask?) -> Unit) { throwNotImplementedException() }

    fun saveTaskProgress(taskProgress: CbTaskProgress, res: (CbTaskProgress?) -> Unit) { notImplementedException }

    fun getLatestTaskProgressForLocation(location: String, res: (CbTaskProgress?) -> Unit) { notImplementedException }

    fun getLatestTaskProgressForEquipment(eqId: String, res: (CbTaskProgress?) -> Unit) { notImplementedException }

    fun getLatestTaskProgressForUser(userId: String, res: (CbTaskProgress?) -> Unit) { notImplementedException }

    /**
     * The callback pairs the task progress list with the location material history list. The pair
     * and either list may each be null, so all three must be checked.
     */
    fun getLastKnownDetails(res: (Pair<List<CbTaskProgress>?, List<CbLocationMaterialHistory>?>?) -> Unit) { notImplementedException }

    fun getPlannedTasksWithoutSplitTasks(operations: List<String>, res: (List<CbTask>?) -> Unit) { throwNotImplementedException() }

    fun getTenMinuteNotificationTasks(shiftDetails: ShiftDetails, res: (List<CbTask>?) -> Unit) { notImplementedException }

    /**
     * Unlike the other defaults, this one throws `RuntimeException` directly, so a class that does
     * not override it fails as soon as it is called.
     */
    fun getFakeTaskProgressCount(taskId: String, res: (Int?) -> Unit) { throw RuntimeException("Implemented in child class") }

    fun getAllTaskProgressesForTask(
        taskId: String,
        userId: String,
        res: (List<CbTaskProgress>?) -> Unit
    ) { notImplementedException }

    override fun onCleared() { notImplementedException }
}
