/*
 * Registers a live query for _gh_task documents of the task's shift name and date, wrapped in
 * task.filterInvalidTasks, and sends each update to ShiftLiveTaskCallback.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.LiveQueryManager
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

/**
 * res is held here as well as inside submitData, because the callback calls it directly to report
 * null when no valid tasks remain or the query fails.
 */
internal class ShiftLiveTaskQuery(private val task: CbDataSourceConsolidatedTask, val res: (List<CbTask>?) -> Unit, val submitData: ShiftLiveSubmitter)
    : () -> Unit {

    override fun invoke() {

        LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
                // Query tasks for the my shift
                task.filterInvalidTasks(DeQuery.from(task.cbHelper)
                .where("type", DbQuery.WHERE.EQUALS, "_gh_task")
            .and("shift", DbQuery.WHERE.EQUALS, task.mShiftName)
            .and("shiftDate", DbQuery.WHERE.EQUALS, task.mShiftDate)), CbTask::class.java, task.instanceGuid, ShiftLiveTaskCallback(this))
    }
}
