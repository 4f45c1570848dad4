package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

/**
 * Receives the CbTask ("_gh_task" type) documents of a shift.
 * Tasks with the status "INVALID" are dropped, the rest are passed on to be merged with their CbOpTasks.
 *
 */
internal class ShiftTasksCallback(val runner : ShiftTasksRunner) : DeQuery.CbQueryCallback<Any?>
{
	// Tasks with status "INVALID" are dropped. If none remain, res gets null and submitData is not
	// called, so no merge happens.
	override fun onResponse(responseList: List<*>)
	{
        (responseList as List<CbTask>)
            .filter { it.status != "INVALID" }
            .takeIf { it.isNotEmpty() }
            ?.run {
                this.map{ task ->
                    task.type = null
                }
                runner.submitData.invoke(cbTaskList = this)
            } ?: runner.res.invoke(null)

	}

	// On error res gets null and the task list stays unset, so no merge follows.
	override fun onError(errorCode: Int, errorMessage: String) {
		runner.res.invoke(null)
	}
}
