/*
 * Gives the data layer a DataSourceSharedPreference in which every method is a one-line forward to
 * a privately created SpDataSource. Each call passes its arguments through unchanged and returns
 * whatever the delegate returns. Nulls, defaults and storage behaviour therefore all come from
 * SpDataSource. This class keeps no state beyond that one delegate.
 */
package com.torrivo.data.repos

import com.torrivo.data.datasources.DataSourceSharedPreference
import com.torrivo.data.datasources.impl.local.SpDataSource
import com.torrivo.data.models.P2pSession
import com.torrivo.data.models.RemoteCompany
import com.torrivo.data.models.ShiftDetails
import com.torrivo.data.models.hogModels.CbCompanyConfiguration

/**
 * The constructor takes no arguments, so unlike the task and user repositories the delegate cannot
 * be supplied from outside; each instance builds its own SpDataSource.
 */
class RepoSharedPreferences() : DataSourceSharedPreference {

    /**
     * Created once when the repository is constructed and never reassigned; every read and write
     * below goes through it.
     */
    private val spDs = SpDataSource()


    /**
     * A null from the delegate is returned as is; no fallback company is built here.
     */
    override fun getCompanyDetails(): RemoteCompany? {
        return spDs.getCompanyDetails()
    }

    override fun saveCompanyDetails(details: RemoteCompany) {
        spDs.saveCompanyDetails(details)
    }

    override fun saveIsInitialSyncCompleted(isCompleted: Boolean) {
        spDs.saveIsInitialSyncCompleted(isCompleted)
    }

    override fun getIsInitialSyncCompleted(): Boolean {
        return  spDs.getIsInitialSyncCompleted()
    }

    /**
     * Null is accepted and handed on; what storing null means is decided by SpDataSource.
     */
    override fun saveUserId(userId: String?) {
        spDs.saveUserId(userId)
    }

    override fun getUserId(): String? {
        return spDs.getUserId()
    }

    /**
     * Returns a plain Int, so any default for a value that was never saved comes from the
     * delegate.
     */
    override fun getSelectedMenu(): Int {
        return spDs.getSelectedMenu()
    }

    override fun saveSelectedMenu(item: Int) {
        spDs.saveSelectedMenu(item)
    }

    override fun saveSelectedLocation(locationId: String?) {
        spDs.saveSelectedLocation(locationId)
    }

    override fun getSelectedLocationId(): String? {
        return spDs.getSelectedLocationId()
    }

    override fun saveSelectedTaskId(taskId: String?) {
        spDs.saveSelectedTaskId(taskId)
    }

    override fun getSelectedTaskId(): String? {
        return spDs.getSelectedTaskId()
    }

    override fun getCompanyConfiguration(): CbCompanyConfiguration? {
        return spDs.getCompanyConfiguration()
    }

    override fun saveCompanyConfiguration(config: CbCompanyConfiguration) {
        spDs.saveCompanyConfiguration(config)
    }

    override fun saveShiftDetails(details: ShiftDetails) {
        spDs.saveShiftDetails(details)
    }

    override fun getShiftDetails(): ShiftDetails? {
        return spDs.getShiftDetails()
    }

    override fun saveUserSessionId(sessionId: String?) {
        spDs.saveUserSessionId(sessionId)
    }

    override fun getUserSessionId(): String? {
        return spDs.getUserSessionId()
    }



    /**
     * The getter is nullable while saveLastSyncTime takes a non-null Long, so a null result is
     * produced by the delegate, not by this class.
     */
    override fun getLastSyncTime(): Long? {
        return  spDs.getLastSyncTime()
    }

    override fun saveLastSyncTime(time: Long) {
        spDs.saveLastSyncTime(time)
    }

    override fun isAppCrashedBefore(): Boolean {
        return spDs.isAppCrashedBefore()
    }

    override fun setAppCrash(bool: Boolean) {
        spDs.setAppCrash(bool)
    }

    /**
     * Takes a non-null String, but the matching getter returns String?, so callers reading it must
     * still handle null.
     */
    override fun saveAppSessionId(string: String) {
        spDs.saveAppSessionId(string)
    }

    override fun getAppSessionId(): String? {
        return spDs.getAppSessionId()
    }

    override fun saveIsAutoLogout(isAutoLogout: Boolean) {
        spDs.saveIsAutoLogout(isAutoLogout)
    }

    override fun getIsAutoLogout(): Boolean {
        return spDs.getIsAutoLogout();
    }

    override fun saveP2pSessions(p2pSessions: List<P2pSession>) {
        spDs.saveP2pSessions(p2pSessions)
    }

    override fun getP2pSessions(): List<P2pSession>? {
        return spDs.getP2pSessions()
    }

    override fun clearAllP2pSessions() {
        spDs.clearAllP2pSessions()
    }

    override fun getFileId(): String? {
        return spDs.getFileId()
    }

    override fun getFileName(): String? {
        return spDs.getFileName()
    }

    override fun saveFileId(value: String) {
        spDs.saveFileId(value)
    }

    override fun saveFileName(value: String) {
        spDs.saveFileName(value)
    }

    /**
     * Forwarded as is; which keys get removed is decided by SpDataSource, and this class has
     * nothing of its own to reset.
     */
    override fun clearPrefs() {
        spDs.clearPrefs()
    }

    override fun getSafetyMessages(): List<String>? {
        return spDs.getSafetyMessages()
    }

    override fun getDownloadedTileLevel(): Int {
        return spDs.getDownloadedTileLevel()
    }

    /**
     * Paired with getDownloadedTileLevel above despite the different verb; both are plain
     * forwards, so any link between them lies in SpDataSource.
     */
    override fun saveDownloadTileLevel(value: Int) {
        spDs.saveDownloadTileLevel(value)
    }

    override fun getDownloadStatus(): String? {
        return spDs.getDownloadStatus()
    }

    /**
     * Null is allowed here and passed on, unlike saveDownloadTileLevel, which takes a non-null
     * Int.
     */
    override fun saveDownloadStatus(value: String?) {
        spDs.saveDownloadStatus(value)
    }

    override fun saveSafetyMessages(list: List<String>) {
        spDs.saveSafetyMessages(list)
    }

}
