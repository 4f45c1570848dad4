/*
 * Persists app settings and session state as key–value pairs through the shared SpManager
 * instance, each value under one constant key declared in the companion object. Model objects are
 * turned into JSON with one Gson instance on save and parsed back on read, and a missing or blank
 * stored text is returned as null instead of an object. Setters that take a nullable string remove
 * their key when given null. Safety messages are joined into one string and split apart again on
 * read. Both the manager and the Gson instance are created on first use.
 */
package com.torrivo.data.datasources.impl.local

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrivo.data.datasources.DataSourceSharedPreference
import com.torrivo.data.models.P2pSession
import com.torrivo.data.models.RemoteCompany
import com.torrivo.data.models.ShiftDetails
import com.torrivo.data.models.hogModels.CbCompanyConfiguration

class SpDataSource : DataSourceSharedPreference {

    /**
     * Key names for every stored value; renaming one of these strings leaves values already saved
     * under the old name unreadable by this class.
     */
    companion object {
        const val SHARED_PREF_FILE_NAME = "SHARED_PREF_FILE_NAME"
        const val SHARED_PREF_FILE_ID = "SHARED_PREF_FILE_ID"

        const val PREF_IS_INITIAL_SYNC_COMPLETED = "PREF_IS_INITIAL_SYNC_COMPLETED"
        const val PREF_LAST_SYNC_TIME = "PREF_LAST_SYNC_TIME"
        const val PREF_SESSION_ID = "PREF_SESSION_ID"
        const val PREF_USER_ID = "prefUserId"
        const val PREF_COMPANY_DETAILS = "prefCompanyDetails"
        const val PREF_SELECTED_MENU = "prefMenu"
        const val PREF_SELECTED_LOCATION_ID = "PREF_SELECTED_LOCATION_ID"
        const val PREF_SELECTED_TASK_ID = "PREF_SELECTED_TASK_ID"
        const val PREF_COMPANY_CONFIG = "prefCompanyConfig"
        const val PREF_SHIFT_DETAILS = "PREF_SHIFT_DETAILS"
        const val PREF_P2P_SESSION = "PREF_P2P_SESSION"
        const val PREF_APP_SESSION = "PREF_APP_SESSION"
        const val PREF_APP_CRASH = "PREF_APP_CRASH"
        const val PREF_IS_AUTO_LOGOUT = "PREF_IS_AUTO_LOGOUT"

        const val PREF_DOWNLOAD_STATUS = "PREF_DOWNLOAD_STATUS"
        private const val PREF_KEY_TILE_LEVEL = "PREF_KEY_TILE_LEVEL"
        private const val SP_SAFETY_MESSAGES = "SP_SAFETY_MESSAGES"
        /**
         * Separator between safety messages in their single stored string; saveSafetyMessages
         * joins with it and getSafetyMessages splits on it, so both depend on this exact text.
         */
        private const val CONCAT_STRING = "**I**"

        /**
         * Status texts for callers of saveDownloadStatus; that method stores whatever string it is
         * given and does not check it against these.
         */
        const val STATUS_DOWNLOADING = "STATUS_DOWNLOADING"
        const val STATUS_DOWNLOADED = "STATUS_DOWNLOADED"
        const val STATUS_DOWNLOAD_FAILED = "STATUS_DOWNLOAD_FAILED"
        const val STATUS_DOWNLOAD_STOPPED = "STATUS_DOWNLOAD_STOPPED"
    }

    /**
     * Fetched from SpManager.getInstance() on first access, not when this class is constructed.
     */
    private val manager: SpManager by lazy {
        SpManager.getInstance()
    }

    /**
     * One Gson, reused by every JSON save and read below.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * Replaces any earlier company details stored under the same key.
     */
    override fun saveCompanyDetails(details: RemoteCompany) {
        val converted = gson.toJson(details)
        manager.putString(PREF_COMPANY_DETAILS, converted)
    }

    /**
     * Stored text that is null or blank (for example "" or "  ") gives null; anything else is
     * parsed as a RemoteCompany.
     */
    override fun getCompanyDetails(): RemoteCompany? {
        return manager.getString(PREF_COMPANY_DETAILS).let {
            if (it.isNullOrBlank()) null else gson.fromJson(it, RemoteCompany::class.java)
        }
    }

