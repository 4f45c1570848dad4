package com.torrivo.data.datasources.impl.local

import android.util.Log
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

internal class ConsolidatedTaskCallback(
    private val handler: ConsolidatedTaskHandler,
    private val task: CbTask
): DeQuery.CbQueryCallback<Any?> {

    /**
     * On success res is called once, with either the merged task or the original task.
     */
    override fun onResponse(responseList: List<Any?>) {
        responseList.forEach {
            // Clear the type of the op tasks before merging
            (it as CbTask).type = null
        }

        // With no op tasks the task is returned as is, without calling the merger.
        if (responseList.isEmpty()) {
            handler.res(task)
        } else {
            val consolidatedTask = handler.outer.mTaskMerger.mergeData(task, responseList as List<CbTask>)
            handler.res(consolidatedTask)
        }
    }

    /**
     * Errors are only logged; res is not invoked on this path.
     */
    override fun onError(errorCode: Int, errorMessage: String) {
        Log.e(
            CbDataSourceConsolidatedTask.TAG,
            "Failed to fetch CbOpTasks for ${handler.taskId}. " +
                    "errorCode:$errorCode, errorMessage:$errorMessage."
        )
    }
}
