package com.torrivo.data.datasources.impl.local

import android.util.Log
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

/**
 * There are two separate objects in couchbase - CbTask ("_gh_task" type) and CbOpTask.
 * We need to get the document for a taskId.
 * Then get the list of documents with the taskId as an attribute
 * Merge the data from the documents into CbTask object. And pass it back through the callback
 *
 */
internal class LiveTaskCallback(
    val submitData : LiveSubmitData,
    val res: (CbTask?) -> Unit,
    val taskId : String
) : DeQuery.CbQueryCallback<Any?>
{
	// Only the first match is kept. It goes to submitData, which waits for the op-task list before
	// merging.
	override fun onResponse(responseList: List<*>)
	{
        if(responseList.isNotEmpty()) {
            (responseList.first() as CbTask).run {
                this.type = null
                submitData.invoke(cbTask = this)
            }
        } else {
            // With no task document, res gets null directly and submitData is never called, so no
            // merge happens.
            res.invoke(null)
        }

	}

	override fun onError(errorCode: Int, errorMessage: String)
	{
		// An error also reports null through res and skips submitData.
		res.invoke(null)
		Log.e(CbDataSourceConsolidatedTask.TAG, "Failed to fetch CbOpTasks for $taskId. errorCode:$errorCode, errorMessage:$errorMessage.")
	}

}
