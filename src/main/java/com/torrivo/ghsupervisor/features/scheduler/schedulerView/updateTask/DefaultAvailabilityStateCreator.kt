/*
 * Acts as a callback that receives the equipment state configurations, picks a default state and
 * reason through DefaultStateConfigFinder, builds a started equipment state for the task's
 * equipment, and saves it on the model's IO scope. It resumes the waiting continuation in three
 * cases: when the list is null, when no default is found, or after the save returns. Either way,
 * the suspended caller then carries on.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import com.torrivo.data.models.hogModels.CBEquipmentStateConfiguration
import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.data.models.hogModels.CbEquipmentStateConfigDefinition
import com.torrivo.data.models.hogModels.CbOpTask
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DefaultAvailabilityStateCreator(
    private val continuation: Continuation<Unit>,
    private val model: UpdateTaskViewModel,
    private val task: CbOpTask,
    private val saveEquipmentState: SaveEquipmentStateAction
) : (List<CBEquipmentStateConfiguration>?) -> Unit {
    override fun invoke(equipmentStateConfigurationList: List<CBEquipmentStateConfiguration>?) {
        // A null list leaves nothing to choose from, so the caller is released without saving any
        // state.
        val equipmentStateConfigurationList = equipmentStateConfigurationList ?: run {
            continuation.resume(Unit)
            return // Exit if no equipment state configurations are found
        }

        // Find the default equipment state configuration
        val stateConfig = DefaultStateConfigFinder(equipmentStateConfigurationList)
            ?: run {
                // No configuration has a subcategory applicable to TASK_END, so the caller resumes
                // again with nothing saved.
                continuation.resume(Unit)
                return
            }

        // The pair's first value supplies the state definition and its second supplies the reason.
        // start, createdAt and updatedAt each read the clock separately, so they can differ
        // slightly.
        val state = CbEquipmentState().apply {
            equipment = task.equipment
            reason = stateConfig.second
            start = getCurrentDateInServerFormat()
            startedBy = task.owner
            this.state = CbEquipmentStateConfigDefinition(
               stateConfig.first.id, stateConfig.first.state, stateConfig.first.stateCategory, stateConfig.first.color
            )
            status = "START"
            shiftDate = task.shiftDate
            shift = task.shift
            refId = task.parentId
            createdAt = getCurrentDateInServerFormat()
            updatedAt = getCurrentDateInServerFormat()
        }

        // The continuation resumes only after saveEquipmentState returns, so the caller does not
        // move on before the state is stored.
        model.ioScope.launch {
            saveEquipmentState(state)
            continuation.resume(Unit)
        }

    }
}
