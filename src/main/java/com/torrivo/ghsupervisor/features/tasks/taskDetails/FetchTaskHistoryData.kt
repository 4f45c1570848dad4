/*
 * Loads a task's history, returning silently when no task is found for the id and fetching the
 * task's operations configuration before the history request.
 */
package com.torrivo.ghsupervisor.features.tasks.taskDetails

import com.torrivo.data.models.hogModels.getTaskId
import kotlinx.coroutines.CoroutineScope

internal suspend fun TaskDetailsViewModel.fetchTaskHistoryData(scope: CoroutineScope) {
    val task = getTask(taskId.getTaskId()) ?: return
    val operationConfiguration = getOperationsConfiguration(task.operation!!)

    // The callbacks nest: the history request receives the third, which wraps the second, which in
    // turn holds the first and the configuration.
    val callback = FetchTaskHistoryFirstCallback(this)
    val callback2 = FetchTaskHistorySecondCallback(this, callback, operationConfiguration)
    repoTask.getTaskHistory(taskId, true, FetchTaskHistoryThirdCallback(this, callback2))
}
