/*
 * Wraps the app's remote HTTP calls and the map-tile archive download behind callbacks and one
 * suspend function. Each call builds a fresh Retrofit with lenient Gson. The company-config lookup
 * uses the base URL and API key from string resources; the other calls need a company server URL
 * already stored in shared preferences. Pinging the server sends finished P2P sessions, and
 * handlePingSuccess trims the local session store to match the reply. Tile downloads go through
 * the Fetch library into external storage, and the finished archive is unzipped there.
 */
package com.torrivo.data.datasources.impl.remote

import android.content.Context
import android.os.Environment
import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.tortalix.ghrffwrapper.data.models.EquipmentLastKnownDataList
import com.torrivo.data.R
import com.torrivo.data.datasources.CouchbaseDataSource
import com.torrivo.data.datasources.DataSourceRetrofit
import com.torrivo.data.datasources.DataSourceSharedPreference
import com.torrivo.data.datasources.defination.DataSourceUser
import com.torrivo.data.models.Dashboard
import com.torrivo.data.models.P2pSession
import com.torrivo.data.models.PingBody
import com.torrivo.data.models.RemoteCompany
import com.torrivo.data.repos.RepoP2P
import com.torrivo.data.repos.RepoUser
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.DownloadBlock
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine

/**
 * The lazy repositories below are created on first use and then shared by every call on this
 * instance.
 */
class RfDataSource(private val context: Context): DataSourceRetrofit {

    private val mCouchbaseDataSource: CouchbaseDataSource by lazy {
        createCouchbaseDataSource()
    }

    internal val mRepoSharedPreferences: DataSourceSharedPreference by lazy {
        createRepoSharedPreferences()
    }

    /**
     * Reading mRepoUser for the first time also forces creation of mCouchbaseDataSource.
     */
    internal val mRepoUser: DataSourceUser by lazy {
        RepoUser(mCouchbaseDataSource)
    }

    /**
     * Backed by the same shared-preference source, so P2P sessions persist between pingServer and
     * handlePingSuccess calls.
     */
    private val mRepoP2P: RepoP2P by lazy {
        RepoP2P(mRepoSharedPreferences)
    }

    /**
     * Read once at construction and used only by fetchDetailsUsingCompanyCode; other calls take
     * their URL from a parameter or from stored company details.
     */
    private val baseUrl = context.getString(R.string.centralApi)
    /**
     * This is a builder, not a client: each client.build() creates a new OkHttpClient that logs
     * headers and bodies, with the x-api-key value redacted.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY).apply {
            redactHeader(X_API_KEY)
        })
    /**
     * Lenient parsing lets Gson accept loosely formed JSON such as unquoted names instead of
     * failing the call.
     */
    private val mGson = GsonBuilder().setLenient().create()
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, a 5 MiB disk cache.
     */
    private val cacheSize: Long by lazy {
            5 * 1024 * 1024L
    }

    private val myCache: Cache by lazy {
        Cache(context.cacheDir, cacheSize)
    }

    private val networkCacheInterceptor: Interceptor by lazy {
        createNetworkCacheInterceptor()
    }

    /**
     * Used only for dashboard data. The interceptor is added as a network interceptor, so OkHttp
     * runs it only on responses that come from the network, not on cache hits.
     */
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .cache(myCache)
            .connectTimeout(100, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
            .addNetworkInterceptor(networkCacheInterceptor)
            .build()
    }

    companion object {

        private var sharedInstance: RfDataSource? = null

        /**
         * The first call creates the instance; later calls return it, whatever context they pass.
         */
        fun getInstance(context: Context): RfDataSource {
            if (sharedInstance == null) {
                sharedInstance = RfDataSource(context)
            }
            return sharedInstance!!
        }

        private val TAG = RfDataSource::class.java.simpleName

        /**
         * Also redacted from the logging interceptor's output.
         */
        private const val X_API_KEY = "x-api-key"

        internal const val CONTENT_TYPE_VALUE = "application/json"

        internal const val HEADER_CONTENT_TYPE = "Content-Type"

        private const val COMPANY = "company"

        internal const val APP_TYPE = "app-type"

        internal const val APP_TYPE_SUPERVISOR = "SUPERVISOR"

        internal const val HEADER_APP_SESSION_ID = "appsessionid"

        private const val HEADER_USERNAME = "username"

        private const val HEADER_GPS_LOCATION = "gps-location"

        private const val HEADER_OPERATOR_NAME = "operator-name"

        internal const val HEADER_SESSION_ID = "sessionid"

        private const val HEADER_SYNC = "sync"

        /**
         * Folder under the external storage root where tile archives are saved; TILES_FOLDER
         * receives their unzipped contents.
         */
        const val ZIP_FOLDER = ".ZIP"

        const val TILES_FOLDER = ".tiles"
    }

