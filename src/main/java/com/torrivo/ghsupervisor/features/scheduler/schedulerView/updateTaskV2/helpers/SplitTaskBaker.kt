package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers

import android.app.Application
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.isCountBased
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.data_engine.utilites.getTimeInServerFormat
import com.torrivo.data_engine.utilites.toDate
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max

class SplitTaskBaker(context: Application, private val initialTask: CbTask, private val modTask: CbTask):BaseViewModel(context){
    suspend fun createSplitTask()=createSplitTask(this.modTask)

    /**
     * If previous task is still open and user is only updating location or equipment, don't bother triggering split task flow. It's senseless, it was false alarm.
     * Only bother if task received a new activity complete true/false value.
     */
    fun shouldCreateSplitTask(): Boolean {
        return when{
            // Without an actual end date there is no point to start the follow-up task from.
            modTask.actualEndDate.isNullOrBlank() -> {
                false
            }
            repoSharedPreferences.getCompanyConfiguration()?.splitTask != true -> {
                false
            }
            // Split only when completion turns to false and was true or unset before; an already
            // false value does not split again.
            initialTask.isActivityComplete != false && modTask.isActivityComplete == false -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Creates a split task. First, get the last known task with its operation. The last known task is the source of truth about what a task was supposed to do. Then, clone it, but switch up information to make sense of new task.
     */
    private suspend fun createSplitTask(modTask: CbTask) {

        // Planned quantity that is still left to do, never below zero
        fun remainingQuantity(task: CbTask): Float {
            return max((task.plannedQuantity ?: 0.0f) - (task.actualQuantity ?: 0.0f), 0.0f)
        }

        suspend fun computeEndDate(task: CbTask): String {
            // The operation must be set, or the !! throws before any estimate.
            val operationsConfigServer = getOperationsConfiguration(task.operation!!) // Looked up with the operation of the last known task
            val operationRate = operationsConfigServer.defaultRate
            val completionEstimatingWithRate = operationsConfigServer.productionCaptureType.isCountBased() && operationRate != null
            if (completionEstimatingWithRate) {
                val remainingQuantity = remainingQuantity(task)
                // The rate is per hour: 30 units left at a rate of 60 gives 30 minutes, added to
                // the actual end date.
                val estimatedRemainingDuration = (remainingQuantity * 60.0f / operationRate!!).toInt() // minutes
                val actualEndDate = task.actualEndDate?.toDate(DateUtils.timeZone)
                if (actualEndDate != null) {
                    val durationCalendar = Calendar.getInstance()
                    durationCalendar.time = actualEndDate
                    durationCalendar.add(Calendar.MINUTE, estimatedRemainingDuration)
                    return getTimeInServerFormat(durationCalendar.time)
                }
            }
            // Otherwise the planned time that was left over is counted from now
            val duration =
                task.actualEndDate?.toDate()?.time!! - task.actualStartDate?.toDate()?.time!!
            val initialDuration =
                task.plannedEndDate?.toDate()?.time!! - task.plannedStartDate?.toDate()?.time!!
            val lagg = initialDuration - duration
            val lagg2 = if (lagg <= 0L) 0L else lagg
            var lastKnownEndDate = Date()
            lastKnownEndDate.time = lastKnownEndDate.time + lagg2
            return getTimeInServerFormat(lastKnownEndDate)
        }

        val task=CbTask()
        task.parentId = modTask.parentId
        task.plannedDrillFeetToAdvance = modTask.plannedDrillFeetToAdvance
        // The new task starts where the previous one actually ended.
        task.plannedStartDate = modTask.actualEndDate // This must be server format.
        task.plannedEndDate = computeEndDate(modTask) // This must be server format.
        // Only the unfinished part is planned again, with 0 if the previous task met or passed its
        // plan.
        task.plannedQuantity = modTask.let(::remainingQuantity)
        task.quantity = modTask.quantity
        task.location = modTask.location
        task.destinationLocation = modTask.destinationLocation
        task.equipment = modTask.equipment
        task.material = modTask.material
        task.lastKnownMaterial = modTask.lastKnownMaterial
        task.operation = modTask.operation
        task.operator = modTask.operator
        // The owner is the current user, not copied from the previous task.
        task.owner = getCurrentUser()
        task.supportingOperators = modTask.supportingOperators
        task.supportingTask = modTask.supportingTask
        task.roundId = modTask.roundId
        task.supportingOperators = modTask.supportingOperators
        task.supportingEquipment = modTask.supportingEquipment
        task.supportingOperation = modTask.supportingOperation
        task.supportingStage = modTask.supportingStage
        task.originalOperation = modTask.originalOperation
        if (repoSharedPreferences.getCompanyConfiguration()?.autoTaskAccept == true) {
            task.status = "ACCEPTED"
            task.acceptedAt = getCurrentDateInServerFormat() // Also accept it on behalf of user
        }
        task.shift = modTask.shift
        task.shiftDate = modTask.shiftDate
        task.supervisorNotes = modTask.supervisorNotes
        task.referenceImages = modTask.referenceImages
        task.createdAt = getCurrentDateInServerFormat()
        task.updatedAt = getCurrentDateInServerFormat()
        task.save()
    }

    /**
     * Resumes only with a non-null configuration; a null result resumes the caller with an
     * AssertionError.
     */
    suspend fun getOperationsConfiguration(operation: String): CbOperations = suspendCoroutine {
        repoConfig.getOperationsConfiguration(operation) { operations ->
            if (operations != null) {
                it.resume(operations)
            } else {
                it.resumeWithException(AssertionError("Failed to fetch operations configuration for $operation."))
            }
        }
    }

}
