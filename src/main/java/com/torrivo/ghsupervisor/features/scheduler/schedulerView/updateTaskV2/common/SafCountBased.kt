/*
 * Wraps a count-based task's planned and actual quantities, plus the operation's unit, as a
 * "Production data" field, built from a CbTask and its CbOperations through getObject.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask

/**
 * schedulerActualField of cb count based.
 */
data class SafCountBased(
    var plannedQuantity: Float?,
    var actualCount: Float?,
    val units: String?
): SchedulerActualField(title = "Production data") {

    companion object {
        /**
         * create SafCountBased object from operation and tasks.
         */
        fun getObject(task: CbTask, operations: CbOperations): SafCountBased {
            return SafCountBased(
                plannedQuantity = task.plannedQuantity,
                actualCount = task.actualQuantity,
                operations.unit
            )
        }
    }

    /**
     * Only a null actual count fails; a zero count already counts as filled.
     */
    override fun isDataFilled()  = actualCount != null

}
