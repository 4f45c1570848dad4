/*
 * Reconciles an edited task's supporting equipment with the supporting tasks made from it. The
 * invoke operator compares the equipment list from the start of the edit with the current
 * observable list by id. It sorts each item into new, removed or kept, then runs removal, creation
 * and update in that order. Subclasses define removal and creation. Updating is shared and copies
 * the parent task's fields onto the unstarted supporting tasks of kept equipment.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.editTask

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbEquipmentDefinition
import com.torrivo.data.models.hogModels.CbOpTask
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.definition
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.garvorio.rapidlogger.logger.RLog

private abstract class SupportingTaskUpdater(val model: EditTaskViewModel,
                                             val supportingTask: CbOpTask) {
    suspend operator fun invoke(task: CbTask) {
        RLog.d(supportingTask::class.java,
            "Checking and updating if any supporting-tasks exists.")

        // Returns early only when both sides are empty. If just one side is empty, everything
        // lands in the new list or the removed list.
        if (model.mListOfInitialSupportingEquipments.isEmpty()
            && model.obsSupportingEquipmentList.value.isNullOrEmpty()) return

        // Items are matched only by id, so an item in both lists goes to the update list and never
        // to new or removed. Duplicate ids give duplicate entries.
        val newTranList = arrayListOf<CbEquipmentDefinition>()
        val removeTranList = arrayListOf<CbEquipmentDefinition>()
        val updateTranList = arrayListOf<CbEquipmentDefinition>()

        val mainList = model.obsSupportingEquipmentList.value

        mainList?.forEach { equipment ->
            if (!(model.mListOfInitialSupportingEquipments.any { it.id == equipment.id }))
                newTranList.add(equipment)
        }

        model.mListOfInitialSupportingEquipments.forEach { equipment ->
            if (model.obsSupportingEquipmentList.value?.firstOrNull { it.id == equipment.id } == null)
                removeTranList.add(equipment)
        }

        model.mListOfInitialSupportingEquipments.forEach { equipment ->

            if (model.obsSupportingEquipmentList.value?.firstOrNull {
                    it.id == equipment.id
                } != null)
                updateTranList.add(equipment)
        }

        // delete the supporting-tasks for [removeTranList] equipments.
        removeSupportingTasks(removeTranList)

        // create the supporting-tasks for [newTranList] equipments.
        addSupportingTasks(newTranList, task)

        // update the already added supporting-tasks for [updateTranList] equipments.
        updateSupportingTasks(updateTranList, task)
    }

    protected abstract suspend fun removeSupportingTasks(list: List<CbEquipmentDefinition>)

    protected abstract suspend fun addSupportingTasks(list: List<CbEquipmentDefinition>, task: CbTask)

    /**
     * Skips supporting tasks that have an actual start date, so tasks already under way keep their
     * values. Each other task is rebuilt from the parent and saved. When the save returns a task,
     * a progress record of the difference between the old and saved versions is saved as well.
     */
    private suspend fun updateSupportingTasks(list: List<CbEquipmentDefinition>, task: CbTask) {
        model.obsSupportingTasksListForTask.value?.filter {
            it.actualStartDate.isNullOrBlank() && list.any { td ->
                td.id == it.equipment?.id
            }
        }?.forEach {

            val supTask = with(model) { it.getSupTask() }
            supTask.apply {

                destinationLocation = task.destinationLocation
                location = task.location
                material = task.material

                // Uses the name of the first operation that lists the parent's operation as a
                // supporting operation. If no operation matches, the name is null.
                operation = model.operationsList.firstOrNull { tOp ->
                    tOp.supportingOperations?.contains(task.operation) == true
                }?.name

                owner = model.getCurrentUser()
                plannedStartDate = task.plannedStartDate
                plannedEndDate = task.plannedEndDate

                // Quantities are set to zero, not copied from the parent.
                plannedQuantity = 0f
                quantity = 0f

                supportingEquipment = task.equipment
                supportingOperation = task.operation
                supportingTask = task.definition

                updatedAt = getCurrentDateInServerFormat()
            }

            val task = with(model) { supTask.save() }

            // A null result from save skips both the progress record and the log.
            if (task != null) {
                with(model) { CbTaskProgress.getDiffTaskProgress(it, task).save() }
                RLog.d(supportingTask::class.java,
                    "Propagated task modifications to ${task.equipment?.id}'s supporting task :${task._id} : $task.")
            }
        }
    }
}

/** Edit's updater: a dropped equipment's unstarted supporting tasks are invalidated, a new one gets its supporting task. */
private class EditTaskSupportingUpdater(model: EditTaskViewModel, parentTask: CbOpTask) :
    SupportingTaskUpdater(model, parentTask) {
    override suspend fun removeSupportingTasks(list: List<CbEquipmentDefinition>) =
        EditTaskSupportingInvalidate(model, supportingTask).run(list)

    override suspend fun addSupportingTasks(list: List<CbEquipmentDefinition>, task: CbTask) =
        EditTaskSupportingCreate(model, supportingTask, task)(list)
}

/**
 * Runs the edit updater for this op task, reading both equipment lists from the view model at call
 * time.
 */
internal suspend fun EditTaskViewModel.updateSupportingEquipments(opTask: CbOpTask, task: CbTask) =
    EditTaskSupportingUpdater(this, opTask)(task)
