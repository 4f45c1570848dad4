/*
 * Turns image documents from a query into ImageThumbnailData and resumes the waiting coroutine
 * with the list; an empty result or a failed query resumes with null.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.hogModels.CbDataImage
import com.torrivo.data.models.hogModels.ImageThumbnailData
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ProductionImagesCallback(
    private val continuation: Continuation<List<ImageThumbnailData>?>,
    private val outer: CbDataSourceConsolidatedTask,
    private val taskId: String,
    private val currentUserId: String?
) : DeQuery.CbQueryCallback<Any?> {
    override fun onResponse(responseList: List<Any?>) {
        // Each document must have an _id and a thumbnail, or !! throws; isEditable is true when
        // the owner id equals currentUserId, and also when both are null, since Kotlin's nullable
        // equals treats two nulls as equal.
        val data = (responseList as List<CbDataImage>).map {
            ImageThumbnailData(
                it._id!!,
                it.thumbnail!!,
                isEditable = (it.owner?.id).equals(currentUserId)
            )
        }
        if (data.isNullOrEmpty()) {
            continuation.resume(null)
        } else {
            continuation.resume(data)
        }
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        continuation.resume(null)
    }
}
