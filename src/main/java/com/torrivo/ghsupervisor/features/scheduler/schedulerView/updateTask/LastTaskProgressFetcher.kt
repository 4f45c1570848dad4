/*
 * Turns the repository's callback-based task-history lookup into a suspend call that returns the
 * first history entry for the view model's task, or null if there is none.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import com.torrivo.data.models.CbTaskProgress
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class LastTaskProgressFetcher(private val viewModel: UpdateTaskViewModel) {

    // Suspends until the repository callback delivers the task history result.
    suspend operator fun invoke(): CbTaskProgress? =
        suspendCoroutine { cont ->
            viewModel.repoTask.getTaskHistory(viewModel.taskId, false) { cont.resume(it?.firstOrNull()) }
        }
}
