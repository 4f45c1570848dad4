/*
 * Declares one suspend save for CbLog records, returning a nullable CbLog.
 */
package com.torrivo.data.datasources.defination

import com.torrivo.data.notImplementedException
import com.torrivo.data.models.hogModels.CbLog

interface DataSourceLog : BaseDataSource {

    suspend fun saveLog(log: CbLog): CbLog? = throw notImplementedException
}
