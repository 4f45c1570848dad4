/*
 * Adapts a callback that delivers a task list into coroutine resumption, passing the list, or
 * null, straight to the suspended caller.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class ShiftTasksResumeCallback(private val continuation: Continuation<List<CbTask>?>) :
  (List<CbTask>?) -> Unit {
  override fun invoke(tasks: List<CbTask>?) {
    continuation.resume(tasks)
  }
}
