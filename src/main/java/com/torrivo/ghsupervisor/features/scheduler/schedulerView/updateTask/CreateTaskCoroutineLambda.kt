package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import com.torrivo.data.models.hogModels.CbOpTask
import com.torrivo.data.models.hogModels.CbTask

/**
 * createTaskProgressForStatus records a task's status as a progress (as createTaskProgress does);
 * undoPreviousTaskProgressesUpdates undoes a task's earlier progress updates (as processOpTask does).
 */
class CreateTaskCoroutineLambda(
    val viewModel: UpdateTaskViewModel,
    val createTaskProgressForStatus: suspend (CbTask) -> Unit,
    val undoPreviousTaskProgressesUpdates: suspend (CbOpTask) -> Unit
) {
    suspend fun invoke() {
        // The whole update runs inside showProgressWhile, with this instance handed over as
        // parent.
        viewModel.showProgressWhile {
            CreateTaskProgressLambda(this@CreateTaskCoroutineLambda).invoke()
        }
    }
}
