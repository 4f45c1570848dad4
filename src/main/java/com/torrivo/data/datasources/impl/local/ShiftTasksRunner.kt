/*
 * Queries the "_gh_task" documents for one shift and date and hands them to ShiftTasksCallback,
 * which drops INVALID tasks and forwards the rest to submitData, or null to res.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

internal class ShiftTasksRunner(
	val outer : CbDataSourceConsolidatedTask,
	val shiftName: String,
	val shiftDate: String,
	val res: (List<CbTask>?) -> Unit,
	val submitData: ShiftSubmitData,
): ()-> Unit{

    override fun invoke() {
        runQuery()
    }

    private fun runQuery() {
        // A task is returned only when both shift and shiftDate equal the given values, and
        // outer.filterInvalidTasks wraps the query before it runs.
        val cbTaskQuery = outer.filterInvalidTasks(DeQuery.from(outer.cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_task")
            .and("shift", DbQuery.WHERE.EQUALS, shiftName)
            .and("shiftDate", DbQuery.WHERE.EQUALS, shiftDate))
        cbTaskQuery.run(CbTask::class.java, ShiftTasksCallback(this))
    }

}
