package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers

import com.torrivo.data.models.hogModels.CbConsumable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Callback that resumes the suspended caller with Unit once the consumable callback fires.
 * The consumable passed to the callback is ignored.
 */
internal class ConsumablesResumeCallback(
    private val continuation: Continuation<Unit>
) : (CbConsumable?) -> Unit {

    /**
     * Resumes whether or not the consumable is null. The callback must fire only once, because a
     * second resume on the same continuation throws IllegalStateException.
     */
    override fun invoke(consumable: CbConsumable?) {
        continuation.resume(Unit)
    }
}
