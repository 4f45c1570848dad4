/*
 * Handles each update of the live op task query by dropping INVALID rows, clearing type on the
 * rest, and passing them to the ShiftLiveSubmitter as the op task list.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

internal class ShiftLiveOpTaskCallback(private val query: ShiftLiveOpTaskQuery) : DeQuery.CbQueryCallback<CbTask> {
    override fun onResponse(responseList: MutableList<CbTask>) {
        val tasksList = mutableListOf<CbTask>()
        responseList.forEach { task ->
            if(task.status != "INVALID") {
                tasksList.add(task)
            }
        }
        // An empty result or an error still stores an empty op task list, so a merge can run once
        // shift tasks are present.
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
