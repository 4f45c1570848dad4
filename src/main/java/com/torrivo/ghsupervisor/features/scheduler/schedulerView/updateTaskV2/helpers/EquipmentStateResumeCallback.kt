package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers

import com.torrivo.data.models.hogModels.CbEquipmentState
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Callback that resumes the suspended caller with Unit once the equipment state callback
 * fires. The [CbEquipmentState] passed to the callback is ignored.
 */
internal class EquipmentStateResumeCallback(
    private val continuation: Continuation<Unit>
) : (CbEquipmentState?) -> Unit {

    /**
     * Resumes as soon as the callback fires, null or not. The caller waits for completion, not for
     * the state.
     */
    override fun invoke(state: CbEquipmentState?) {
        continuation.resume(Unit)
    }
}
