/*
 * Ties app lifecycle events to stored records. On create it ensures a device document exists and
 * matches the current app version, OS level and name. On each start it writes a new foreground app
 * session and schedules a repeating ping alarm. On each stop it marks that session as background,
 * cancels the alarm and ends peer sessions. Database work runs on an IO coroutine scope through
 * RepoSession callbacks, and the app session id passes from start to stop through shared
 * preferences. A stop can arrive before the start's save callback, so two counters guarded by this
 * object's lock decide which side closes the session.
 */
package com.torrivo.ghsupervisor.common

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.torrivo.data.DatabaseManager
import com.torrivo.data.getRandomUDID
import com.torrivo.data.datasources.CouchbaseDataSource
import com.torrivo.data.models.hogModels.CbAppSession
import com.torrivo.data.models.hogModels.CbAppVersionHistory
import com.torrivo.data.models.hogModels.CbDevice
import com.torrivo.data.models.hogModels.CbOsVersionHistory
import com.torrivo.data.models.hogModels.getDefinition
import com.torrivo.data.repos.RepoSession
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.GHSupervisorApp
import com.torrivo.ghsupervisor.features.p2p.PeerInfoAggregator
import com.torrivo.ghsupervisor.features.services.PingService
import android.os.Build
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ForegroundBackgroundListener(private val context:Context) : LifecycleObserver {

    private val mCouchbaseDataSource: CouchbaseDataSource by lazy {
        CouchbaseDataSource(DatabaseManager.cbHelper)
    }
    private val repoSession: RepoSession by lazy {
        RepoSession(mCouchbaseDataSource)
    }
    internal val preferences: RepoSharedPreferences by lazy {
        RepoSharedPreferences()
    }
    private val ioScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO + Job())
    }
    // Counts starts and stops, and records the latest start whose session id has been stored.
    private var sessionGeneration = 0
    /**
     * Written only in the save callback of createNewAppSession, through maxOf, so a late callback
     * from an older start cannot move it backwards.
     */
    private var savedGeneration = 0

    internal fun getShiftDetails() = preferences.getShiftDetails()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(){
        checkAndUpdateDevice()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        createNewAppSession()
        startPingService()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Compares before incrementing. If the latest start's save already finished, this stop
        // closes the session; otherwise the increment makes the pending callback see a mismatch
        // and close it itself. Example: a start sets sessionGeneration to 1; if already saved, 1
        // == 1 and this stop ends it; if not, 0 != 1, sessionGeneration becomes 2, and the
        // callback later sees 1 != 2.
        val saved = synchronized(this) { savedGeneration == sessionGeneration++ }
        if (saved) endAppSession()
        stopPingService()
        PeerInfoAggregator().cacheAndEndAllOnGoingSessions()
    }

    /**
     * Turns the callback-based save into a suspend call; a failed save is only logged and still
     * resumes, so callers carry on either way.
     */
    private suspend fun saveDeviceDocument(device: CbDevice) = suspendCoroutine<Unit> { cont ->
        repoSession.saveDevice(device){
            if (!it) Log.e(TAG, "Failed to save device document.")
            cont.resume(Unit)
        }
    }
    /**
     * Reads current values on the calling thread, then on IO either creates the device document
     * or, only when OS version, app version or name differ, records the previous versions in
     * history sets and saves; a change of model alone is not saved.
     */
    private fun checkAndUpdateDevice() {
        val deviceName = getDeviceName() ?: Build.DEVICE
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // Example: versionName 1.3 and versionCode 6 give "1.3(6)".
        val appVersion = "${packageInfo.versionName}(${packageInfo.versionCode})"
        val osVersion = Build.VERSION.SDK_INT.toString()
        val deviceModel = Build.MODEL
        ioScope.launch {
            val device = getDevice()
            if (device == null) {
                val newDevice = CbDevice(appVersion = appVersion, osVersion = osVersion, name = deviceName,
                    instanceId = getDeviceId(context), model = deviceModel, os = "android", pushToken = "")
                saveDeviceDocument(newDevice)
            } else {
                // Verify
                if (osVersion != device.osVersion || appVersion != device.appVersion || deviceName != device.name) {
                    // Update app version history.
                    if (device.appVersion != appVersion) {
                        val appHistory = CbAppVersionHistory(device.appVersion, getCurrentDateInServerFormat())
                        // add returns a Boolean, so the result is null only when the set itself is
                        // null; then a new set holding this entry replaces it. The entry keeps the
                        // old version with the current date.
                        if (device.appVersionHistory?.add(appHistory) == null) device.appVersionHistory = mutableSetOf(appHistory)
                        device.appVersion = appVersion
                    }
                    // Update os version history.
                    if (device.osVersion != osVersion) {
                        // Same null-set handling as the app version history, keeping the old SDK
                        // level.
                        val osHistory = CbOsVersionHistory(device.osVersion, getCurrentDateInServerFormat())
                        if (device.osVersionHistory?.add(osHistory) == null) device.osVersionHistory = mutableSetOf(osHistory)
                        device.osVersion = osVersion
                    }
                    // Update device name.
                    if (device.name != deviceName) device.name = deviceName
                    // Update modification date.
                    device.updatedAt = getCurrentDateInServerFormat()
                    saveDeviceDocument(device)
                }
            }
        }
    }
    private fun createNewAppSession() {
        // Taking the generation under the lock pairs this start with the stop that follows it.
        val generation = synchronized(this) { ++sessionGeneration }
        ioScope.launch {
            val device = getDevice()
            val definition = if (device != null) getDefinition(device) else null
            val appSession = CbAppSession(device = definition, foreground = getCurrentDateInServerFormat(),
                status = "FOREGROUND", shiftDate = getShiftDetails()?.shiftDate, shift = getShiftDetails()?.shiftName)
            appSession._id = getRandomUDID()
            // Links the new app session to the stored user session, if there is one.
            preferences.getUserSessionId()?.let { appSession.userSessions = mutableSetOf(it) }
            appSession.createdAt = getCurrentDateInServerFormat()
            appSession.updatedAt = getCurrentDateInServerFormat()
            repoSession.saveAppSession(appSession){
                // Storing the id here is what lets endAppSession find this session later.
                preferences.saveAppSessionId(appSession._id!!)
                addAppSessionToUserSession(appSession._id!!)
                // Marks this start as saved and checks whether a stop has bumped the counter
                // since; if so, that stop skipped ending the session and it is ended here.
                val stopped = synchronized(this@ForegroundBackgroundListener) {
                    savedGeneration = maxOf(savedGeneration, generation)
                    generation != sessionGeneration
                }
                if (stopped) endAppSession()
            }
        }
    }
    /**
     * Does nothing when no app session id is stored or its document is not found; otherwise stamps
     * the background time and status and saves.
     */
    private fun endAppSession() {
        preferences.getAppSessionId()?.let { id ->
            repoSession.getAppSession(id){ appSession ->
                if (appSession == null) return@getAppSession
                appSession.background = getCurrentDateInServerFormat()
                appSession.updatedAt = getCurrentDateInServerFormat()
                appSession.status = "BACKGROUND"
                repoSession.saveAppSession(appSession){}
            }
        }
    }
    /**
     * Adds the id to the user session's appSessions, starting a new set when that is null; an id
     * already present is not added twice.
     */
    private fun addAppSessionToUserSession(appSessionId:String) {
        preferences.getUserSessionId()?.let { id ->
            repoSession.getUserSession(id){ userSession ->
                if (userSession == null) return@getUserSession
                (userSession.appSessions ?:  mutableSetOf()).let {
                    it.add(appSessionId)
                    userSession.appSessions = it
                    repoSession.saveUserSession(userSession){}
                }
            }
        }
    }

    /**
     * Resumes with null without a query when no device id is available, so callers treat that the
     * same as a missing document.
     */
    internal suspend fun getDevice():CbDevice? = suspendCoroutine { cont ->
        val deviceId = getDeviceId(GHSupervisorApp.getAppContext()) ?: return@suspendCoroutine cont.resume(null)
        repoSession.getDevice(deviceId = deviceId){
            cont.resume(it)
        }
    }

    private fun startPingService() {
        val alarmManager = GHSupervisorApp.getAppContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val calendar: Calendar = Calendar.getInstance()
        // Fires first at the current time and repeats every PING_CALL_INTERVAL, waking the device;
        // it uses the same PendingIntent that stopPingService cancels.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, PING_CALL_INTERVAL, pingServicePendingIntent)
    }
    private fun stopPingService() {
        val alarmManager = GHSupervisorApp.getAppContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pingServicePendingIntent)
    }
    /**
     * Properties initialize in declaration order at construction, so this intent must stay above
     * the PendingIntent that uses it.
     */
    private val pingServiceIntent: Intent = Intent(GHSupervisorApp.getAppContext(), PingService::class.java)
    /**
     * FLAG_CANCEL_CURRENT cancels any matching PendingIntent with this request code before
     * creating a new one.
     */
    private val pingServicePendingIntent : PendingIntent = PendingIntent.getService(GHSupervisorApp.getAppContext(), PING_STATUS_REQUEST_CODE,
        pingServiceIntent, PendingIntent.FLAG_CANCEL_CURRENT)

    companion object {
        internal val TAG = ForegroundBackgroundListener::class.java.simpleName
        // 1000 * 60 * 1 = 60,000 ms, one minute.
        private const val PING_CALL_INTERVAL = (1000 * 60 * 1).toLong()
        private const val PING_STATUS_REQUEST_CODE = 100
    }
}
