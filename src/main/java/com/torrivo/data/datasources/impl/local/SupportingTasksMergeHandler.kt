/*
 * Last step of the supporting task chain: merges the supporting tasks with their op tasks through
 * mTaskMerger and passes the result to res.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbTask

internal class SupportingTasksMergeHandler(
    val outer: CbDataSourceConsolidatedTask,
    val res: (List<CbTask>?) -> Unit
) : (List<CbTask>, List<CbTask>) -> Unit {

    override fun invoke(listOfTasks: List<CbTask>, listOfOpTask: List<CbTask>) {
        res(outer.mTaskMerger.mergeData(listOfTasks, listOfOpTask))
    }
}
