/*
 * Runs a one-shot query for _gh_op_task documents that match the task's stored shift name and
 * date, and feeds the rows through ShiftOpTaskCallback into a ShiftSubmitter.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

internal class ShiftOpTaskQuery(private val task: CbDataSourceConsolidatedTask, val submitData: ShiftSubmitter)
    : () -> Unit {

    override fun invoke() {

        DeQuery.from(task.cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_op_task")
            .and("shift", DbQuery.WHERE.EQUALS, task.mShiftName)
            .and("shiftDate", DbQuery.WHERE.EQUALS, task.mShiftDate)
            .run(CbTask::class.java, ShiftOpTaskCallback(this))

    }

}
