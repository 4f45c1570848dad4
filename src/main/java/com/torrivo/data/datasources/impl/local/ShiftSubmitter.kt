/*
 * Collects the shift task and op task lists from two separate queries and reports one combined
 * result through res once both have arrived.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbTask
import kotlin.jvm.internal.Ref

internal class ShiftSubmitter(private val task: CbDataSourceConsolidatedTask, private val tasksRef: Ref.ObjectRef<List<CbTask>?>, private val opTasksRef: Ref.ObjectRef<List<CbTask>?>, private val res: (List<CbTask>?) -> Unit) {

    operator fun invoke(list: List<CbTask>? = null, list1: List<CbTask>? = null) {
        // Copies are stored, so later changes to the caller's list do not reach the refs.
        list?.let { tasksRef.element = it.toMutableList() }
        list1?.let { opTasksRef.element = it.toMutableList() }
        // Nothing is reported until both lists have arrived. No shift tasks gives null even when
        // op tasks exist.
        val tasks = tasksRef.element ?: return
        val opTasks = opTasksRef.element ?: return
        // Example: 3 tasks with no op tasks are reported as they are, without calling mergeData,
        // and 3 tasks with 2 op tasks report the result of mergeData.
        if(tasks.isNotEmpty() && opTasks.isEmpty())
            res(tasks)
        else if (tasks.isNotEmpty() && opTasks.isNotEmpty())
            res(task.mTaskMerger.mergeData(tasks, opTasks))
        else
            res(null)

    }
}
