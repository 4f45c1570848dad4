/*
 * Callback pair taking a selected task id or a changed row list.
 */
package com.torrivo.ghsupervisor.features.tasks

interface ItemSelectedLocation {
    fun onSelect(tskId: String)
    fun dataChanged(list : List<TasksDisplayModel>)
}
