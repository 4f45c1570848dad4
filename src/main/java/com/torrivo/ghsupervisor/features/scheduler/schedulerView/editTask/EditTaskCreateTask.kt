/*
 * Runs the task update while the view model shows progress, passing along the caller's coroutine
 * scope.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.editTask

import kotlinx.coroutines.CoroutineScope

internal class EditTaskCreateTask(
    private val viewModel: EditTaskViewModel
) {

    suspend fun run(scope: CoroutineScope) =
        viewModel.showProgressWhile { EditTaskCreateTaskUpdate(viewModel, scope).run() }
}
