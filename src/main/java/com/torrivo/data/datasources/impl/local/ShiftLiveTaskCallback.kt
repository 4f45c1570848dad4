package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

internal class ShiftLiveTaskCallback(private val query: ShiftLiveTaskQuery) : DeQuery.CbQueryCallback<CbTask> {
    override fun onResponse(responseList: MutableList<CbTask>) {
        val taskList = mutableListOf<CbTask>()
        responseList.forEach { task ->
            if(task.status != "INVALID") {
                taskList.add(task)
            }
        }
        // With no valid tasks, the submitter is bypassed and null is reported directly, leaving
        // any previously stored task list in place.
        if(taskList.isEmpty()) {
            query.res(null)
        } else {
            taskList.onEach { task ->
                task.type=null
            }
            query.submitData(taskList, null)
        }
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        query.res(null)
    }
}
