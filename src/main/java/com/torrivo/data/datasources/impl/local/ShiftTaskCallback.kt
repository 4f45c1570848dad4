/*
 * Passes the rows of the one-shot shift task query unchanged to the shift task list of the
 * ShiftSubmitter.
 */
package com.torrivo.data.datasources.impl.local

import android.util.Log
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

internal class ShiftTaskCallback(private val query: ShiftTaskQuery) : DeQuery.CbQueryCallback<CbTask> {

    override fun onResponse(responseList: MutableList<CbTask>) {
        // Unlike the op task callbacks, no INVALID check or type clearing is done here.
        query.submitData(responseList, null)
    }

    /**
     * A failure counts as no shift tasks, and is logged.
     */
    override fun onError(errorCode: Int, errorMessage: String) {
        // The empty list fills the shift task list, so the submitter still reports, here null.
        query.submitData(emptyList(), null)
        Log.e(CbDataSourceConsolidatedTask.TAG, "Failed to fetch CbOpTasks for shift. errorCode:$errorCode, errorMessage:$errorMessage.")
    }
}
