/*
 * Turns a non-null value into " value at updatedAt" from the progress; null input returns null.
 */
package com.torrivo.ghsupervisor.features.tasks.taskDetails

import com.torrivo.data.models.CbTaskProgress

class TaskHistoryTimestamp(private val progress: CbTaskProgress) : (String?) -> String? {
    override fun invoke(value: String?): String? {
        return value?.let { " $it at ${progress.updatedAt}" }
    }
}
