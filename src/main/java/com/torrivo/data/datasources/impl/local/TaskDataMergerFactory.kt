/*
 * Supplies a new TaskDataMerger on each call, as a function object.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.TaskDataMerger

internal object TaskDataMergerFactory : () -> TaskDataMerger {
    override fun invoke(): TaskDataMerger {
        return TaskDataMerger()
    }
}
