/*
 * Passes the rows of the one-shot op task query, with type cleared, to the op task list of the
 * ShiftSubmitter.
 */
package com.torrivo.data.datasources.impl.local

import android.util.Log
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

internal class ShiftOpTaskCallback(private val query: ShiftOpTaskQuery) : DeQuery.CbQueryCallback<CbTask> {

    override fun onResponse(responseList: MutableList<CbTask>) {
        // All rows are passed on, including any with status INVALID, unlike GivenShiftCallback.
        responseList.onEach { task ->
            task.type=null
        }
        query.submitData(null, responseList)
    }

    /**
     * A failure counts as no op tasks, and is logged.
     */
    override fun onError(errorCode: Int, errorMessage: String) {
        // The empty list fills the op task list, so the submitter can still report once shift
        // tasks arrive.
        query.submitData(null, emptyList())
        Log.e(CbDataSourceConsolidatedTask.TAG, "Failed to fetch CbOpTasks for shift. errorCode:$errorCode, errorMessage:$errorMessage.")
    }
}
