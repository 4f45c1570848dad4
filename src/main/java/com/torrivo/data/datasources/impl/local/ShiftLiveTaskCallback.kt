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
        // With no valid tasks, null is reported directly, and the stored task list is emptied so
        // that a later op task update does not bring back the old tasks.
        if(taskList.isEmpty()) {
            query.submitData.tasksRef.element = taskList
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
