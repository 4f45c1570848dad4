/*
 * Holds one task history entry, and its id identifies rows when the list is diffed.
 */
package com.torrivo.ghsupervisor.features.tasks.taskDetails

data class TaskHistoryData(
        val id: String,
        val message: String,
        val timeStamp: String,
        val updatedBy: String)
