package com.torrivo.data.datasources.impl.local

import android.util.Log
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

/**
 * There are two separate objects in couchbase - CbTask ("_gh_task" type) and CbOpTask.
 * We need to get the document for a taskId.
 * Then get the list of documents with the taskId as an attribute
 * Merge the data from the documents into CbTask object. And pass it back through the callback
 */
internal class LiveTaskListCallback(val submitData : LiveSubmitData,val taskId : String) : DeQuery.CbQueryCallback<Any?>
{
	override fun onResponse(responseList: List<*>)
	{
        responseList.map{
            (it as CbTask).type = null
        }
        // The list is passed on even when it is empty, so a task with no op tasks is still merged.
        submitData.invoke(cbTaskList = responseList as List<CbTask>)
	}

	override fun onError(errorCode: Int, errorMessage: String)
	{
        // An error counts as an empty op-task list, so the merge still runs once the task has
        // arrived.
        submitData.invoke(cbTaskList = emptyList())
		Log.e(CbDataSourceConsolidatedTask.TAG, "Failed to fetch CbOpTasks for $taskId. errorCode:$errorCode, errorMessage:$errorMessage.")
	}

}
