/*
 * Saves a new progress record for the task's current status and the current user.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbTask

internal suspend fun UpdateTaskViewModel.createTaskProgress(task: CbTask) {
    // Throws if the task has no status.
    CbTaskProgress.getTaskProgress(task, task.status!!, getCurrentUser()).save()
}
