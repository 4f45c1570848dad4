/*
 * Given supporting tasks, runs one query for all op tasks whose parentId is any of their ids and
 * hands the result, along with the tasks, to SupportingTasksCallback.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

internal class SupportingTasksQueryHandler(
    val outer: CbDataSourceConsolidatedTask,
    val submitData: SupportingTasksMergeHandler,
    val res: (taskList: List<CbTask>?) -> Unit,
    val taskId: String
) : (List<CbTask>) -> Unit {
    override fun invoke(taskList: List<CbTask>) {
        // Every task must have an _id; the !! throws otherwise.
        val taskIds = taskList.map {
            it._id!!
        }
        val supportingTasksQuery =
            DeQuery.from(outer.cbHelper).where("type", DbQuery.WHERE.EQUALS, "_gh_op_task")
                .and("parentId", DbQuery.WHERE.IN, taskIds)

        supportingTasksQuery.run(CbTask::class.java, SupportingTasksCallback(this, taskList))
    }
}
