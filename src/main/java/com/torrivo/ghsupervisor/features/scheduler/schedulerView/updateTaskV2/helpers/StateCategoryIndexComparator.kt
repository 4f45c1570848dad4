/*
 * Sorts elements in ascending order of index by casting each one to
 * CBStateCategoryConfigurationDefinition; compare throws ClassCastException for an element of any
 * other type.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers

import com.torrivo.data.models.hogModels.CBStateCategoryConfigurationDefinition

class StateCategoryIndexComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as CBStateCategoryConfigurationDefinition).index,
            (o2 as CBStateCategoryConfigurationDefinition).index
        )
    }
}
