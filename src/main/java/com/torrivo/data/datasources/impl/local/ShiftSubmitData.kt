/*
 * Collects a shift's task list and op-task list, which arrive through separate invoke calls, in
 * two shared Refs and passes their merge to res.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbTask
import kotlin.jvm.internal.Ref

internal class ShiftSubmitData(val outer : CbDataSourceConsolidatedTask,val mListOfTasks: Ref.ObjectRef<List<CbTask>?>,val mListOfOpTask: Ref.ObjectRef<List<CbTask>?>, val res:  (List<CbTask>?) -> Unit) {

    operator fun invoke(cbTaskList : List<CbTask>? = null, cbOPTaskList: List<CbTask>? = null) {

        cbTaskList?.run {
            mListOfTasks.element = this
        }
        cbOPTaskList?.run {
            mListOfOpTask.element = this
        }
        // Fires only once both lists are stored; for example, cbTaskList stored first waits
        // silently until cbOPTaskList arrives. An empty list still counts as present.
        mListOfTasks.element?.run {
            mListOfOpTask.element?.run {
                res.invoke(outer.mTaskMerger.mergeData(mListOfTasks.element!!, mListOfOpTask.element!!))
            }
        }
    }

}
