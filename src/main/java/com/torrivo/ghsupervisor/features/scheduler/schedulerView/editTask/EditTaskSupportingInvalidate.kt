/*
 * Invalidates the edited task's supporting tasks that run on any of the given equipment
 * definitions, matching by equipment id against the view model's current list, and logs each one.
 * A null list does nothing.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.editTask

import com.torrivo.data.models.hogModels.CbEquipmentDefinition
import com.torrivo.data.models.hogModels.CbOpTask
import com.garvorio.rapidlogger.logger.RLog

internal class EditTaskSupportingInvalidate(
    private val viewModel: EditTaskViewModel, private val parentTask: CbOpTask
) {
    suspend fun run(list: List<CbEquipmentDefinition>) {
        // Empty input skips all work.
        if (list.isEmpty()) return

        // Only supporting tasks on the given equipment that have not started yet are invalidated.
        viewModel.obsSupportingTasksListForTask.value?.filter { task ->
            list.any { equipmentDef -> task.equipment?.id == equipmentDef.id && task.actualStartDate.isNullOrBlank() }
        }?.forEach { task ->
            viewModel.invalidate(task)

            RLog.d(parentTask.javaClass, "Invalidated supporting task ${task._id} : $task ")
        }
    }
}
