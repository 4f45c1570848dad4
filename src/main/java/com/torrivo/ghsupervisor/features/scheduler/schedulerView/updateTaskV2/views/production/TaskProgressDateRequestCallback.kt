/*
 * Lets a view ask for a date for one task progress, by its id.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production

interface TaskProgressDateRequestCallback {
    fun onDateRequested(taskProgressId: String)
}
