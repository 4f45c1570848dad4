/*
 * Copies the notes text onto a task as is, with no conversion.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbTask

class NotesUpdate(val t: String?): ((CbTask) -> Unit) {
    override fun invoke(task: CbTask) {
        task.notes = t
    }
}
