/*
 * Starts a scheduled task and records the matching equipment state. startTask loads the task
 * through getTask and rejects it if it is missing, already started or ended. It then stamps the
 * supervisor form of the task as started and saves it along with a START progress record. Finally
 * it saves an equipment state whose configuration depends on the operation's production capture
 * type. Repository lookups that report through callbacks are wrapped in suspendCoroutine, so each
 * step waits for the previous one's result.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView

import android.app.Application
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CBEquipmentStateConfiguration
import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.data.models.hogModels.CbEquipmentStateConfigDefinition
import com.torrivo.data.models.hogModels.CbEquipmentStateReasonDefinition
import com.torrivo.data.models.hogModels.CbOpTask
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import com.garvorio.rapidlogger.logger.RLog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TaskStarterViewModel(mContext: Application) : BaseViewModel(mContext) {
    private val TAG = "TASK_STARTER"

    /**
     * The task and its progress are saved before the equipment state is built, so if the
     * equipment-state step fails, the task is still stored as started.
     */
    suspend fun startTask(taskId: String) {
        val retrievedTask = retrieveTask(taskId)
        val supTask = retrievedTask.getSupTask()
        startTask(supTask)
        createUtilizationEquipmentState(supTask)
        RLog.d(this::class.java, "Successfully started task $taskId.")
    }

    private suspend fun retrieveTask(taskId: String) : CbTask{
        val operation = getTask(taskId)
        // Any one condition rejects the task. For example, a task whose actualStartDate is null
        // but whose status is "END" still throws.
        if (operation == null || operation.actualStartDate != null || operation.status == "START" || operation.status == "END") {
            throw AssertionError("Improper task prompted to start.\n $taskId : status : ${operation?.status}, actualStartDate = ${operation?.actualStartDate}.")
        }
        return operation
    }

    private suspend fun startTask(supTask: CbOpTask) {
        // Each timestamp comes from a separate getCurrentDateInServerFormat call, so the values
        // written here may differ slightly from one another.
        supTask.actualStartDate = getCurrentDateInServerFormat()
        supTask.status = "START"
        supTask.updatedAt = getCurrentDateInServerFormat()
        val taskProgress = CbTaskProgress.getTaskProgress(supTask, "START", supTask.owner);
        taskProgress.createdAt  = getCurrentDateInServerFormat()
        taskProgress.updatedAt  = getCurrentDateInServerFormat()

        // A null return from save counts as failure. The progress record is saved first, so it is
        // already stored if the task save then fails.
        if (taskProgress.save() == null)
            throw AssertionError("Failed to save Start TaskProgress.")
        if (supTask.save() == null)
            throw AssertionError("Failed to save Supervisor Task : $supTask. ")
    }

    private suspend fun createUtilizationEquipmentState(supTask: CbOpTask) {
        // The !! on operation throws NullPointerException before any lookup if the task has no
        // operation.
        val operations = suspendCoroutine<CbOperations> { coroutine ->
            repoConfig.getOperationsConfiguration(supTask.operation!!) {
                if (it == null)
                    throw AssertionError("Operations configuration cannot be null for ${supTask.operation}.")
                coroutine.resume(it)
            }
        }

        // Only the exact capture type "MAINTENANCE" selects the DOWN / PLANNED DOWN configuration.
        // Any other value, including null, uses the default UTILIZATION configuration.
        val configuration: CBEquipmentStateConfiguration = if (operations.productionCaptureType == "MAINTENANCE") {
            suspendCoroutine { coroutine->
                repoConfig.getEquipmentStateFor("DOWN", "PLANNED DOWN") {
                    if (it == null)
                        throw AssertionError("State Configuration cannot be null for DOWN & PLANNED DOWN.")
                    coroutine.resume(it)
                }
            }
        } else {
            suspendCoroutine { coroutine ->
                repoConfig.getDefaultEquipmentStateFor("UTILIZATION"){
                    if (it == null)
                        throw AssertionError("Default State Configuration cannot be null for UTILIZATION.")
                    coroutine.resume(it)
                }
            }
        }

        val state = CbEquipmentState()
        state.equipment = supTask.equipment
        // The task's operation value fills the first, fourth and fifth constructor arguments, and
        // empty strings fill the other two.
        state.reason = CbEquipmentStateReasonDefinition(supTask.operation, "", "", supTask.operation, supTask.operation)
        state.start = getCurrentDateInServerFormat()
        state.startedBy = supTask.owner
        // Copies the id, state, category and colour from whichever configuration was chosen above,
        // so the stored state carries its own copy of these values.
        state.state = CbEquipmentStateConfigDefinition(configuration._id, configuration.state, configuration.stateCategory, configuration.color)
        state.status = "START"
        state.shiftDate = supTask.shiftDate
        state.shift = supTask.shift
        // refId takes the task's parentId, which ties the equipment state to the parent of the
        // started task.
        state.refId = supTask.parentId
        state.createdAt = getCurrentDateInServerFormat()
        state.updatedAt = getCurrentDateInServerFormat()

        // Suspends until the save callback fires. The saved state it resumes with is not used
        // afterwards.
        suspendCoroutine<CbEquipmentState> { coroutine ->
            repoEquipment.saveEquipmentState(state) {
                if (it == null)
                    throw AssertionError("Failed to save Equipment State : $state.")
                coroutine.resume(it)
            }
        }
    }

    private suspend fun startSupportingTasks(savedSupTask: CbOpTask) {
        getSupportingTasks(savedSupTask.parentId!!)?.forEach { task ->
            // Continue if supporting task is already started.
            if (!task.actualStartDate.isNullOrBlank())
                return@forEach

            // Convert to Supervisor Task.
            val supportingTask = task.getSupTask()

            // Start supporting task if not started.
            if (supportingTask.actualStartDate.isNullOrBlank()) {
                supportingTask.status = "saveStatus"
                supportingTask.actualStartDate = savedSupTask.actualStartDate
                supportingTask.updatedAt = getCurrentDateInServerFormat()
                val tp = CbTaskProgress.getTaskProgress(supportingTask, "saveStatus", supportingTask.owner!!)

                // Save TaskProgress and Supporting Task.
                tp.save()
                supportingTask.save()
            }
        }
    }

    private suspend fun getSupportingTasks(taskId: String): MutableList<CbTask>? {
        return suspendCoroutine { coroutine ->
            repoTask.getSupportingTasks(taskId) {
                // Null entries are dropped from the callback's list. A null list is passed through
                // as null rather than turned into an empty list.
                coroutine.resume(it?.filterNotNull()?.toMutableList())
            }
        }
    }
}
