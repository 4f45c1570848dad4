package com.torrivo.ghsupervisor.features.tasks.taskDetails

import com.torrivo.data.models.hogModels.CbEquipmentState
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Fetches the latest state for a piece of equipment as a suspending call,
 * bridging the repository's callback-based lookup with `suspendCoroutine`.
 */
class EquipmentStateFetcher(private val viewModel: TaskDetailsViewModel) {
    /**
     * Suspends until the repository callback fires. If it never fires, the caller stays suspended.
     * A second callback would throw IllegalStateException on resume.
     */
    suspend operator fun invoke(equipmentId: String): CbEquipmentState? =
        suspendCoroutine { continuation ->
            viewModel.repoEquipment.getLatestEquipmentState(equipmentId, false) { state ->
                continuation.resume(state)
            }
        }
}
