/*
 * Filters the rows from a GivenShiftQuery and passes them to that query's ShiftSubmitter as the op
 * task list, leaving the shift task list untouched.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

internal class GivenShiftCallback(private val query: GivenShiftQuery) : DeQuery.CbQueryCallback<CbTask> {
    override fun onResponse(responseList: MutableList<CbTask>) {
        val tasksList = mutableListOf<CbTask>()
        responseList.forEach { task ->
            if(task.status != "INVALID") {
                tasksList.add(task)
            }
        }
        // An empty result or an error still submits an empty list, so the submitter is not left
        // waiting for the op task list.
        if(tasksList.isEmpty()) query.submitData(null, emptyList())
        else {
            tasksList.onEach { task ->
                task.type=null
            }
            query.submitData(null, tasksList)
        }
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        query.submitData(null, emptyList())
    }
}
