/*
 * Turns raw task progress records into display rows and publishes them, newest first, on the view
 * model's observable list.
 */
package com.torrivo.ghsupervisor.features.tasks.taskDetails

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.ghsupervisor.GHSupervisorApp
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.DateUtils

internal class TaskProgressListHandler(
    private val fetchHistory: FetchTaskHistoryCallback,
    private val messageBuilder: TaskProgressMessageBuilder,
    private val operations: CbOperations,
) : (List<CbTaskProgress>) -> Unit {

    override operator fun invoke(data: List<CbTaskProgress>) {
        val listOfHistoryData = ArrayList<TaskHistoryData>()
        for (history in data) {
            val remark = messageBuilder(history, operations)
            // Records for which the message builder returns null are dropped, so the published
            // list can be shorter than the input.
            if (remark != null) {
                val id = history._id!!
                // If the update time cannot be formatted, the localized not-available string is
                // shown instead.
                val time = DateUtils.getDateAndTimeToDisplay(history.updatedAt)
                    ?: fetchHistory.viewModel.getApplication<GHSupervisorApp>()
                        .getString(R.string.na)
                val user = "${history.owner?.firstName} ${history.owner?.lastName}"
                listOfHistoryData.add(TaskHistoryData(id, remark, time, user))
            }
        }
        // Rows are ordered by their timeStamp, largest first.
        val newList = listOfHistoryData.sortedByDescending { it.timeStamp }
        fetchHistory.viewModel.obsTaskProcessList.postValue(newList)
    }
}
