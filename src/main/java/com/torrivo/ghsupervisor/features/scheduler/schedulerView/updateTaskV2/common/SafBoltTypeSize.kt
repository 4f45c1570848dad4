/*
 * Holds a task's production quantities, bolt size and type options and progress entries as a
 * scheduler field. getObject takes the quantities from the CbTask, and the bolt lists and units
 * from the operations' activity data.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CBBoltSize
import com.torrivo.data.models.hogModels.CBBoltType
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask

data class SafBoltTypeSize(
    var plannedQuantity: Float?,
    var actualQuantity: Float?,
    var boltSize: List<CBBoltSize>?,
    var boltType: List<CBBoltType>?,
    val units: String?,
    var taskProgresses: List<CbTaskProgress>?
) : SchedulerActualField(title = "Production data") {

    companion object {

        fun getObject(
            task: CbTask,
            operations: CbOperations,
            taskProgresses: List<CbTaskProgress>?,
        ): SafBoltTypeSize = SafBoltTypeSize(
            plannedQuantity = task.plannedQuantity,
            actualQuantity = task.actualQuantity,
            boltSize = operations.activityData?.boltSize,
            boltType = operations.activityData?.boltType,
            units = operations.unit,
            taskProgresses = taskProgresses,
        )

    }

    /**
     * Unlike the mucking field, this needs both an actual quantity and at least one progress
     * entry; each entry then needs a non-empty quantity and type. Example: actualQuantity 3 with
     * an empty list gives false.
     */
    override fun isDataFilled(): Boolean = if(actualQuantity == null || taskProgresses.isNullOrEmpty()){
        false
    } else taskProgresses?.all {
        it.data?.quantity.isNullOrEmpty().not() && it.data?.type.isNullOrEmpty().not() &&
                it.data?.type.isNullOrEmpty().not()
    } ?: true

}
