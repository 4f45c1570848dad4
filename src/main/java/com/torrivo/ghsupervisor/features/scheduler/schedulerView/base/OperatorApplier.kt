/*
 * Sets a task's operator from a picked user converted through getDefinition; a null user clears
 * the operator.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.CbUser
import com.torrivo.data.models.hogModels.getDefinition

private class OperatorApplier(private val user: CbUser?) : (CbTask) -> Unit {
  override fun invoke(task: CbTask) {
    task.operator = user?.getDefinition()
  }
}
