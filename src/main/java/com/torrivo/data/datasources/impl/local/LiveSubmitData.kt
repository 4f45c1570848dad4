/*
 * Joins two results that arrive in separate calls, a task and its op-task list, by storing each in
 * a shared Ref and sending their merge to res.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbTask
import kotlin.jvm.internal.Ref

internal class LiveSubmitData(val outer : CbDataSourceConsolidatedTask, val mTask: Ref.ObjectRef<CbTask?>,val mOpTaskList: Ref.ObjectRef<List<CbTask>?>,val res:  (CbTask?) -> Unit) {

    operator fun invoke(cbTask: CbTask? = null, cbTaskList : List<CbTask>? = null) {
        cbTask?.run {
            mTask.element = this
        }
        cbTaskList?.run {
            mOpTaskList.element = this
        }
        // Nothing is sent until both Refs are set; after that, any later call merges and calls res
        // again.
        mTask.element?.run {
            mOpTaskList.element?.run {
                res.invoke(outer.mTaskMerger.mergeData(mTask.element!!, mOpTaskList.element!!))
            }
        }
    }

}
