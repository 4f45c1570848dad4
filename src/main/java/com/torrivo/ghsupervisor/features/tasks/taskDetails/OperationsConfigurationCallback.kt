package com.torrivo.ghsupervisor.features.tasks.taskDetails

import com.torrivo.data.models.hogModels.CbOperations
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OperationsConfigurationCallback(
        private val continuation: Continuation<CbOperations>,
        private val model: TaskDetailsViewModel,
        private val operation: String) : (CbOperations?) -> Unit {

    override fun invoke(operations: CbOperations?) {
        // A null configuration throws inside the callback, so the continuation is never resumed in
        // that case.
        operations ?: throw AssertionError("Failed to fetch operations configuration for $operation.`")
        continuation.resume(operations)
    }
}
