/*
 * Looks up the "_gh_task" document whose _id equals taskId and hands the result to
 * GetConsolidatedTaskCallback, which calls opTask with the first match or res with null.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

internal class GetConsolidatedTaskRunner(
    val outer : CbDataSourceConsolidatedTask,
    val taskId: String,
    val opTask : (CbTask) -> Unit,
    val res : (CbTask?) -> Unit
): ()-> Unit{

    override fun invoke() {
        runQuery()
    }

    private fun runQuery() {
        // The query is passed through outer.filterInvalidTasks before it runs, and nothing is
        // fetched until the runner is invoked.
        val cbTaskQuery = outer.filterInvalidTasks(DeQuery.from(outer.cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_task")
            .and("_id", DbQuery.WHERE.EQUALS, taskId))
        cbTaskQuery.run(CbTask::class.java, GetConsolidatedTaskCallback(this))
    }

}
