/*
 * Gathers a task's drill-hole production data. Planned quantity, planned round depth and actual
 * count come from the CbTask, round depths and unit come from the operation, and task progress
 * entries come from the caller. isDataFilled weighs the count against those entries.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CBRoundDepth
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask

/**
 * schedulerActualField of cb count drill holes.
 */
data class SafDrillHoles(
    var plannedQuantity: Float?,
    var plannedDepthOfTHeRound: Float?,
    var actualCount: Float?,
    var depthOfTheRound: List<CBRoundDepth>?,
    val units: String?,
    var taskProgresses: List<CbTaskProgress>?,
): SchedulerActualField(title = "Production data") {

    companion object {
        /**
         * Create count drill holes object from operations and tasks.
         */
        fun getObject(task: CbTask,
                      operations: CbOperations,
                      taskProgresses: List<CbTaskProgress>?): SafDrillHoles {
            return SafDrillHoles(
                plannedQuantity = task.plannedQuantity,
                plannedDepthOfTHeRound = task.plannedDrillFeetToAdvance,
                actualCount = task.actualQuantity,
                depthOfTheRound = operations.activityData?.roundDepth,
                units = operations.unit,
                taskProgresses = taskProgresses
            )
        }
    }

    /**
     * Needs an actual count or at least one progress entry, and every entry must have a hole type
     * and quantity; a null list skips that second check. Example: count 12 with an empty list
     * gives true, while no count and one entry lacking a quantity gives false.
     */
    override fun isDataFilled() = (actualCount != null || !taskProgresses.isNullOrEmpty())
            && taskProgresses?.all {
        !it.data?.holeType.isNullOrEmpty() && !it.data?.quantity.isNullOrEmpty()
    } ?: true

}
