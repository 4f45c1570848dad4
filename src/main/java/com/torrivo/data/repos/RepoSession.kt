/*
 * Forwards device, user session and app session storage to a DataSourceSession, keeping its
 * interface so callers can hold the repository instead of the source. Save methods report success
 * through a Boolean callback and lookups through a nullable one. In each case the caller's
 * callback reaches the source unchanged.
 */
package com.torrivo.data.repos

import com.torrivo.data.datasources.defination.DataSourceSession
import com.torrivo.data.models.hogModels.CbAppSession
import com.torrivo.data.models.hogModels.CbDevice
import com.torrivo.data.models.hogModels.CbUserSession

class RepoSession(private val cbDs: DataSourceSession) : DataSourceSession {
    override fun saveDevice(device: CbDevice, res: (Boolean) -> Unit) {
        cbDs.saveDevice(device, res)
    }

    override fun getDevice(deviceId: String, res: (CbDevice?) -> Unit) {
        cbDs.getDevice(deviceId, res)
    }

    override fun saveUserSession(cbUserSession: CbUserSession, res: (Boolean) -> Unit) {
        cbDs.saveUserSession(cbUserSession, res)
    }

    override fun getUserSession(sessionId: String, res: (CbUserSession?) -> Unit) {
        cbDs.getUserSession(sessionId, res)
    }

    override fun saveAppSession(cbAppSession: CbAppSession, res: (Boolean) -> Unit) {
        cbDs.saveAppSession(cbAppSession, res)
    }

    override fun getAppSession(sessionId: String, res: (CbAppSession?) -> Unit) {
        cbDs.getAppSession(sessionId, res)
    }

    /**
     * This lookup and the one for equipment return a CbUserSession rather than a device or user,
     * so callers take the equipment or user from the returned session.
     */
    override fun getLastKnownEquipmentForUser(userId: String, res: (CbUserSession?) -> Unit) {
        cbDs.getLastKnownEquipmentForUser(userId, res)
    }

    override fun getLastKnownUserForEquipment(equipmentId: String, res: (CbUserSession?) -> Unit) {
        cbDs.getLastKnownUserForEquipment(equipmentId, res)
    }

    override fun getLatestUserSession(userId: String, res: (CbUserSession?) -> Unit) {
        cbDs.getLatestUserSession(userId, res)
    }

    /**
     * Takes no filter and passes back the source's nullable list of sessions.
     */
    override fun getUsersForEquipments(res: (List<CbUserSession>?) -> Unit) {
        cbDs.getUsersForEquipments(res)
    }

    override fun onCleared() {
        cbDs.onCleared()
    }
}
