/*
 * Each call builds a new CouchbaseDataSource around the shared DatabaseManager.cbHelper.
 */
package com.torrivo.ghsupervisor.common

import com.torrivo.data.DatabaseManager
import com.torrivo.data.datasources.CouchbaseDataSource

internal object CouchbaseDataSourceProvider : () -> CouchbaseDataSource {
    override fun invoke() = CouchbaseDataSource(DatabaseManager.cbHelper)
}
