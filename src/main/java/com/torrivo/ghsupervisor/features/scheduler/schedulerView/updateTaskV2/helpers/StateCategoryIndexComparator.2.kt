package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers

import com.torrivo.data.models.hogModels.CBStateCategoryConfigurationDefinition
import kotlin.comparisons.compareValues

internal class StateCategoryIndexComparator<T> : Comparator<T> {
    /**
     * Every element must be a CBStateCategoryConfigurationDefinition, or the cast throws
     * ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (a as CBStateCategoryConfigurationDefinition).index,
        (b as CBStateCategoryConfigurationDefinition).index,
    )
}
