/*
 * Runs ResolveEditBehaviour for a task and stores its result in the view model's mEditBehaviour,
 * overwriting it on each call.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.editTask

import com.torrivo.data.models.hogModels.CbTaskDefinition

class SetEditBehaviour(
    private val viewModel: EditTaskViewModel,
    private val initialSupportingTask: CbTaskDefinition?
) {

    suspend operator fun invoke(taskId: String) {

        viewModel.mEditBehaviour = ResolveEditBehaviour(viewModel, initialSupportingTask).invoke(taskId)
    }

}
