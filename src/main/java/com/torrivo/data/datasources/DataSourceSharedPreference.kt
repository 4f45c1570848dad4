/*
 * Declares a key-value preference store as get/save pairs for session, download, sync, company,
 * selection and file values. Most members have default bodies that throw notImplementedException,
 * so an implementation works only for the members it overrides. The download-status, tile-level,
 * safety-message, P2P-session and auto-logout members have no body, so every implementation must
 * supply them.
 */
package com.torrivo.data.datasources

import com.torrivo.data.models.P2pSession
import com.torrivo.data.models.RemoteCompany
import com.torrivo.data.models.ShiftDetails
import com.torrivo.data.models.hogModels.CbCompanyConfiguration
import com.torrivo.data.notImplementedException

interface DataSourceSharedPreference {
    /**
     * Throws by default: callers get a value only through an override, and any get or save call
     * that is not overridden fails at run time.
     */
    fun getUserId(): String? {
        throw notImplementedException
    }

    fun saveUserId(userId: String?) {
        throw notImplementedException
    }

    fun getUserSessionId(): String? {
        throw notImplementedException
    }

    fun saveUserSessionId(sessionId: String?) {
        throw notImplementedException
    }

    fun getDownloadStatus(): String?

    fun saveDownloadStatus(value: String?)

    /**
     * Returns a plain Int, so the interface itself gives no null case for a level that was never
     * saved.
     */
    fun getDownloadedTileLevel(): Int

    fun saveDownloadTileLevel(value: Int)

    fun getSafetyMessages(): List<String>?

    fun saveSafetyMessages(list: List<String>)

    /**
     * The P2P session list is written whole and read back as a nullable list; clearAllP2pSessions
     * removes it and, unlike clearPrefs, has no default body.
     */
    fun saveP2pSessions(p2pSessions: List<P2pSession>)

    fun getP2pSessions(): List<P2pSession>?

    fun clearAllP2pSessions()
    fun getIsAutoLogout(): Boolean
    fun saveIsAutoLogout(isAutoLogout: Boolean)

    fun getShiftDetails(): ShiftDetails? {
        throw notImplementedException
    }

    fun saveShiftDetails(details: ShiftDetails) {
        throw notImplementedException
    }

    fun getLastSyncTime(): Long? {
        throw notImplementedException
    }

    fun saveLastSyncTime(time: Long) {
        throw notImplementedException
    }

    fun getCompanyDetails(): RemoteCompany? {
        throw notImplementedException
    }

    fun saveCompanyDetails(details: RemoteCompany) {
        throw notImplementedException
    }

    fun saveSelectedTaskId(taskId: String?) {
        throw notImplementedException
    }

    fun getSelectedTaskId(): String? {
        throw notImplementedException
    }

    fun saveSelectedMenu(item: Int) {
        throw notImplementedException
    }

    /**
     * Non-null Int return, so an implementation must pick its own value for a menu that was never
     * saved.
     */
    fun getSelectedMenu(): Int {
        throw notImplementedException
    }

    fun saveSelectedLocation(locationId: String?) {
        throw notImplementedException
    }

    fun getSelectedLocationId(): String? {
        throw notImplementedException
    }

    fun getIsInitialSyncCompleted(): Boolean {
        throw notImplementedException
    }

    fun saveIsInitialSyncCompleted(isCompleted: Boolean) {
        throw notImplementedException
    }

    fun getAppSessionId(): String? {
        throw notImplementedException
    }

    fun saveAppSessionId(string: String) {
        throw notImplementedException
    }

    fun getCompanyConfiguration(): CbCompanyConfiguration? {
        throw notImplementedException
    }

    fun saveCompanyConfiguration(config: CbCompanyConfiguration) {
        throw notImplementedException
    }

    fun clearPrefs() {
        throw notImplementedException
    }

    fun getFileId(): String? {
        throw notImplementedException
    }
    fun getFileName(): String? {
        throw notImplementedException
    }

    fun saveFileName(value:String){
        throw  notImplementedException
    }
    fun saveFileId(value:String){
        throw notImplementedException
    }

    /**
     * The throw expression has type Nothing, which fits the Boolean return, so this default throws
     * like the block-bodied members.
     */
    fun isAppCrashedBefore(): Boolean = throw notImplementedException

    fun setAppCrash(bool: Boolean) {
        throw notImplementedException
    }
}
