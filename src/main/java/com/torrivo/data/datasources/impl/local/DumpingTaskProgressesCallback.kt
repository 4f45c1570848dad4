/*
 * Adapts a task progress query to DumpingTaskProgressesHandler by passing the rows on as a list; a
 * failed query becomes null, which the handler reports as no result.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

internal class DumpingTaskProgressesCallback(private val handler: DumpingTaskProgressesHandler) :
    DeQuery.CbQueryCallback<Any?> {
    override fun onResponse(responseList: List<Any?>) {
        handler.invoke(responseList as List<CbTaskProgress>)
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        handler.invoke(null)
    }
}
