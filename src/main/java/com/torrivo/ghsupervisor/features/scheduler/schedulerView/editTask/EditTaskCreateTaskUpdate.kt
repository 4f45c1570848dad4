/*
 * Saves an edited task: it copies the chosen supporting operators onto the view model's task and
 * recalculates its shift. It then builds the operation task with a fresh update time and no null
 * quantities. Finally it stores the change, applies supporting-task changes and posts one of two
 * result flags.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.editTask

import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.garvorio.rapidlogger.logger.RLog
import kotlinx.coroutines.CoroutineScope

internal class EditTaskCreateTaskUpdate(
    private val viewModel: EditTaskViewModel, private val scope: CoroutineScope
) {

    suspend fun run() {
        val task = viewModel.obsTask.value
            ?: throw AssertionError("This method should'nt get called unless task object object is baked.")

        task.supportingOperators = viewModel.obsSupportingUsersList.value

        val opTask = with(viewModel) { task.calculateAndUpdateShift().getSupTask(true) }.also { opTask ->
            opTask.updatedAt = getCurrentDateInServerFormat()
            // Missing quantities become 0f, so the saved record always has numbers.
            opTask.quantity = opTask.quantity ?: 0f
            opTask.plannedQuantity = opTask.plannedQuantity ?: 0f
        }

        // The status returned by the supporting-task handler decides the flag: "INVALID" posts
        // invalidation, and any other value counts as updated.
        when (viewModel.updateModification(opTask, task).run {
            viewModel.handleUpdateForSupportingTasks(this, task)
        }.status) {
            "INVALID" -> viewModel.obsIsTaskInvalidated.postValue(true)
            else -> viewModel.obsIsTaskUpdated.postValue(true)
        }

        RLog.d(scope.javaClass, "Finished Editing-Task.")
    }
}
