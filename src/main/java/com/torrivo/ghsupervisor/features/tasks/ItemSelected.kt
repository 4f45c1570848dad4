/*
 * Callback that receives the task id of a selected row.
 */
package com.torrivo.ghsupervisor.features.tasks

interface ItemSelected {
    fun onSelect(tskId: String)
}
