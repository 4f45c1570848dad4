/*
 * Handles a supporting-task pick by storing it on the view model, then applying its fields to the
 * observed task through SupportingTaskApplier.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbTask

private class SupportingTaskPicked(private val viewModel: SchedulerViewModel) : (CbTask?) -> Unit {
  override fun invoke(task: CbTask?) {
    // Stored before update runs, so the view model already holds the new pick while the task
    // changes.
    viewModel.mSupportingTask = task
    with(viewModel) {
      obsTask.update(SupportingTaskApplier(viewModel, task))
    }
  }
}
