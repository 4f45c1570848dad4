/*
 * Lets callers await the repository's callback-based lookup of an operation task's progress
 * records.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbOpTask

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun UpdateTaskViewModel.loadTaskProgresses(opTask: CbOpTask): List<CbTaskProgress>? {
    // Suspends until the callback runs; if it never runs, the caller waits forever.
    return suspendCoroutine { continuation ->
        repoTask.getAllTaskProgressesForTask(opTask.parentId!!, opTask.owner?.id!!) {
            continuation.resume(it)
        }
    }
}
