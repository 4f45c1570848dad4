/*
 * Reads the reference image document ids of a single CbTask model and resumes the waiting
 * coroutine with them as a set, or with null on error.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * CbModelCallback for getting referenceImageIds
 */
internal class ReferenceImageIdsCallback(
    private val continuation: Continuation<Set<String>?>
) : DeQuery.CbModelCallback<CbTask> {

    override fun onAttachmentReceived(byteArray: List<CbBlob>) {
        super.onAttachmentReceived(byteArray)
    }

    override fun onResponse(model: CbTask) {
        // Null when the task has no referenceImages list; an empty set when the list exists but no
        // entry has a docId.
        val referenceImageIds: Set<String>? = model.referenceImages?.map {
            it.docId
        }?.filterNotNull()?.toSet()

        continuation.resume(referenceImageIds)
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        continuation.resume(null)
    }

    override fun onResponseId(id: String) {
        // no-op
    }
}
