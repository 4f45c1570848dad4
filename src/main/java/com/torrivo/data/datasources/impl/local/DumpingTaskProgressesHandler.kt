/*
 * Reduces a list of task progresses to the preferred entries for each task and reports them
 * through res. Progresses are grouped by their task id, groups with a null or empty id are
 * discarded, and mTaskMerger.getPriorityData picks the entries kept from each group.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.CbTaskProgress

internal class DumpingTaskProgressesHandler(
    val outer: CbDataSourceConsolidatedTask,
    val res: (MutableList<CbTaskProgress>?) -> Unit
) : (List<CbTaskProgress>?) -> Unit {

    override fun invoke(list: List<CbTaskProgress>?) {
        if (list.isNullOrEmpty()) {
            res(null)
        } else {
            val userId2TaskProgressList = ArrayList<CbTaskProgress>()

            val groupedTaskProgresses = list.groupBy { (it.task?.id) }

            // Drop the groups without a task id
            val mapToRequestSets = groupedTaskProgresses.filterKeys {
                !(it.isNullOrEmpty())
            }

            for (taskProgresses in mapToRequestSets.values) {
                val userTaskProgresses = outer.mTaskMerger.getPriorityData(taskProgresses)
                userId2TaskProgressList.addAll(userTaskProgresses)
            }

            // Null rather than an empty list is reported when nothing survives.
            if (userId2TaskProgressList.isEmpty()){
                res(null)
            } else {
                res(userId2TaskProgressList)
            }
        }
    }
}
