/*
 * Runs a one-shot query for _gh_op_task documents of a given shift name and date, and sends the
 * result through GivenShiftCallback to the ShiftSubmitter it holds.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

internal class GivenShiftQuery(private val task: CbDataSourceConsolidatedTask, private val shiftName: String, val shiftDate: String, val submitData: ShiftSubmitter)
    : () -> Unit {

    override fun invoke() {

        // Shift name and date come from the constructor, not from task.
        DeQuery.from(task.cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_op_task")
            .and("shift", DbQuery.WHERE.EQUALS, shiftName)
            .and("shiftDate", DbQuery.WHERE.EQUALS, shiftDate).run(CbTask::class.java, GivenShiftCallback(this))
    }
}
