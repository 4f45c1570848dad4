/*
 * Turns a callback that delivers a saved consumable, or null, into resuming a suspended coroutine
 * with that value; a second invocation throws.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import com.torrivo.data.models.hogModels.CbConsumable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SaveConsumableLambda(
    private val continuation: Continuation<CbConsumable?>
) : (CbConsumable?) -> Unit {
    override fun invoke(result: CbConsumable?) {
        continuation.resume(result)
    }
}
