/*
 * Forwards the updated location, or null, straight to a coroutine continuation so that a
 * suspending caller receives the callback's result.
 */
package com.torrivo.ghsupervisor.features.tasks.taskDetails

import com.torrivo.data.models.hogModels.CbLocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UpdateLocationCallback(private val continuation: Continuation<CbLocation?>) : (CbLocation?) -> Unit {

    override fun invoke(updatedLocation: CbLocation?) = continuation.resume(updatedLocation)

}
