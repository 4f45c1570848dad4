package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.productionData
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.statusData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Pre-bake step that fetches all task progresses of the task for the current user and splits
 * them into the status and production progress lists of the baker. The fetch is wrapped in
 * [suspendCoroutine]. A null or empty result leaves both lists unchanged.
 */
internal class TaskProgressPreFetch(
    private val baker: UpdateTaskBaker
) {

    suspend operator fun invoke() {
        val progresses = fetchTaskProgresses()
        // A null or empty result returns before any assignment, so the lists already on the baker
        // are kept rather than replaced with empty ones.
        if (progresses.isNullOrEmpty()) return
        baker.mAllUserStatesTaskProgresses = statusData(progresses)
        baker.mAllUserProductionTaskProgresses = productionData(progresses)
    }

    /**
     * Task id and user id must be non-null. The !! throws NullPointerException before the
     * repository call starts.
     */
    private suspend fun fetchTaskProgresses(): List<CbTaskProgress>? = suspendCoroutine { c ->
        baker.repoTask.getAllTaskProgressesForTask(
            baker.modTask._id!!,
            baker.repoSharedPreferences.getUserId()!!
        ) { progresses -> c.resume(progresses) }
    }
}
