package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

class CreateTaskCoroutineLambda(
    val viewModel: UpdateTaskViewModel,
    val createTaskProgressForStatus: CreateTaskProgressForStatusLambda,
    val undoPreviousTaskProgressesUpdates: UndoPreviousTaskProgressesUpdatesLambda
) {
    suspend fun invoke() {
        // The whole update runs inside showProgressWhile, with this instance handed over as
        // parent.
        viewModel.showProgressWhile {
            CreateTaskProgressLambda(this@CreateTaskCoroutineLambda).invoke()
        }
    }
}
