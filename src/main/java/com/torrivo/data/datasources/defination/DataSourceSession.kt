/*
 * Declares the session data source contract for user sessions, devices and app sessions. Each
 * operation delivers its outcome through a `res` callback rather than a return value. Saves report
 * success as a Boolean. Lookups by user, equipment, device or session id pass a nullable model, so
 * callers must handle a null result. Every member has a default body, so an implementation
 * overrides only what it supports.
 */
package com.torrivo.data.datasources.defination

import com.torrivo.data.models.hogModels.CbAppSession
import com.torrivo.data.models.hogModels.CbDevice
import com.torrivo.data.models.hogModels.CbUserSession
import com.torrivo.data.notImplementedException

interface DataSourceSession : BaseDataSource {
    fun saveUserSession(cbUserSession: CbUserSession, res: (Boolean) -> Unit) { notImplementedException }

    fun saveDevice(device: CbDevice, res: (Boolean) -> Unit) { notImplementedException }

    fun saveAppSession(cbAppSession: CbAppSession, res: (Boolean) -> Unit) { notImplementedException }

    fun getLastKnownEquipmentForUser(userId: String, res: (CbUserSession?) -> Unit) { notImplementedException }

    fun getLastKnownUserForEquipment(equipmentId: String, res: (CbUserSession?) -> Unit) { notImplementedException }

    /**
     * Takes no id, unlike the other lookups, and hands back a nullable list, so null and an empty
     * list are different outcomes for callers.
     */
    fun getUsersForEquipments(res: (List<CbUserSession>?) -> Unit) { notImplementedException }

    fun getDevice(deviceId: String, res: (CbDevice?) -> Unit) { notImplementedException }

    fun getAppSession(sessionId: String, res: (CbAppSession?) -> Unit) { notImplementedException }

    fun getLatestUserSession(userId: String, res: (CbUserSession?) -> Unit) { notImplementedException }

    fun getUserSession(sessionId: String, res: (CbUserSession?) -> Unit) { notImplementedException }

    override fun onCleared() { notImplementedException }
}
