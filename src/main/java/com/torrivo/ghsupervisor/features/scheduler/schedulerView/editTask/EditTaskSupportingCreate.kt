/*
 * Creates and saves one supporting task for each given equipment definition and logs each result.
 * Each task uses the name of the first operation whose supporting operations include the edited
 * task's operation.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.editTask

import com.torrivo.data.models.hogModels.CbEquipmentDefinition
import com.torrivo.data.models.hogModels.CbOpTask
import com.torrivo.data.models.hogModels.CbTask
import com.garvorio.rapidlogger.logger.RLog

internal class EditTaskSupportingCreate(
    private val viewModel: EditTaskViewModel,
    private val parentTask: CbOpTask,
    private val task: CbTask,
) {

    suspend operator fun invoke(list: List<CbEquipmentDefinition>) {
        // Empty input returns before the operation lookup runs.
        if (list.isEmpty()) return

        // This is looked up once, so every equipment in the list gets the same operation code.
        val operationCode = viewModel.operationsList
            .firstOrNull { operation -> operation.supportingOperations?.contains(task.operation) ?: false }?.name

        list.forEach { equipment -> with(viewModel) {
            equipment.getTaskForSupportingEquipment(task, operationCode!!).save() }
            .let { task -> RLog.d(parentTask.javaClass, "Created new supporting task for " +
                    "${parentTask.equipment}.id ${task?._id} : $task.")
            }
        }
    }
}
