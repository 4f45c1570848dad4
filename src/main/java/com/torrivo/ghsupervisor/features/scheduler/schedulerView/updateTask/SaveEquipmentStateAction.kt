/*
 * Turns the repository's callback-based saveEquipmentState into a suspend call that returns the
 * saved state.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import com.torrivo.data.models.hogModels.CbEquipmentState
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class SaveEquipmentStateAction(private val model: UpdateTaskViewModel) {
    suspend operator fun invoke(equipmentState: CbEquipmentState): CbEquipmentState {

        return suspendCoroutine { continuation ->
            model.repoEquipment.saveEquipmentState(equipmentState) { state ->
                state ?: run { throw AssertionError("Failed to save Equipment State : $equipmentState.") }
                continuation.resume(state)
            }

        }

    }
}
