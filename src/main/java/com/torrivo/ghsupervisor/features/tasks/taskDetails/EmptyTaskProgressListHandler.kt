/*
 * Passes a non-empty list of task progress records on to the list handler; a null or empty list
 * instead publishes an empty history list.
 */
package com.torrivo.ghsupervisor.features.tasks.taskDetails

import com.torrivo.data.models.CbTaskProgress

internal class EmptyTaskProgressListHandler(
    private val fetchHistory: FetchTaskHistoryCallback,
    private val listHandler: TaskProgressListHandler,
) : (List<CbTaskProgress>?) -> Unit {

    override operator fun invoke(list: List<CbTaskProgress>?) {
        if (!list.isNullOrEmpty()) {
            listHandler(list)
        } else {
            fetchHistory.viewModel.obsTaskProcessList.postValue(emptyList())
        }
    }
}
