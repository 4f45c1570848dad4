/*
 * Copies the supervisor notes text onto a task as is, with no conversion.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbTask

class SupervisorNotesUpdate(val t: String?): ((CbTask) -> Unit) {
    override fun invoke(task: CbTask) {
        task.supervisorNotes = t
    }
}
