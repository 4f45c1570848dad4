/*
 * Receives the supporting tasks found for taskId and starts the second step of the lookup: the
 * tasks, with their type cleared, go to SupportingTasksQueryHandler, which fetches their op tasks.
 * An empty result or a failed query ends the chain at once with res(null), and a failure is also
 * logged.
 */
package com.torrivo.data.datasources.impl.local

import android.util.Log
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

internal class SupportingTaskFetchCallback(
    private val getOpTaskList: SupportingTasksQueryHandler,
    private val res: (taskList: List<CbTask>?) -> Unit,
    private val taskId: String
) : DeQuery.CbQueryCallback<Any?> {
    override fun onResponse(responseList: List<Any?>) {
        if (responseList.isNotEmpty()) {
            responseList.forEach {
                // Clear the type of the supporting tasks
                (it as CbTask).type = null
            }

            getOpTaskList.invoke(responseList as List<CbTask>)
        } else {
            res(null)
        }
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        Log.e(CbDataSourceConsolidatedTask.TAG, "Failed to fetch supporting CbTask for $taskId. " +
                "errorCode=$errorCode errorMessage=$errorMessage.")
        res(null)
    }
}
