/*
 * Runs the view model's init inside showProgressWhile, so progress spans the whole initialization.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

private class SchedulerViewModelLaunch(private val model: SchedulerViewModel) {
  suspend fun run() {
    model.showProgressWhile {
      model.init()
    }
  }
}
