/*
 * Holds one task row for the read-only list; taskId identifies the row when lists are diffed.
 */
package com.torrivo.ghsupervisor.features.scheduler.readOnlyTaskList

data class ReadOnlyTaskListData(
    val taskId: String,
    val operation: String,
    val status: String,
    val time: String?,
    val operator: String?,
    val equipment: String?,
    val metricsTitle: String?,
    val metricsValue: String?

)
