/*
 * Bridges a callback that delivers an operations configuration to a coroutine continuation, which
 * is either resumed with the configuration or failed.
 */
package com.torrivo.ghsupervisor.features.tasks.taskDetails

import com.torrivo.data.models.hogModels.CbOperations
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class OperationsConfigurationCallback(
        private val continuation: Continuation<CbOperations>,
        private val model: TaskDetailsViewModel,
        private val operation: String) : (CbOperations?) -> Unit {

    /**
     * The suspended caller sees the AssertionError thrown at its suspension point, and a
     * continuation may be resumed only once per request.
     */
    override fun invoke(operations: CbOperations?) {
        // A null configuration resumes the continuation with an error.
        operations ?: return continuation.resumeWithException(AssertionError("Failed to fetch operations configuration for $operation.`"))
        continuation.resume(operations)
    }
}
