/*
 * Owns the Couchbase Lite helper and at most one primary and one secondary replicator at a time.
 * Both start paths build a replicator from the stored company credentials and a set of channel
 * names, then stop whatever replicator held that slot before starting the new one. The primary
 * takes config, default, file and per-day channels; the secondary always pushes and pulls file,
 * user and current-shift image channels. State changes from both replicators go to one shared list
 * of SyncCallback listeners. init must run before cbHelper is first read, because the helper is
 * built lazily from the context.
 */
package com.torrivo.data

import android.content.Context
import android.util.Log
import com.couchbase.lite.CouchbaseLiteException
import com.torrivo.data.datasources.DataSourceSharedPreference
import com.torrivo.data.datasources.impl.local.SpManager
import com.torrivo.data.models.RemoteCompany
import com.torrivo.data.models.ShiftDetails
import com.torrivo.data.models.hogModels.CbCompanyConfiguration
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data_engine.sources.databases.couchbase.CbBasicAuthentication
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.sources.databases.couchbase.CbReplicationType
import com.torrivo.data_engine.sources.databases.couchbase.CbReplicator
import com.torrivo.data_engine.sources.databases.couchbase.CbSyncStateListener
import com.torrivo.data_engine.sources.databases.couchbase.DeSyncChange
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DatabaseManager {
    private val TAG: String = DatabaseManager::class.java.simpleName
    private const val CHANEL_CONFIG = "config"
    private const val CHANEL_DEFAULT = "default"
    private const val CHANEL_FILE = "file"
    private const val CHANEL_TASK_IMAGES_POSTFIX = "attachments"
    private const val CHANEL_REFERENCE_IMAGES_POSTFIX = "ref_images"
    /**
     * Day channels are formatted with this pattern in the company timezone; Locale.US keeps the
     * digits Western regardless of the device locale.
     */
    private const val CHANEL_DATE_FORMAT = "yyyy-MM-dd"

    /**
     * Document types handed unchanged to cbHelper.purgeByUpdatedAt by purgeDocuments.
     */
    private val PURGE_DOCUMENT_TYPES: Array<String> = arrayOf(
            "_gh_equipment_state",
            "_gh_task",
            "_gh_op_task",
            "_gh_util_supplies",
            "_gh_ops_location",
            "_gh_task_progress",
            "_gh_util_forms",
            "_gh_ops_machine",
            "_gh_consumables",
            "_gh_engine_hours",
            "_gh_across_shift",
            "_gh_app_session",
            "_gh_session_history")

    /**
     * Set only through init/setContext; because it is lateinit, reading it before init throws
     * UninitializedPropertyAccessException, which first happens on the first cbHelper access.
     */
    private lateinit var mContext: Context
    private val mSpDS: DataSourceSharedPreference by lazy { RepoSharedPreferences() }

    /**
     * Built on first access and then reused, so every replication start, stop and purge goes
     * through this single helper.
     */
    val cbHelper: CbHelper by lazy { createCbHelper() }

    /**
     * Replicators currently held per slot; each is replaced only inside the stop callback of the
     * previous one.
     */
    private var mPrimaryReplicator: CbReplicator? = null
    private var mSecondaryReplicator: CbReplicator? = null

    /**
     * Copy-on-write, so a listener can add or remove callbacks while a state change is being
     * fanned out, without a ConcurrentModificationException.
     */
    private var mSyncListenersList: MutableList<SyncCallback> = java.util.concurrent.CopyOnWriteArrayList()

    internal fun setContext (context : Context) {
        this.mContext = context
    }

    /**
     * Opens the app's database in the app's files folder.
     */
    private fun createCbHelper(): CbHelper = CbHelper(mContext)

    /**
     * Hands the data layer the app's Context: the database and the preferences are opened with it.
     * The app calls this once, before anything else of the data layer is used.
     */
    fun init(context: Context) {
        setContext(context)
        SpManager.init(context)
    }

    /**
     * Any CouchbaseLiteException from the helper propagates to the caller; the meaning of the day
     * count and the time string is left to purgeByUpdatedAt.
     */
    @Throws(CouchbaseLiteException::class)
    fun purgeDocuments(noOnDays: Int, lastReplicationCompletionTime: String) {
        cbHelper.purgeByUpdatedAt(PURGE_DOCUMENT_TYPES, noOnDays, lastReplicationCompletionTime)
    }

    /**
     * Stores the current epoch milliseconds; the primary listener calls it only when a replication
     * that includes push completes.
     */
    fun saveLastSuccessfulSyncTime() = mSpDS.saveLastSyncTime(Date().time)

    /**
     * Start a replicator
     * @param remoteCompany the RemoteCompany structure with credentials
     * @param companyConfig supplies the timezone and the number of days used for date channels
     * @param replicationType needs to be one of the following:
     *      CbReplicationType.PUSH
     *      CbReplicationType.PULL
     *      CbReplicationType.PUSH_AND_PULL
     * @param syncListener the class that will respond to callbacks.
     * @param isContinuousSync if false, the replicator stops after a single sync.
     * @param channelsToPull the channel groups to pull; only used for pull replications.
     */
    fun startReplication(remoteCompany: RemoteCompany,
                         companyConfig: CbCompanyConfiguration? = null,
                         replicationType: CbReplicationType,
                         syncListener: SyncCallback? = null,
                         isContinuousSync: Boolean = true,
                         vararg channelsToPull: PULL_TYPE) {

        // One channel per day, going back from today for the configured history duration
        fun dateChannels(withSession: Boolean = false): List<String> {
            // With a duration of 3 this yields today, yesterday and the day before, in that order,
            // each as yyyy-MM-dd, with ":session" appended when withSession is true. A null config
            // or a duration of 0 yields an empty list. The Calendar steps back in the device zone,
            // while the strings are formatted in the company zone, falling back to the device
            // default.
            val dateChannels = mutableListOf<String>()
            val calendar: Calendar = Calendar.getInstance()
            val simpleDateFormat = SimpleDateFormat(CHANEL_DATE_FORMAT, Locale.US)

            val timeZone = companyConfig?.timezone ?: TimeZone.getDefault().id
            simpleDateFormat.timeZone = TimeZone.getTimeZone(timeZone)
            var deviceHistoryDuration = companyConfig?.deviceHistoryDuration ?: 0
            for (i in 0 until deviceHistoryDuration) {
                val formattedDate = if (withSession) {
                    simpleDateFormat.format(calendar.time) + ":session"
                } else {
                    simpleDateFormat.format(calendar.time)
                }
                dateChannels.add(formattedDate)

                // Moves back one day after each entry, so entry i names the day i days before now.
                calendar.add(Calendar.DAY_OF_YEAR, -1)
            }
            return dateChannels
        }

        // The callback stays in the shared list after this replication ends and also receives
        // events from the secondary replicator.
        syncListener?.let { addSyncListener(it) }

        // A linked set drops repeats (for example DATE passed twice) and keeps request order; for
        // PUSH it stays empty because the pull groups are ignored.
        val channels = linkedSetOf<String>()
        if (replicationType == CbReplicationType.PUSH_AND_PULL ||
                replicationType == CbReplicationType.PULL) {
            for (channel in channelsToPull) {
                when (channel) {
                    PULL_TYPE.CONFIG -> channels.add(CHANEL_CONFIG)
                    PULL_TYPE.FILE -> channels.add(CHANEL_FILE)
                    PULL_TYPE.DEFAULT -> channels.add(CHANEL_DEFAULT)
                    // Plain day channels come first, then the ":session" ones, so a duration of 2
                    // adds 4 channels.
                    PULL_TYPE.DATE -> {
                        val withoutSessionDateChannels = dateChannels()
                        val withSessionDateChannels = dateChannels(true)
                        channels.addAll(withoutSessionDateChannels)
                        channels.addAll(withSessionDateChannels)
                    }
                }
            }
        }
        val syncUrl = remoteCompany.syncUrl
        val username = remoteCompany.username
        val password = remoteCompany.password

        // Endpoint is the sync URL with the bucket as an extra path segment.
        val mUrl = "$syncUrl/${remoteCompany.bucket}"
        val cbReplicatorStateChangeListener: CbSyncStateListener = object : CbSyncStateListener {
            override fun onSyncChange(status: DeSyncChange) {
                // SYNCING and OFFLINE are forwarded directly; any other status counts as
                // completion only when isSyncCompleted holds, and the last sync time is saved only
                // for replication types that include push.
                when (status.status) {
                    CbHelper.DESyncStatus.SYNCING -> mSyncListenersList.forEach { c -> c.syncInProgress() }
                    CbHelper.DESyncStatus.OFFLINE -> mSyncListenersList.forEach { c -> c.syncInOffline() }
                    else -> if (isSyncCompleted(status)) {
                        if (isPushReplicationCompleted(status)) saveLastSuccessfulSyncTime()
                        mSyncListenersList.forEach { c -> c.syncCompleted() }
                    }
                }
                // Checked apart from the status, so an error while SYNCING reaches listeners as
                // both syncInProgress and syncFailed, while an errored IDLE gives only syncFailed.
                if (status.error != null) mSyncListenersList.forEach { c -> c.syncFailed() }
            }
        }
        // Each call builds a new id, so a restarted primary never reuses the id of the one it
        // replaces.
        val replicatorId = "DefaultReplicator:"+getRandomUDID()
        val mReplicator = CbReplicator.Builder(mUrl, CbBasicAuthentication(username, password))
            .setReplicatorId(replicatorId)
            .let { if (channels.isNotEmpty()) it.setChannels(ArrayList(channels)) else it }
            .setIsContinuous(isContinuousSync)
            .setReplicationType(replicationType)
            .setStateListener(cbReplicatorStateChangeListener)
            .build()

        // The replicator is recorded as primary only after it has been handed to cbHelper.
        fun startPrimaryReplication() {
            Log.e(TAG, "Starting primary replication @${mReplicator.syncUrl} with ${mReplicator.channels}. / ")
            cbHelper.startReplication(mReplicator)
            mPrimaryReplicator = mReplicator
        }
        // If a primary exists, the new one starts only from the stop callback of the old one;
        // otherwise it starts at once. Until that callback runs, mPrimaryReplicator still refers
        // to the old replicator.
        mPrimaryReplicator?.let {
            stopReplication(it) { startPrimaryReplication() }
        } ?: startPrimaryReplication()
    }

    /**
     * Leaving out pullType requests all four channel groups.
     */
    fun startSecondaryReplicator(remoteCompany: RemoteCompany, vararg pullType: PULL_TYPE_SECONDARY = arrayOf(PULL_TYPE_SECONDARY.FILE, PULL_TYPE_SECONDARY.USER, PULL_TYPE_SECONDARY.REFERENCE_IMAGES, PULL_TYPE_SECONDARY.TASK_IMAGES)) {
        val syncUrl = remoteCompany.syncUrl
        val username = remoteCompany.username
        val password = remoteCompany.password
        val CbReplicatorStateChangeListener = object : CbSyncStateListener {
            override fun onSyncChange(status: DeSyncChange) {
                when (status.status) {
                    // Unlike the primary listener, this one reports IDLE and STOPPED separately,
                    // only logs CONNECTING, never saves the last sync time, and splits errors into
                    // named and unknown cases.
                    CbHelper.DESyncStatus.SYNCING -> {
                        mSyncListenersList.forEach { c -> c.syncInProgress() }
                    }
                    // IDLE and STOPPED count as completed only without an error.
                    CbHelper.DESyncStatus.IDLE -> {
                        if (isSyncCompleted(status)) mSyncListenersList.forEach { c -> c.syncCompleted() }
                        Log.d(TAG, "Secondary Sync Status : Sync is Idle.")
                    }

                    CbHelper.DESyncStatus.STOPPED -> {
                        if (isSyncCompleted(status)) {
                            mSyncListenersList.forEach { c -> c.syncCompleted() }
                        }
                        Log.e(TAG, "Secondary Sync Status : Sync is Stopped.")
                    }

                    CbHelper.DESyncStatus.OFFLINE -> {
                        mSyncListenersList.forEach { c -> c.syncInOffline() }
                        Log.e(TAG, "Secondary Sync Status : Device Offline.")
                    }

                    CbHelper.DESyncStatus.CONNECTING -> {
                        Log.i(TAG, "Secondary Sync Status : Trying to connect.")
                    }
                }

                // Both error branches notify syncFailed; they differ only in what gets logged.
                when (status.error) {
                    null -> Unit
                    CbHelper.DESyncError.AUTHENTICATION, CbHelper.DESyncError.MISSING_AUTHENTICATION, CbHelper.DESyncError.CONFLICT, CbHelper.DESyncError.FORBIDDEN -> {
                        mSyncListenersList.forEach { c -> c.syncFailed() }
                        Log.e(TAG, "Secondary : ${status.error} : Error occurred while syncing.")
                    }

                    else -> {
                        mSyncListenersList.forEach { c -> c.syncFailed() }
                        Log.e(TAG, "Secondary : Error code: ${status.error?.errorCode}, An unknown issue occurred while syncing.")
                    }
                }
            }
        }
        // USER, REFERENCE_IMAGES and TASK_IMAGES read preferences and throw AssertionError when no
        // user or shift is stored, so nothing is built or stopped in that case.
        val channels = linkedSetOf<String>()
        pullType.forEach {
            when (it) {
                PULL_TYPE_SECONDARY.FILE -> channels.add(CHANEL_FILE)
                PULL_TYPE_SECONDARY.USER -> channels.add(getUserChannel())
                PULL_TYPE_SECONDARY.REFERENCE_IMAGES -> channels.add(getShiftReferenceImagesChannel())
                PULL_TYPE_SECONDARY.TASK_IMAGES -> channels.add(getShiftTaskImagesChannel())
            }
        }

        // Always continuous push and pull, and setChannels is always called, even with an empty
        // set.
        val secondaryReplicator = CbReplicator.Builder("$syncUrl/${remoteCompany.bucket}", CbBasicAuthentication(username, password))
            .setReplicatorId("file ${getRandomUDID()}")
            .setChannels(ArrayList(channels))
            .setIsContinuous(true)
            .setReplicationType(CbReplicationType.PUSH_AND_PULL)
            .setStateListener(CbReplicatorStateChangeListener)
            .build()
        fun startSecondaryReplicator() = cbHelper.startReplication(secondaryReplicator)

        val startSecReplicationFunc: () -> Unit = {
            startSecondaryReplicator()
            mSecondaryReplicator = secondaryReplicator
        }
        // Same stop-then-start order as the primary slot, applied to the secondary slot.
        mSecondaryReplicator?.let {
            stopReplication(it) { startSecReplicationFunc() }
        } ?: startSecReplicationFunc()
    }

    /**
     * The callback runs once cbHelper reports that this replicator has stopped, after the log
     * line.
     */
    private fun stopReplication(replicator: CbReplicator, onReplicationStopped: (() -> Unit)? = null) = cbHelper.stopReplication(replicator) {
        Log.e(TAG, "Stopped replicator, replicating ${replicator.channels.toList()} with ${replicator.replType} (${replicator.replicatorId}). / ")
        onReplicationStopped?.invoke()
    }

    /**
     * The primary and secondary fields keep their references, so a later start call still routes
     * through stopReplication for them.
     */
    fun stopAllReplications(onReplicationStopped: (() -> Unit)? = null) {
        Log.d(TAG, "Killing all live replicators. / ")
        cbHelper.stopAllReplications { onReplicationStopped?.invoke() }
    }

    /**
     * Adding a callback that is already registered does nothing, so each event reaches a callback
     * once.
     */
    fun addSyncListener(syncCallback: SyncCallback) {
        when (mSyncListenersList.contains(syncCallback)) {
            true -> Unit
            else -> mSyncListenersList.add(syncCallback)
        }
    }

    /**
     * Removing a callback that is not registered does nothing.
     */
    fun removeSyncListener(syncCallback: SyncCallback) {
        when (mSyncListenersList.contains(syncCallback)) {
            true -> {
                mSyncListenersList.remove(syncCallback)
            }
            else -> Unit
        }
    }

    /**
     * Affects listeners of both replicators, since they share this list.
     */
    fun removeAllSyncListener() = mSyncListenersList.clear()

    /**
     * The stored user id itself is the channel name; a null or empty id throws AssertionError.
     */
    private fun getUserChannel(): String {
        val userChannel = mSpDS.getUserId()
        if (userChannel.isNullOrEmpty()) throw AssertionError("User channel requested without user login.")

        return userChannel
    }

    /**
     * A stored shift with date D and name N gives "D:N:ref_images"; the task-image variant gives
     * "D:N:attachments".
     */
    private fun getShiftReferenceImagesChannel(): String {
        val shiftChannel = getCurrentShiftChannel()
        return "$shiftChannel:$CHANEL_REFERENCE_IMAGES_POSTFIX"
    }

    private fun getShiftTaskImagesChannel(): String {
        val shiftChannel = getCurrentShiftChannel()
        return "$shiftChannel:$CHANEL_TASK_IMAGES_POSTFIX"
    }

    /**
     * Both the shift date and the name must be non-empty, otherwise an AssertionError carrying the
     * stored details is thrown.
     */
    private fun getCurrentShiftChannel(): String {
        val shiftDetails: ShiftDetails? = mSpDS.getShiftDetails()
        val shiftDate = shiftDetails?.shiftDate
        val shiftName = shiftDetails?.shiftName
        if (shiftName.isNullOrEmpty() || shiftDate.isNullOrEmpty()) throw AssertionError("Shift details not yet initialized : $shiftDetails")

        return shiftDate + ":" + shiftName
    }

    /**
     * Reads the stored company details and throws AssertionError when they or their bucket are
     * missing or empty.
     */
    fun getBucketName(): String {
        val remoteCompany = mSpDS.getCompanyDetails()
        val bucket = remoteCompany?.bucket
        if (bucket.isNullOrEmpty()) throw AssertionError("Bucket name cannot be null.")

        return bucket
    }

    /**
     * True only when the change comes from PUSH or PUSH_AND_PULL and also meets isSyncCompleted.
     */
    fun isPushReplicationCompleted(change: DeSyncChange) = (change.replicationType == CbReplicationType.PUSH
            || change.replicationType == CbReplicationType.PUSH_AND_PULL) && isSyncCompleted(change)

    /**
     * Completion means IDLE or STOPPED with no error; both listeners use this rule.
     */
    fun isSyncCompleted(change: DeSyncChange) = (
            (change.status == CbHelper.DESyncStatus.IDLE || change.status == CbHelper.DESyncStatus.STOPPED) && change.error == null)

    /**
     * CONFIG, DEFAULT and FILE each add one fixed channel; DATE expands to two lists of day
     * channels.
     */
    enum class PULL_TYPE {
        CONFIG, DEFAULT, DATE, FILE
    }

    /**
     * FILE adds a fixed channel; the other three are derived from the stored user and shift.
     */
    enum class PULL_TYPE_SECONDARY {
        FILE, USER, REFERENCE_IMAGES, TASK_IMAGES
    }
}
