package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers

import com.torrivo.data.models.hogModels.CbOperations
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Callback for fetching the operations configuration. Resumes the suspension with the
 * non-null [CbOperations], or throws [AssertionError] when the fetch returned null.
 */
internal class OperationsResumeCallback(
    private val continuation: Continuation<CbOperations>
) : (CbOperations?) -> Unit {

    override fun invoke(operations: CbOperations?) {
        // A non-null result resumes the caller with it. A second invoke on the same continuation
        // throws IllegalStateException, whatever the result.
        operations?.let {
            continuation.resume(it)
        } ?: throw AssertionError("Failed to fetch operations configuration for $operations.")
    }
}
