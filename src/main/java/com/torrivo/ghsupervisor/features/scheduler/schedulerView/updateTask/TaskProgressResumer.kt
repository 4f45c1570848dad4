/*
 * Adapts a task-progress callback so that it resumes a suspended coroutine with the delivered
 * list.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import com.torrivo.data.models.CbTaskProgress
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class TaskProgressResumer(
    private val continuation: Continuation<List<CbTaskProgress>>
) : (List<CbTaskProgress>) -> Unit {

    /**
     * Call this at most once, because resuming the same continuation twice throws
     * IllegalStateException.
     */
    override fun invoke(taskProgress: List<CbTaskProgress>) {
        // pass it through the continuation
        continuation.resume(taskProgress)
    }
}
