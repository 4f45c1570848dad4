/*
 * Receives the op tasks found for the supporting tasks in taskList. When any are found, the task
 * list and the op tasks go to the handler's submitData to be merged; when none are found or the
 * query fails, handler.res gets the supporting tasks unmerged, and a failure is also logged.
 */
package com.torrivo.data.datasources.impl.local

import android.util.Log
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

internal class SupportingTasksCallback(
    private val handler: SupportingTasksQueryHandler,
    private val taskList: List<CbTask>
) : DeQuery.CbQueryCallback<Any?> {
    override fun onResponse(responseList: List<Any?>) {
        if (responseList.isNotEmpty()) {
            responseList.forEach {
                // Clear the type of the supporting op tasks before merging
                (it as CbTask).type = null
            }

            handler.submitData.invoke(taskList, responseList as List<CbTask>)
        } else {
            handler.res(taskList)
        }
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        Log.e(CbDataSourceConsolidatedTask.TAG, "Failed to CbOpTask supporting tasks for ${handler.taskId}. " +
                "errorCode=$errorCode errorMessage=$errorMessage.")
        handler.res(taskList)
    }
}
