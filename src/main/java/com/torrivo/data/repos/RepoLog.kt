/*
 * Delegates log saving and clearing to a DataSourceLog, returning the source's saveLog result,
 * which may be null, unchanged.
 */
package com.torrivo.data.repos

import com.torrivo.data.datasources.defination.DataSourceLog
import com.torrivo.data.models.hogModels.CbLog

class RepoLog(private val cbDs: DataSourceLog) : DataSourceLog {
    override suspend fun saveLog(log: CbLog): CbLog? {
        return cbDs.saveLog(log)

    }

    override fun onCleared() {
        cbDs.onCleared()
    }
}
