/*
 * Routes a task progress query result for taskId: an empty result or an error gives res null,
 * otherwise the list goes to HandleTaskProgresses, which filters and prioritises it before calling
 * its own res.
 */
package com.torrivo.data.datasources.impl.local

import android.util.Log
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

internal class TaskProgressesCallback(
    val res: (List<CbTaskProgress>?) -> Unit,
    val handleTaskProgresses: HandleTaskProgresses,
    val taskId : String) : DeQuery.CbQueryCallback<Any?> {

    override fun onResponse(responseList: List<*>) {
        // An empty result reaches res directly here rather than going through the filter and
        // merger.
        if(responseList.isEmpty()) {
            res.invoke(null)
        } else {
            (responseList as List<CbTaskProgress>).run(handleTaskProgresses::invoke)
        }

    }

    override fun onError(errorCode: Int, errorMessage: String) {
        res.invoke(null)
        Log.e(CbDataSourceConsolidatedTask.TAG, "Failed to fetch consolidated CbTaskProgress list fot $taskId. errorCode:$errorCode errorMessage:$errorMessage.")
    }

}
