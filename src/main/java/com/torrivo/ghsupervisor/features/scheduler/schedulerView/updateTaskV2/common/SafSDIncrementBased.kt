/*
 * Holds an SD increment-based task's planned and actual quantities, the operation's unit and the
 * task's material as a "Production data" field.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

import com.torrivo.data.models.hogModels.CbMaterialDefinition
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask

/**
 * schedulerActualField of sd increment based.
 */
data class SafSDIncrementBased(
    var plannedQuantity: Float?,
    var actualCount: Float?,
    val units: String?,
    val material: CbMaterialDefinition?
): SchedulerActualField(title = "Production data") {

    companion object {
        /**
         * create object of sd increment based.
         */
        fun getObject(task: CbTask, operations: CbOperations): SafSDIncrementBased {
            return SafSDIncrementBased(
                plannedQuantity = task.plannedQuantity,
                actualCount = task.actualQuantity,
                units = operations.unit,
                material = task.material
            )
        }
    }

    /**
     * Filled once an actual count is set, zero included; planned quantity and material are not
     * checked.
     */
    override fun isDataFilled()  = actualCount != null

}