    /**
     * Posts {"company": companyCode} with JSON and API-key headers. Only a successful response
     * with a non-null body reaches res as a company, with its username replaced by the
     * syncUsername resource; an HTTP error, an empty body or a network failure all give res(null).
     */
    override fun fetchDetailsUsingCompanyCode(companyCode: String, res: (RemoteCompany?) -> Unit) {

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create(mGson))
            .build()

        val service = retrofit.create(ApiInterface::class.java)

        val header = LinkedHashMap<String, String>()
        header[HEADER_CONTENT_TYPE] = CONTENT_TYPE_VALUE
        header[X_API_KEY] = context.getString(R.string.centralXApiKey)

        val body = JsonObject()
        body.addProperty(COMPANY, companyCode)

        val call = service.getCompanyConfig(body, header)
        call.enqueue(object : Callback<RemoteCompany> {
            override fun onResponse(
                call: Call<RemoteCompany>,
                response: Response<RemoteCompany>
            ) {
                if (response != null && response.isSuccessful) {

                    val company = response.body()
                    if(company != null){
                        company.username = context.getString(R.string.syncUsername)
                        res(company)
                    } else res(null)

                } else {
                    res(null)
                }
            }

            override fun onFailure(call: Call<RemoteCompany>, t: Throwable) {
                res(null)
            }
        })
    }

    /**
     * The baseUrl parameter shadows the field here, so the dashboard is fetched from the caller's
     * URL through the caching httpClient.
     */
    override fun fetchCompanyDashboardData(baseUrl: String, res: (Dashboard?) -> Unit) {

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(mGson))
            .build()

        val service = retrofit.create(ApiInterface::class.java)
        service.getCompanyDashboardData().enqueue(dashboardCallback(res))
    }

    /**
     * Sends only sessions whose endTime is non-empty: with sessions A (endTime set) and B (endTime
     * null), the body holds just A. If no company server URL is stored, the method returns without
     * sending anything.
     */
    override fun pingServer(deviceName: String) {

        val pingServerAction = pingServerAction(this)
        val all = mRepoP2P.getAllSessions()?.filter {
            !it.endTime.isNullOrEmpty()
        } ?: emptyList()
        val body = PingBody(all)
        val serverUrl = mRepoSharedPreferences.getCompanyDetails()?.serverUrl ?: return
        val retrofit = Retrofit.Builder()
            .baseUrl(serverUrl)
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create(mGson))
            .build()

        val service = retrofit.create(ApiInterface::class.java)
        Log.d(TAG, "Pinging server with deviceId=$deviceName body=$body.")
        pingServerAction.invoke(pingServerTask(this, service, deviceName, body))
    }

    /**
     * Removes from the local store every session the server echoed back. With local A, B, C and
     * data A, C, only B remains. Null or empty data leaves the store untouched.
     */
    internal fun handlePingSuccess(data: List<P2pSession>?) {
        if (data.isNullOrEmpty()) {
            return
        }

        // Computed before clearAllSessions, because the filter reads the stored list that the
        // clear would empty.
        val sessionsInProgress = mRepoP2P.getAllSessions()?.filter { session ->
            data.none { it.sessionId == session.sessionId }
        }

        mRepoP2P.clearAllSessions()
        if (!sessionsInProgress.isNullOrEmpty()) {
            Log.d(TAG, "Sessions in progress : ${sessionsInProgress.size}")
            sessionsInProgress.let { sessions ->
                sessions.forEach {
                    mRepoP2P.addNewSession(it)
                }
            }
        }
    }

    /**
     * The continuation is handed to equipmentLocationsCallback, so the coroutine stays suspended
     * until that callback resumes it. A missing server URL throws NullPointerException out of this
     * call.
     */
    override suspend fun getEquipmentsLastKnownLocations(): EquipmentLastKnownDataList? = suspendCoroutine {
        val retrofit = Retrofit.Builder()
                .baseUrl(mRepoSharedPreferences.getCompanyDetails()?.serverUrl!!)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .build()

        val service = retrofit.create(ApiInterface::class.java)
        service.getEquipmentLastKnownData().enqueue(equipmentLocationsCallback(it))
    }

    /**
     * Progress is reported as the percent value in string form. The result is "RESULT_FAILED" when
     * enqueueing or the download fails, and "RESULT_SUCCESS" once the archive has been unzipped.
     */
    override fun downLoadTileFiles(level: Int, result: (result: String?) -> Unit, progress: (progress: String?) -> Unit) {

        // Allows up to three downloads to run at once in this Fetch configuration.
        val fetchConfiguration: FetchConfiguration = FetchConfiguration.Builder(context)
            .setDownloadConcurrentLimit(3)
            .build()

        val fetch: Fetch = Fetch.getInstance(fetchConfiguration)
        // Handling the older file

        fetch.removeAll()

        // Url From where the tiles zip to download
        val url = "${mRepoSharedPreferences.getCompanyDetails()?.serverUrl!!}/geofence/download-map-tiles/$level"
        // For level 5 the URL ends in /geofence/download-map-tiles/5 and the archive is saved as
        // .ZIP/5.zip under external storage.
        val externalFolder: File = Environment.getExternalStorageDirectory()
        //Save the file into a folder on external storage
        val folder: File = File(externalFolder, ZIP_FOLDER)

        // mkdir creates only this last folder, which works because its parent is the storage root.
        if (!folder.exists()) {
            folder.mkdir()
        }
        val endUrl = "$level.zip"
        val file = File(folder, endUrl)
        // Returns false and keeps the existing file if an archive for this level is already
        // present.
        file.createNewFile()

        val filePath: String = file.absolutePath

        val request = Request(url, filePath)
        request.priority = Priority.HIGH
        request.networkType = NetworkType.ALL
        // Fetch retries a failed transfer up to three times before the error listener fires.
        request.autoRetryMaxAttempts = 3

        // Queued successfully needs no action; if queueing fails, the Fetch instance is closed and
        // RESULT_FAILED is reported.
        fetch.enqueue(request,
                {
                    //Request successfully queued for downloading

                    Log.d("", "")
                },
                {
                    fetch.close()
                    result("RESULT_FAILED")
                })

        // Only completion, error and progress change state or call back; the other events are only
        // logged.
        val fetchListener = object : FetchListener {
            override fun onAdded(download: Download) {
                Log.d("", "")

            }

            override fun onCancelled(download: Download) {
                Log.d("", "")
            }

            override fun onCompleted(download: Download) {
                // Once the file is complete the zip is unpacked into the .tiles folder on external storage.
                // The download is then removed from Fetch and this instance is closed before success is reported.
                val destPath = File(Environment.getExternalStorageDirectory(), TILES_FOLDER).absolutePath
                UnzipUtility.unzip(filePath, destPath) {
                    fetch.removeAll()
                    fetch.close()
                    result("RESULT_SUCCESS")
                }
            }

            override fun onDeleted(download: Download) {
                Log.d("", "")
            }

            override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {
                Log.d("", "")
            }

            // Closes this Fetch instance so it is not reused after a failure, then reports
            // RESULT_FAILED.
            override fun onError(download: Download, error: Error, throwable: Throwable?) {
                fetch.close()
                result("RESULT_FAILED")
            }

            override fun onPaused(download: Download) {
                Log.d("", "")
            }

            // The download's integer percent is passed on as text, so 42 percent reaches the
            // caller as "42".
            override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {

                val requestId = request.id
                val id = download.id
                val progress = download.progress
                Log.d("PROGRESS", "Progress___:${progress}")
                progress(progress.toString())
            }

            override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
                Log.d("", "")
            }

            override fun onRemoved(download: Download) {
                Log.d("", "")
            }

            override fun onResumed(download: Download) {
                Log.d("", "")
            }

            override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
                Log.d("", "")
            }

            override fun onWaitingNetwork(download: Download) {
                Log.d("", "")
            }
        }
        // Registered on the same Fetch instance that the completion and error handlers close.
        fetch.addListener(fetchListener)
    }
}
