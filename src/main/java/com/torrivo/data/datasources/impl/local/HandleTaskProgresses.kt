package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.CbTaskProgress

/*
*
* This function takes in list of TaskProgresses, filters out supervisor edits
* and passes on the priority data picked by the task merger, or null if that is empty.
* **/
internal class HandleTaskProgresses(
    val outer: CbDataSourceConsolidatedTask,
    val res : (List<CbTaskProgress>?) -> Unit
) : (List<CbTaskProgress>) -> Unit {

    /**
     * Supervisor edits are removed before getPriorityData picks. An empty result, for example when
     * every entry was an edit, becomes null, so res never receives an empty list.
     */
    override fun invoke(taskProgresses: List<CbTaskProgress>) {
        taskProgresses
            .filterNot(SupervisorEditFilter::invoke)
            .run(outer.mTaskMerger::getPriorityData)
            .takeIf(List<CbTaskProgress>::isNotEmpty)
            ?.run(res::invoke) ?: res.invoke(null)
    }
}
