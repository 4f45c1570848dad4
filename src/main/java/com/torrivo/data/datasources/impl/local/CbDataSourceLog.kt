/*
 * Saves log records to the Couchbase store through DeQuery and turns its callback API into a
 * suspend function. Before each save, saveLog stamps the app and user session ids from shared
 * preferences onto the log. A failed save resumes with null instead of throwing. onCleared drops
 * any live queries registered under this instance's guid.
 */
package com.torrivo.data.datasources.impl.local

import com.torrivo.data.LiveQueryManager
import com.torrivo.data.datasources.DataSourceSharedPreference
import com.torrivo.data.datasources.defination.DataSourceLog
import com.torrivo.data.getRandomUDID
import com.torrivo.data.models.hogModels.CbBaseSingleSessionModel
import com.torrivo.data.models.hogModels.CbLog
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data.toTAG
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CbDataSourceLog(private val cbHelper:CbHelper): DataSourceLog {
    companion object{
        val TAG = toTAG(CbDataSourceLog::class.java.simpleName)
    }
    /**
     * The random UDID makes the key unique to each instance, so onCleared removes only this data
     * source's live queries and no other instance's.
     */
    private val instanceGuid = "$TAG ${getRandomUDID()}"

    private val repoPreferences: DataSourceSharedPreference by lazy {
        RepoSharedPreferences()
    }

    override suspend fun saveLog(log: CbLog): CbLog? {
        attachSessions(log)
        // The coroutine is resumed only from onResponse (with the saved model) or onError (with
        // null). onResponseId does not resume it.
        return suspendCoroutine { suspend->
            DeQuery.from(cbHelper).save<CbLog>(CbLog::class.java, log, object: DeQuery.CbModelCallback<CbLog> {
                override fun onResponse(model: CbLog) {
                    suspend.resume(model)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    suspend.resume(null)
                }

                override fun onResponseId(id: String) {

                }
            })
        }
    }

    /**
     * A session field is set only when preferences return a non-null id. A model with no stored
     * session keeps whatever value it already held.
     */
    private fun attachSessions(model: CbBaseSingleSessionModel){
        val appSessionId = repoPreferences.getAppSessionId()
        if(appSessionId != null) model.appSession = appSessionId
        val userSessionId = repoPreferences.getUserSessionId()
        if(userSessionId != null) model.userSession = userSessionId
    }

    override fun onCleared() {
        LiveQueryManager.clearLiveQueriesOf(instanceGuid)
    }
}