    override fun saveIsInitialSyncCompleted(isCompleted: Boolean) {
        manager.putBoolean(PREF_IS_INITIAL_SYNC_COMPLETED, isCompleted)
    }

    override fun getIsInitialSyncCompleted(): Boolean =
        manager.getBoolean(PREF_IS_INITIAL_SYNC_COMPLETED)


    /**
     * A null id deletes the key instead of saving a value, so a later getUserId finds nothing
     * stored.
     */
    override fun saveUserId(userId: String?) {
        if (userId != null)
            manager.putString(PREF_USER_ID, userId)
        else
            manager.remove(PREF_USER_ID)
    }

    override fun getUserId(): String? = manager.getString(PREF_USER_ID)

    /**
     * Returns 0 until a menu has been saved.
     */
    override fun getSelectedMenu(): Int = manager.getInt(PREF_SELECTED_MENU, 0)

    override fun saveSelectedMenu(item: Int) {
        manager.putInt(PREF_SELECTED_MENU, item)
    }

    /**
     * A null id clears the selection by removing the key.
     */
    override fun saveSelectedLocation(locationId: String?) {
        if (locationId == null) {
            manager.remove(PREF_SELECTED_LOCATION_ID)
        } else {
            manager.putString(PREF_SELECTED_LOCATION_ID, locationId)
        }
    }

    override fun getSelectedLocationId(): String? {
        return manager.getString(PREF_SELECTED_LOCATION_ID)
    }

    /**
     * Same rule as the location: null removes the key, any other id overwrites it.
     */
    override fun saveSelectedTaskId(taskId: String?) {
        if (taskId == null) {
            manager.remove(PREF_SELECTED_TASK_ID)
        } else {
            manager.putString(PREF_SELECTED_TASK_ID, taskId)
        }
    }

    override fun getSelectedTaskId(): String? {
        return manager.getString(PREF_SELECTED_TASK_ID)
    }

    override fun saveCompanyConfiguration(config: CbCompanyConfiguration) {
        val converted = gson.toJson(config)
        manager.putString(PREF_COMPANY_CONFIG, converted)
    }

    /**
     * Null for missing or blank text, otherwise the JSON parsed back into a
     * CbCompanyConfiguration.
     */
    override fun getCompanyConfiguration(): CbCompanyConfiguration? {
        return manager.getString(PREF_COMPANY_CONFIG).let {
            if (it.isNullOrBlank()) null else gson.fromJson(it, CbCompanyConfiguration::class.java)
        }
    }

    override fun saveShiftDetails(details: ShiftDetails) {
        val converted = gson.toJson(details)
        manager.putString(PREF_SHIFT_DETAILS, converted)
    }

    /**
     * Same null rule as the company details: blank stored text reads as no shift.
     */
    override fun getShiftDetails(): ShiftDetails? =
        manager.getString(PREF_SHIFT_DETAILS).let {
            if (it.isNullOrBlank()) null else gson.fromJson(it, ShiftDetails::class.java)
        }

    /**
     * A null session id removes the key rather than storing a value.
     */
    override fun saveUserSessionId(sessionId: String?) {
        if (sessionId != null)
            manager.putString(PREF_SESSION_ID, sessionId)
        else
            manager.remove(PREF_SESSION_ID)
    }

    override fun getUserSessionId(): String? {
        return manager.getString(PREF_SESSION_ID)
    }

    override fun saveLastSyncTime(time: Long) {
        return manager.putLong(PREF_LAST_SYNC_TIME, time)
    }

    override fun getLastSyncTime(): Long? {
        return manager.getLong(PREF_LAST_SYNC_TIME)
    }

    override fun isAppCrashedBefore(): Boolean {
        return manager.getBoolean(PREF_APP_CRASH)
    }

    override fun setAppCrash(bool: Boolean) {
        manager.putBoolean(PREF_APP_CRASH, bool)
    }

    override fun saveAppSessionId(string: String) {
        manager.putString(PREF_APP_SESSION, string)
    }

