/*
 * Exposes consolidated task data by forwarding each call to the injected
 * DataSourceConsolidatedTask: tasks, supporting tasks, progress records, consumables and image
 * references. The Live methods hand the same callback type to separately named source methods, so
 * whether they report once or repeatedly is set by the source. Suspend methods return their result
 * directly instead of through a callback.
 */
package com.torrivo.data.repos

import com.torrivo.data.datasources.defination.DataSourceConsolidatedTask
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.ImageThumbnailData

class RepoConsolidatedTask(
        private val cbDs: DataSourceConsolidatedTask) : DataSourceConsolidatedTask {

    override fun getConsolidatedTask(taskId: String, res: (CbTask?) -> Unit) {
        cbDs.getConsolidatedTask(taskId, res)
    }

    override fun getConsolidatedTaskLive(taskId: String, res: (CbTask?) -> Unit) {
        cbDs.getConsolidatedTaskLive(taskId, res)
    }

    override fun getConsolidatedTasksForShift(res: (List<CbTask>?) -> Unit) {
        cbDs.getConsolidatedTasksForShift(res)
    }

    override fun getConsolidatedTasksForShiftLive(res: (List<CbTask>?) -> Unit) {
        cbDs.getConsolidatedTasksForShiftLive(res)
    }

    override fun getConsolidatedSupportingTasksForTask(taskId: String, res: (List<CbTask>?) -> Unit) {
        cbDs.getConsolidatedSupportingTasksForTask(taskId, res)
    }

    override fun getConsolidatedTaskProgresses(taskId: String, res: (List<CbTaskProgress>?) -> Unit) {
        cbDs.getConsolidatedTaskProgresses(taskId, res)
    }

    override fun getConsolidatedDumpingTaskProgressesLive(res: (List<CbTaskProgress>?) -> Unit) {
        cbDs.getConsolidatedDumpingTaskProgressesLive(res)
    }

    override fun getConsolidatedConsumables(taskId: String, res: (CbConsumable?) -> Unit) {
        cbDs.getConsolidatedConsumables(taskId, res)
    }

    /**
     * currentUserId may be null and is passed through as is; the returned list itself is non-null.
     */
    override suspend fun getConsolidatedProductionImages(taskId: String, currentUserId: String?): List<ImageThumbnailData> {
        return cbDs.getConsolidatedProductionImages(taskId, currentUserId)
    }

    /**
     * Unlike the image list above, this result may be null, which callers must handle separately
     * from an empty set.
     */
    override suspend fun getConsolidatedReferenceImageIds(taskId: String): Set<String>? {
        return cbDs.getConsolidatedReferenceImageIds(taskId)
    }

    /**
     * Takes the shift as date and name strings, whereas getConsolidatedTasksForShift takes none
     * and leaves the choice of shift to the source.
     */
    override fun getConsolidatedTasksForGivenShift(shiftDate: String, shiftName: String, res: (List<CbTask>?) -> Unit) {
        cbDs.getConsolidatedTasksForGivenShift(shiftDate, shiftName, res)
    }

    override fun onCleared() {
        cbDs.onCleared()
    }
}
