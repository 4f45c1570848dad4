/*
 * Registers a live query for _gh_op_task documents of the task's current shift name and date,
 * together with task.instanceGuid, and sends each update to ShiftLiveOpTaskCallback.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.LiveQueryManager
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

internal class ShiftLiveOpTaskQuery(private val task: CbDataSourceConsolidatedTask, val submitData: ShiftLiveSubmitter)
    : () -> Unit {

    override fun invoke() {

        // Unlike ShiftLiveTaskQuery, no filterInvalidTasks wrapper is applied here, and the
        // callback drops INVALID rows instead.
        LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
            DeQuery.from(task.cbHelper)
                .where("type", DbQuery.WHERE.EQUALS, "_gh_op_task")
                .and("shift", DbQuery.WHERE.EQUALS, task.mShiftName)
                .and("shiftDate", DbQuery.WHERE.EQUALS, task.mShiftDate)
                , CbTask::class.java, task.instanceGuid, ShiftLiveOpTaskCallback(this))

    }

}
