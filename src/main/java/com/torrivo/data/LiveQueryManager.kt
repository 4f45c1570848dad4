package com.torrivo.data

import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

/**
 * Keeps the live queries each owner (a data source instance, named by its guid) started, so that
 * they stop together: clearLiveQueriesOf when the owner is cleared, killAllLiveQueries at logout.
 */
object LiveQueryManager {

    private val liveQueries = HashMap<String, MutableList<DeQuery>>()

    /**
     * Runs query live: callback gets the result now and again after every change that alters it,
     * until the queries of guid are cleared.
     */
    fun <T> runAsLiveQueryAndClearOnDestroy(
        query: DeQuery, clazz: Class<T>, guid: String, callback: DeQuery.CbQueryCallback<in T>
    ) {
        synchronized(liveQueries) { liveQueries.getOrPut(guid) { mutableListOf() }.add(query) }
        query.runLive(clazz, callback)
    }

    fun clearLiveQueriesOf(guid: String) {
        synchronized(liveQueries) { liveQueries.remove(guid) }?.forEach { it.removeListener() }
    }

    fun killAllLiveQueries() {
        val all = synchronized(liveQueries) { liveQueries.values.flatten().also { liveQueries.clear() } }
        all.forEach { it.removeListener() }
    }
}
