package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbTask
import kotlin.jvm.internal.Ref

internal class ShiftSubmitter(private val task: CbDataSourceConsolidatedTask, private val tasksRef: Ref.ObjectRef<List<CbTask>?>, private val opTasksRef: Ref.ObjectRef<List<CbTask>?>, private val res: (List<CbTask>?) -> Unit) {

    /**
     * A null argument keeps the stored list, so each query can report its half separately.
     */
    operator fun invoke(list: List<CbTask>? = null, list1: List<CbTask>? = null) {
        list?.let { tasksRef.element = it.toMutableList() }
        list1?.let { opTasksRef.element = it.toMutableList() }
        // Both refs must hold a list here or !! throws. No shift tasks gives null even when op
        // tasks exist.
        if(tasksRef.element!!.isNotEmpty() && opTasksRef.element!!.isEmpty())
            res(tasksRef.element)
        else if (tasksRef.element!!.isNotEmpty() && opTasksRef.element!!.isNotEmpty())
            res(task.mTaskMerger.mergeData(tasksRef.element!!, opTasksRef.element!!))
        else
            res(null)

    }
}
