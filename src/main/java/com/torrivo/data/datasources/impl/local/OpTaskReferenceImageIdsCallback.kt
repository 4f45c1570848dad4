/*
 * Collects the reference image document ids of every op task in a query result and resumes the
 * waiting coroutine with them, or with null when the query fails.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbOpTask
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * CbOpTask callback when requested to retrieve reference image ids
 */
internal class OpTaskReferenceImageIdsCallback(
    private val continuation: Continuation<Set<String>?>
) : DeQuery.CbQueryCallback<Any?> {

    override fun onResponse(responseList: List<Any?>) {
        // A LinkedHashSet drops repeated ids while keeping first-seen order; with no images the
        // result is an empty set, not null.
        val referenceImageIds = LinkedHashSet<String>()
        (responseList as List<CbOpTask>).map { opTask ->
            opTask.referenceImages?.map { it.docId }
                ?.filterNotNull()
                ?.forEach { referenceImageIds.add(it) }
        }
        continuation.resume(referenceImageIds)
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        continuation.resume(null)
    }
}
