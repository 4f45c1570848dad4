/*
 * Returns the quantity still left for a split task: planned minus actual, never below zero.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import com.torrivo.data.models.hogModels.CbTask

internal class SplitTaskQuantityCalculator(private val task: CbTask) : () -> Float {
    override fun invoke(): Float {
        // Missing values count as zero. For example, planned 10 with actual null gives 10, and
        // planned 4 with actual 6 gives 0.
        val plannedQuantity = task.plannedQuantity ?: 0.0f
        val actualQuantity = task.actualQuantity ?: 0.0f
        val quantityDifference = plannedQuantity - actualQuantity
        return if (quantityDifference > 0) quantityDifference else 0.0f
    }

}
