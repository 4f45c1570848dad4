/*
 * Marks a progress record as undone and saves it with a fresh timestamp.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat

internal suspend fun UpdateTaskViewModel.undoTaskProgress(progress: CbTaskProgress) {
    // Changes the passed object itself, so callers holding it see the new action.
    progress.action = "UNDO"
    progress.updatedAt = getCurrentDateInServerFormat()
    progress.save()
}
