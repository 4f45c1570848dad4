/*
 * Picks how a task edit behaves by checking, in order, the supporting task passed in, the
 * operation configuration, then the task's existing supporting tasks. Only the last case changes
 * the view model, filling and posting its supporting equipment list.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.editTask

import com.torrivo.data.models.hogModels.CbTaskDefinition
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.EDIT_BEHAVIOUR

/**
 * [initialSupportingTask] is the supporting task of the task being edited.
 */
class ResolveEditBehaviour(
    private val viewModel: EditTaskViewModel,
    private val initialSupportingTask: CbTaskDefinition?
) {

    suspend operator fun invoke(taskId: String): EDIT_BEHAVIOUR {

        val tmpSupportingTask = initialSupportingTask

        // Any non-blank supporting task id wins before the view model is consulted.
        if (tmpSupportingTask?.id.isNullOrBlank().not()) {

            return EDIT_BEHAVIOUR.SECONDARY_SUPPORTING
        } else {

            val tmpDefinition = viewModel.getCurrentOperationConfiguration(taskId)

            if (tmpDefinition?.supportingOperations.isNullOrEmpty().not()) {

                return EDIT_BEHAVIOUR.SECONDARY_INDEPENDENT
            } else {

                // Queried with the view model's own taskId; a null or empty result gives
                // PRIMARY_INDEPENDENT.
                viewModel.getExistingSupportingTasksForTask(viewModel.taskId)?.let {

                    if (it.isNotEmpty()) {

                        // Appends to the existing list, then posts the whole list to observers.
                        viewModel.mListOfInitialSupportingEquipments.addAll(it.map { support-> support.equipment!! })
                        viewModel.obsSupportingEquipmentList.postValue(viewModel.mListOfInitialSupportingEquipments)

                        return EDIT_BEHAVIOUR.PRIMARY_SUPPORTED
                    } else {

                        return EDIT_BEHAVIOUR.PRIMARY_INDEPENDENT
                    }
                } ?: return EDIT_BEHAVIOUR.PRIMARY_INDEPENDENT
            }
        }
    }

}
