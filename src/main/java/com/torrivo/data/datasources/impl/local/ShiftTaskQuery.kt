/*
 * Runs a one-shot query for _gh_task documents of the task's stored shift name and date, ordered
 * by descending updatedAt and wrapped in task.filterInvalidTasks, and feeds the rows through
 * ShiftTaskCallback into a ShiftSubmitter.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

internal class ShiftTaskQuery(private val task: CbDataSourceConsolidatedTask, val submitData: ShiftSubmitter)
    : () -> Unit {

    override fun invoke() {

        // Query tasks for the my shift
        task.filterInvalidTasks(DeQuery.from(task.cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_task")
            .and("shift", DbQuery.WHERE.EQUALS, task.mShiftName)
            .and("shiftDate", DbQuery.WHERE.EQUALS, task.mShiftDate)
            .orderBy("updatedAt", DbQuery.ORDER.DSC)).run(CbTask::class.java, ShiftTaskCallback(this))

    }


}
