package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbTask

/**
 * Complement of statusData(): returns null rather than an empty list, so callers treat "none" as
 * absent.
 */
fun List<CbTaskProgress>.productionData(): List<CbTaskProgress>? {
    val result = this.filter {
        !CbTask.STATUS_TASK_PROGRESSES.contains(it.data?.type)
    }
    return result.ifEmpty { null }
}
fun List<CbTaskProgress>.statusData(): List<CbTaskProgress>? {
    val result = this.filter {
        CbTask.STATUS_TASK_PROGRESSES.contains(it.data?.type)
    }
    return result.ifEmpty { null }
}
