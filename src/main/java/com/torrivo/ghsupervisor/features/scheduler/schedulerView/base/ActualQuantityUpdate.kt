/*
 * Writes the actual quantity text onto a task, converted to a number through toSafeFloat, when
 * obsTask.update applies it.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.ghsupervisor.common.toSafeFloat

class ActualQuantityUpdate(val t: String?): ((CbTask) -> Unit) {
    override fun invoke(task: CbTask) {
        task.actualQuantity = t.toSafeFloat()
    }
}
