/*
 * Turns a non-null value into " value operation" using the progress's task operation; null stays
 * null.
 */
package com.torrivo.ghsupervisor.features.tasks.taskDetails

import com.torrivo.data.models.CbTaskProgress

class TaskHistoryMessage(private val progress: CbTaskProgress) : (String?) -> String? {
    override fun invoke(value: String?): String? {
        return value?.let { " $it ${progress.task?.operation}" }
    }
}
