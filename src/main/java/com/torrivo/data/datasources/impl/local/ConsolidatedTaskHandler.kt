/*
 * Serves as a (CbTask) -> Unit: invoking it with a task queries the op tasks whose parentId equals
 * taskId and passes both to ConsolidatedTaskCallback, which merges them and reports through res.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

internal class ConsolidatedTaskHandler(
    val outer: CbDataSourceConsolidatedTask,
    val taskId: String,
    val res: (CbTask) -> Unit
) : (CbTask) -> Unit {
    override fun invoke(task: CbTask) {
        val cbOpTaskQuery =  DeQuery.from(outer.cbHelper).where(
                "type", DbQuery.WHERE.EQUALS, "_gh_op_task")
                .and("parentId", DbQuery.WHERE.EQUALS, taskId)

        cbOpTaskQuery.run(CbTask::class.java, ConsolidatedTaskCallback(this, task))
    }
}
