package com.torrivo.data.datasources.impl.remote

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.tortalix.ghrffwrapper.data.models.EquipmentLastKnownDataList
import com.torrivo.data.DatabaseManager
import com.torrivo.data.datasources.CouchbaseDataSource
import com.torrivo.data.datasources.DataSourceSharedPreference
import com.torrivo.data.models.Dashboard
import com.torrivo.data.models.P2pSession
import com.torrivo.data.models.PingBody
import com.torrivo.data.repos.RepoSharedPreferences
import okhttp3.Interceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private const val TAG = "RfDataSourceHelpers"

/**
 * How long (in seconds) a cached dashboard answer may be served again.
 */
private const val CACHE_MAX_AGE = 60

internal fun createCouchbaseDataSource(): CouchbaseDataSource = CouchbaseDataSource(DatabaseManager.cbHelper)

internal fun createRepoSharedPreferences(): DataSourceSharedPreference = RepoSharedPreferences()

/**
 * Marks every answer as cacheable for CACHE_MAX_AGE seconds, so the client's cache can serve it.
 */
internal fun createNetworkCacheInterceptor(): Interceptor = Interceptor { chain ->
    chain.proceed(chain.request()).newBuilder()
        .removeHeader("Pragma")
        .header("Cache-Control", "public, max-age=$CACHE_MAX_AGE")
        .build()
}

/**
 * Hands res the dashboard, or null when the call fails or brings no dashboard.
 */
internal fun dashboardCallback(res: (Dashboard?) -> Unit): Callback<Dashboard> = object : Callback<Dashboard> {
    override fun onResponse(call: Call<Dashboard>, response: Response<Dashboard>) {
        res(if (response.isSuccessful) response.body() else null)
    }

    override fun onFailure(call: Call<Dashboard>, t: Throwable) {
        Log.e(TAG, "Failed to fetch the dashboard.", t)
        res(null)
    }
}

/**
 * Resumes cont with the equipment list, or with the failure.
 */
internal fun equipmentLocationsCallback(cont: Continuation<EquipmentLastKnownDataList>) =
    object : Callback<EquipmentLastKnownDataList> {
        override fun onResponse(call: Call<EquipmentLastKnownDataList>, response: Response<EquipmentLastKnownDataList>) {
            val body = response.body()
            if (response.isSuccessful && body != null) cont.resume(body)
            else cont.resumeWithException(IllegalStateException("Last known details: HTTP ${response.code()}."))
        }

        override fun onFailure(call: Call<EquipmentLastKnownDataList>, t: Throwable) {
            cont.resumeWithException(t)
        }
    }

/**
 * The ping of this device: the finished P2P sessions, sent with the app's type and its app and
 * user session ids.
 */
internal fun pingServerTask(rf: RfDataSource, service: ApiInterface, deviceName: String, body: PingBody): Call<String> {
    val headers = linkedMapOf(
        RfDataSource.HEADER_CONTENT_TYPE to RfDataSource.CONTENT_TYPE_VALUE,
        RfDataSource.APP_TYPE to RfDataSource.APP_TYPE_SUPERVISOR
    )
    rf.mRepoSharedPreferences.getAppSessionId()?.let { headers[RfDataSource.HEADER_APP_SESSION_ID] = it }
    rf.mRepoSharedPreferences.getUserSessionId()?.let { headers[RfDataSource.HEADER_SESSION_ID] = it }
    return service.pingServer(deviceName, headers, body)
}

/**
 * Sends a ping. The server answers with the sessions it has received (a JSON list as a string);
 * those are dropped from the device.
 */
internal fun pingServerAction(rf: RfDataSource): (Call<String>) -> Unit = { call ->
    call.enqueue(object : Callback<String> {
        override fun onResponse(call: Call<String>, response: Response<String>) {
            if (response.isSuccessful) rf.handlePingSuccess(response.body()?.let(::parseSessions))
            else Log.e(TAG, "Ping refused: HTTP ${response.code()}.")
        }

        override fun onFailure(call: Call<String>, t: Throwable) {
            Log.e(TAG, "Ping failed.", t)
        }
    })
}

private fun parseSessions(json: String): List<P2pSession>? = try {
    Gson().fromJson(json, object : TypeToken<List<P2pSession>>() {}.type)
} catch (e: JsonParseException) {
    Log.e(TAG, "Unreadable ping answer: $json", e)
    null
}
