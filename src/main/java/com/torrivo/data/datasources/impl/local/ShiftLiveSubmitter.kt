/*
 * Keeps the latest live shift task and op task lists and reports their merge through res.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbTask
import kotlin.jvm.internal.Ref

/**
 * tasksRef is public because ShiftLiveTaskCallback writes it directly to clear it.
 */
internal class ShiftLiveSubmitter(private val task: CbDataSourceConsolidatedTask, val tasksRef: Ref.ObjectRef<List<CbTask>?>, private val opTasksRef: Ref.ObjectRef<List<CbTask>?>, private val res: (List<CbTask>?) -> Unit) {
    /**
     * Each call replaces only the lists that are non-null, and the merge runs only when both refs
     * hold a list.
     */
    operator fun invoke(list: List<CbTask>? = null, list1: List<CbTask>? = null) {
        list?.let { tasksRef.element = it }
        list1?.let { opTasksRef.element = it }
        tasksRef.element?.let { t ->
            opTasksRef.element?.let { opT ->
                res(task.mTaskMerger.mergeData(t, opT))
            }
        }
    }

}
