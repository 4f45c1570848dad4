/*
 * Presents task and task-progress data through DataSourceTask by wrapping another DataSourceTask
 * that is passed in at construction. Every method hands its arguments and callback to that
 * delegate without touching them. Queries, filtering, and the timing and thread of each callback
 * are therefore whatever the delegate provides. Because the wrapper implements the interface it
 * wraps, it can stand wherever a DataSourceTask is expected.
 */
package com.torrivo.data.repos

import com.torrivo.data.datasources.defination.DataSourceTask
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.ShiftDetails
import com.torrivo.data.models.hogModels.CbLocationMaterialHistory
import com.torrivo.data.models.hogModels.CbOpTask
import com.torrivo.data.models.hogModels.CbRequestSuppliesUpdates
import com.torrivo.data.models.hogModels.CbTask

/**
 * Holds no state of its own besides cbDs; results never pass through a field here, only through
 * the res callbacks.
 */
class RepoTask(private val cbDs: DataSourceTask) : DataSourceTask {

    /**
     * The callback is given to the delegate rather than invoked here, so whether it fires once,
     * more than once, or with null is set by cbDs.
     */
    override fun getUserLastTask(userId: String, res: (CbTask?) -> Unit) {
        cbDs.getUserLastTask(userId, res)
    }

    override fun getEquipmentLastTask(equipmentId: String, res: (CbTask?) -> Unit) {
        cbDs.getEquipmentLastTask(equipmentId, res)
    }

    /**
     * Receives the whole ShiftDetails object; which of its fields select the tasks is decided in
     * the delegate.
     */
    override fun getTenMinuteNotificationTasks(

        shiftDetails: ShiftDetails,
        res: (List<CbTask>?) -> Unit
    ) {
        cbDs.getTenMinuteNotificationTasks(shiftDetails, res)
    }

    override fun getCurrentShiftTasks(shiftDetails: ShiftDetails, res: (List<CbTask>?) -> Unit) {
        cbDs.getCurrentShiftTasks(shiftDetails, res)
    }

    override fun getCurrentShiftOpTasks(shiftDetails: ShiftDetails, res: (List<CbOpTask>?) -> Unit) {
        cbDs.getCurrentShiftOpTasks(shiftDetails, res)
    }

    override fun getTaskById(taskId: String, res: (CbTask?) -> Unit) {
        cbDs.getTaskById(taskId, res)
    }
    override fun getOpTaskById(opTaskId: String, res: (CbOpTask?) -> Unit) {
        cbDs.getOpTaskById(opTaskId, res)
    }

    /**
     * The runAsLiveQuery flag is passed on unchanged; any difference in how often res is called
     * comes from cbDs.
     */
    override fun getTaskHistory(taskId: String, runAsLiveQuery:Boolean,res: (List<CbTaskProgress?>?) -> Unit) {
        cbDs.getTaskHistory(taskId,runAsLiveQuery, res)
    }

    override fun getRequestSupplies(res: (List<CbRequestSuppliesUpdates?>?) -> Unit) {
        cbDs.getRequestSupplies(res)
    }

    override fun saveTask(task: CbTask, res: (CbTask?) -> Unit) {
        cbDs.saveTask(task, res)
    }

    override fun saveOpTask(opTask: CbOpTask, res: (CbOpTask?) -> Unit) {
        cbDs.saveOpTask(opTask, res)
    }

    override fun getDumpTaskProgresses(res: (List<CbTaskProgress>?) -> Unit) {
        cbDs.getDumpTaskProgresses(res)
    }

    override fun getAllTaskProgressesForTask(
        taskId: String,
        userId: String,
        res: (List<CbTaskProgress>?) -> Unit
    ) {
        cbDs.getAllTaskProgressesForTask(taskId, userId, res)
    }

    override fun saveTaskProgress(taskProgress: CbTaskProgress, res: (CbTaskProgress?) -> Unit) {
        cbDs.saveTaskProgress(taskProgress, res)
    }

    override fun getSupportingTasks(taskId: String, res: (List<CbTask?>?) -> Unit) {
        cbDs.getSupportingTasks(taskId, res)
    }

    /**
     * A null count reaches the caller as null and is not turned into zero here.
     */
    override fun getFakeTaskProgressCount(taskId: String, res: (Int?) -> Unit) {
        cbDs.getFakeTaskProgressCount(taskId, res)
    }

    override fun getLatestTaskProgressForEquipment(eqId: String, res: (CbTaskProgress?) -> Unit) {
        cbDs.getLatestTaskProgressForEquipment(eqId, res)
    }

    override fun getLatestTaskProgressForLocation(location: String, res: (CbTaskProgress?) -> Unit) {
        cbDs.getLatestTaskProgressForLocation(location, res)
    }

    override fun getLatestTaskProgressForUser(userId: String, res: (CbTaskProgress?) -> Unit) {
        cbDs.getLatestTaskProgressForUser(userId, res)
    }

    /**
     * The outer Pair and each list inside it may be null, and none of them is defaulted here.
     */
    override fun getLastKnownDetails(res: (Pair<List<CbTaskProgress>?, List<CbLocationMaterialHistory>?>?) -> Unit) {
        cbDs.getLastKnownDetails(res)
    }

    override fun getLocationMaterialHistory(id: String, res: (CbLocationMaterialHistory?) -> Unit) {
        cbDs.getLocationMaterialHistory(id, res)
    }

    override fun getPlannedTasksWithoutSplitTasks(operations: List<String>, res: (List<CbTask>?) -> Unit) {
        cbDs.getPlannedTasksWithoutSplitTasks(operations, res)
    }

    override fun getBlastingTaskForLocation(locationId: String, res: (CbTask?) -> Unit) {
        cbDs.getBlastingTaskForLocation(locationId, res)
    }

    /**
     * Forwards the clear signal so the delegate can release what it holds; the wrapper itself has
     * nothing to release.
     */
    override fun onCleared() {
       cbDs.onCleared()
    }
}
