/*
 * Declares reads of consolidated task data: tasks for the current or a named shift, single tasks,
 * consumables, progress records, supporting tasks and image data. Callback members deliver
 * nullable results through res, while the two suspend members return their results directly. Every
 * member except onCleared throws by default, and the suspend ones throw when their coroutine calls
 * them.
 */
package com.torrivo.data.datasources.defination

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.ImageThumbnailData
import com.torrivo.data.notImplementedException

interface DataSourceConsolidatedTask : BaseDataSource {

    /**
     * Returns a non-null list, unlike getConsolidatedReferenceImageIds, and accepts a null
     * currentUserId.
     */
    suspend fun getConsolidatedProductionImages(taskId: String, currentUserId: String?): List<ImageThumbnailData> {
        throw notImplementedException
    }

    fun getConsolidatedTasksForShift(res: (List<CbTask>?) -> Unit) {
        throw notImplementedException
    }

    fun getConsolidatedTasksForShiftLive(res: (List<CbTask>?) -> Unit) {
        throw notImplementedException
    }

    fun getConsolidatedTask(taskId: String, res: (CbTask?) -> Unit) {
        throw notImplementedException
    }

    fun getConsolidatedTaskLive(taskId: String, res: (CbTask?) -> Unit) {
        throw notImplementedException
    }

    fun getConsolidatedTasksForGivenShift(shiftDate: String, shiftName: String, res: (List<CbTask>?) -> Unit) {
        throw notImplementedException
    }

    fun getConsolidatedConsumables(taskId: String, res: (CbConsumable?) -> Unit) {
        throw notImplementedException
    }

    fun getConsolidatedTaskProgresses(taskId: String, res: (List<CbTaskProgress>?) -> Unit) {
        throw notImplementedException
    }

    /**
     * Takes no task id, unlike getConsolidatedTaskProgresses, so the implementation decides which
     * progress records qualify.
     */
    fun getConsolidatedDumpingTaskProgressesLive(res: (List<CbTaskProgress>?) -> Unit) {
        throw notImplementedException
    }

    fun getConsolidatedSupportingTasksForTask(taskId: String, res: (List<CbTask>?) -> Unit) {
        throw notImplementedException
    }

    suspend fun getConsolidatedReferenceImageIds(taskId: String): Set<String>? {
        throw notImplementedException
    }

    override fun onCleared() {
        notImplementedException
    }
}