    override fun getAppSessionId(): String? {
        return manager.getString(PREF_APP_SESSION)
    }

    /**
     * The whole list is written as one JSON array and replaces any list saved before.
     */
    override fun saveP2pSessions(p2pSessions: List<P2pSession>) {
        manager.putString(PREF_P2P_SESSION, gson.toJson(p2pSessions))
    }

    override fun saveIsAutoLogout(isAutoLogout: Boolean) {
        manager.putBoolean(PREF_IS_AUTO_LOGOUT, isAutoLogout)
    }

    override fun getIsAutoLogout(): Boolean {
        return manager.getBoolean(PREF_IS_AUTO_LOGOUT)
    }

    /**
     * The TypeToken carries the element type P2pSession to Gson, because a plain List class cannot
     * say what the items are. A missing or empty string gives null; a saved empty list, stored as
     * "[]", reads back as an empty list.
     */
    override fun getP2pSessions(): List<P2pSession>? {
        return manager.getString(PREF_P2P_SESSION)?.let {
            if (it.isNullOrEmpty())
                null
            else
                gson.fromJson(it, object : TypeToken<List<P2pSession>>() {}.type)
        }
    }

    /**
     * Deletes the stored JSON, so getP2pSessions has nothing left to parse.
     */
    override fun clearAllP2pSessions() {
        manager.remove(PREF_P2P_SESSION)
    }

    override fun saveFileId(value: String) {
        manager.putString(SHARED_PREF_FILE_ID, value)
    }

    /**
     * An empty stored id is returned as null, the same as one that was never saved.
     */
    override fun getFileId(): String? {
        val value = manager.getString(SHARED_PREF_FILE_ID)
        return if (value.isNullOrEmpty()) null else value
    }

    override fun saveFileName(value: String) {
        manager.putString(SHARED_PREF_FILE_NAME, value)
    }

    /**
     * As with the file id, an empty stored name is returned as null.
     */
    override fun getFileName(): String? {
        val value = manager.getString(SHARED_PREF_FILE_NAME)
        return if (value.isNullOrEmpty()) null else value
    }

    override fun saveSafetyMessages(list: List<String>) {
        // Stored as one string; each message is put after the ones before it
        var concatStr = ""
        // The stored order is the list's order: ["a", "b", "c"] is saved as "a**I**b**I**c". An
        // empty list saves "", which reads back as an empty list.
        list.forEach { str: String ->
            concatStr = if (concatStr.isNotEmpty()) {
                concatStr + CONCAT_STRING + str
            } else {
                str
            }
        }
        manager.putString(SP_SAFETY_MESSAGES, concatStr)
    }

    /**
     * Never returns null even though the type allows it: a missing or empty value gives an empty
     * list. Example: "a**I**b" gives ["a", "b"], and "a" gives ["a"].
     */
    override fun getSafetyMessages(): List<String>? {
        val list = arrayListOf<String>()
        manager.getString(SP_SAFETY_MESSAGES)?.let {
            // Text with no separator skips split, and the isNotEmpty check keeps "" from turning
            // into a list with one empty message.
            if (it.contains(CONCAT_STRING)) {
                list.addAll(it.split(CONCAT_STRING))
            } else if (it.isNotEmpty()) {
                list.add(it)
            }
        }
        return list

    }

    /**
     * Returns 0 until a tile level has been saved.
     */
    override fun getDownloadedTileLevel(): Int {
        return manager.getInt(PREF_KEY_TILE_LEVEL, 0)
    }

    override fun saveDownloadTileLevel(value: Int) {
        manager.putInt(PREF_KEY_TILE_LEVEL, value)
    }

    override fun getDownloadStatus(): String? {
        return manager.getString(PREF_DOWNLOAD_STATUS)

    }

    /**
     * Null removes the key, so getDownloadStatus then finds no status stored.
     */
    override fun saveDownloadStatus(value: String?) {
        if (value != null)
            manager.putString(PREF_DOWNLOAD_STATUS, value)
        else
            manager.remove(PREF_DOWNLOAD_STATUS)

    }

    /**
     * Hands the wipe to SpManager.clear(); no other method here calls it.
     */
    override fun clearPrefs() = manager.clear()

}
