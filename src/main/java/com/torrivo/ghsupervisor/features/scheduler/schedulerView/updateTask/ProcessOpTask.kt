/*
 * Undoes each of an operation task's progress records except its START and END entries.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import com.torrivo.data.models.hogModels.CbOpTask

internal suspend fun UpdateTaskViewModel.processOpTask(task: CbOpTask) {
    // A null lookup result leaves every record unchanged.
    val taskProgresses = loadTaskProgresses(task) ?: return
    val filteredProgresses =
        taskProgresses.filter { it.data?.type != "START" && it.data?.type != "END" }
    filteredProgresses.forEach { undoTaskProgress(it) }
}
