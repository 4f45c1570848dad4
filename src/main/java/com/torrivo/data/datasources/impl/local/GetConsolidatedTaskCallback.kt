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
internal class GetConsolidatedTaskCallback(val runner : GetConsolidatedTaskRunner) : DeQuery.CbQueryCallback<Any?>
{
	// Only the first match is used. An empty list calls neither opTask nor res, so the caller gets
	// no callback at all.
	override fun onResponse(responseList: List<*>)
	{
        (responseList.firstOrNull() as CbTask?)?.run {
            this.type = null
            runner.opTask.invoke(this)
        }

	}

	override fun onError(errorCode: Int, errorMessage: String)
	{
		// On error, res receives null and the task never reaches opTask.
		runner.res.invoke(null)
		Log.e(CbDataSourceConsolidatedTask.TAG, "Failed to fetch CbOpTasks for ${runner.taskId}. errorCode:$errorCode, errorMessage:$errorMessage.")
	}

}
