/*
 * Saves and looks up device, user-session and app-session records through the DeQuery builder from
 * the injected CbHelper, and turns each callback-style result into one call of a caller-supplied
 * lambda. Saves report true or false, and lookups report a model, a list or null, with errors
 * folded into null. The session-history queries filter on type "_gh_session_history" and sort by
 * updatedAt, newest first, so the first row is the most recent record. The shift fields read
 * stored preferences lazily, and onCleared releases any live queries registered under this
 * instance's key.
 */
package com.torrivo.data.datasources.impl.local

import android.util.Log
import com.torrivo.data.LiveQueryManager
import com.torrivo.data.datasources.defination.DataSourceSession
import com.torrivo.data.models.hogModels.CbAppSession
import com.torrivo.data.models.hogModels.CbDevice
import com.torrivo.data.models.hogModels.CbUserSession
import com.torrivo.data.randomUDID
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data.toTAG
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

class CbDataSourceSession(private val cbHelper: CbHelper) : DataSourceSession {
    companion object {
        /**
         * Built from the class's simple name through toTAG; used for log output and as the prefix
         * of instanceGuid.
         */
        val TAG = CbDataSourceSession::class.java.simpleName.toTAG()
    }

    /**
     * Adding randomUDID gives each instance its own key, so onCleared clears only the live queries
     * filed under this instance and leaves those of other instances alone.
     */
    private val instanceGuid = "$TAG ${randomUDID}"

    private val mRepoSharedPreferences by lazy { RepoSharedPreferences() }
    /**
     * Evaluated once, on first read; the !! makes that read throw a NullPointerException when no
     * shift details or no shift date are stored.
     */
    private val mShiftDate by lazy { mRepoSharedPreferences.getShiftDetails()?.shiftDate!! }
    private val mShiftName by lazy { mRepoSharedPreferences.getShiftDetails()?.shiftName!! }

    /**
     * Only onResponse and onError call res, mapping to true and false; the saved model is not
     * passed on, so callers learn just whether the save succeeded.
     */
    override fun saveDevice(device: CbDevice, res: (Boolean) -> Unit) {
        DeQuery.from(cbHelper).save(CbDevice::class.java, device, object :
            DeQuery.CbModelCallback<CbDevice> {
            override fun onError(errorCode: Int, errorMessage: String) {
                res.invoke(false)
            }

            override fun onResponse(model: CbDevice) {
                res.invoke(true)
            }

            // Left empty, so an id reported here does not call res.
            override fun onResponseId(id: String) {

            }
        })
    }

    /**
     * Matches on both type "_gh_device" and deviceId; if several documents match, only the first
     * in the list is returned.
     */
    override fun getDevice(deviceId: String, res: (CbDevice?) -> Unit) {
        val dbQuery = DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_device")
            .and("deviceId", DbQuery.WHERE.EQUALS, deviceId)
        dbQuery.run(CbDevice::class.java, object : DeQuery.CbQueryCallback<CbDevice> {
            override fun onError(errorCode: Int, errorMessage: String) {
                // An empty result also yields null through onResponse, but only the error path
                // writes a log line, so logs tell the two cases apart while callers cannot.
                res.invoke(null)
                Log.e(
                    TAG,
                    "Failed to fetch device model for $deviceId. errorCode:$errorCode errorMessage:$errorMessage."
                )
            }

            override fun onResponse(responseList: List<CbDevice>) {
                res.invoke(responseList.firstOrNull())
            }

        })
    }

    /**
     * Follows the same success or failure mapping as saveDevice, for a user session.
     */
    override fun saveUserSession(cbUserSession: CbUserSession, res: (Boolean) -> Unit) {
        DeQuery.from(cbHelper).save(CbUserSession::class.java, cbUserSession, object :
            DeQuery.CbModelCallback<CbUserSession> {
            override fun onError(errorCode: Int, errorMessage: String) {
                res.invoke(false)
            }

            override fun onResponse(model: CbUserSession) {
                res.invoke(true)
            }

            override fun onResponseId(id: String) {

            }
        })
    }

    /**
     * Fetches the document by sessionId through get; any error is reported to the caller as null,
     * with no log.
     */
    override fun getUserSession(sessionId: String, res: (CbUserSession?) -> Unit) {
        DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_device")
            .get(CbUserSession::class.java, sessionId, object : DeQuery.CbModelCallback<CbUserSession> {
                override fun onError(errorCode: Int, errorMessage: String) {
                    res.invoke(null)
                }

                override fun onResponse(model: CbUserSession) {
                    res.invoke(model)
                }

                override fun onResponseId(id: String) {

                }
            })
    }

    /**
     * Same lookup as getUserSession, but it maps the document to CbAppSession.
     */
    override fun getAppSession(sessionId: String, res: (CbAppSession?) -> Unit) {
        DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_device")
            .get(CbAppSession::class.java, sessionId, object : DeQuery.CbModelCallback<CbAppSession> {
                override fun onError(errorCode: Int, errorMessage: String) {
                    res.invoke(null)
                }

                override fun onResponse(model: CbAppSession) {
                    res.invoke(model)
                }

                override fun onResponseId(id: String) {

                }
            })
    }

    /**
     * Same true or false mapping as the other saves, for an app session.
     */
    override fun saveAppSession(cbAppSession: CbAppSession, res: (Boolean) -> Unit) {
        DeQuery.from(cbHelper).save(CbAppSession::class.java, cbAppSession, object :
            DeQuery.CbModelCallback<CbAppSession> {
            override fun onError(errorCode: Int, errorMessage: String) {
                res.invoke(false)
            }

            override fun onResponse(model: CbAppSession) {
                res.invoke(true)
            }

            override fun onResponseId(id: String) {

            }
        })
    }

    /**
     * Keeps only history rows for this owner that have an equipment id, newest first, limited to
     * one. For example, with rows at updatedAt 10 and 20 both holding equipment, the row at 20 is
     * returned.
     */
    override fun getLastKnownEquipmentForUser(userId: String, res: (CbUserSession?) -> Unit) {
        val dbQuery = DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_session_history")
            .and("owner._id", DbQuery.WHERE.EQUALS, userId)
            .and("equipment._id", DbQuery.WHERE.NOT_EQUALS, null)
            .orderBy("updatedAt", DbQuery.ORDER.DSC)
            .limit(1)

        dbQuery.run(CbUserSession::class.java, object : DeQuery.CbQueryCallback<CbUserSession> {
            override fun onResponse(responseList: List<CbUserSession>) {
                res.invoke(responseList.firstOrNull())
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res.invoke(null)
            }
        })
    }

    /**
     * The reverse of getLastKnownEquipmentForUser: it filters by equipment and requires an owner
     * id, so the result is the most recent user seen on that equipment.
     */
    override fun getLastKnownUserForEquipment(equipmentId: String, res: (CbUserSession?) -> Unit) {
        val dbQuery = DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_session_history")
            .and("equipment._id", DbQuery.WHERE.EQUALS, equipmentId)
            .and("owner._id", DbQuery.WHERE.NOT_EQUALS, null)
            .orderBy("updatedAt", DbQuery.ORDER.DSC)
            .limit(1)

        dbQuery.run(CbUserSession::class.java, object : DeQuery.CbQueryCallback<CbUserSession> {
            override fun onResponse(responseList: List<CbUserSession>) {
                res.invoke(responseList.firstOrNull())
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res.invoke(null)
            }
        })
    }

    /**
     * Has no equipment filter, so the newest record returned may carry no equipment, unlike
     * getLastKnownEquipmentForUser.
     */
    override fun getLatestUserSession(userId: String, res: (CbUserSession?) -> Unit) {
        val dbQuery = DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_session_history")
            .and("owner._id", DbQuery.WHERE.EQUALS, userId)
            .orderBy("updatedAt", DbQuery.ORDER.DSC)
            .limit(1)

        dbQuery.run(CbUserSession::class.java, object : DeQuery.CbQueryCallback<CbUserSession> {
            override fun onResponse(responseList: List<CbUserSession>) {
                res.invoke(responseList.firstOrNull())
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res.invoke(null)
            }
        })
    }

    /**
     * Has no limit, so every history row with both an equipment id and an owner id is returned,
     * newest first. An empty result is passed on as an empty list, and null means the query
     * failed.
     */
    override fun getUsersForEquipments(res: (List<CbUserSession>?) -> Unit) {
        DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_session_history")
            .and("equipment._id", DbQuery.WHERE.NOT_EQUALS, null)
            .and("owner._id", DbQuery.WHERE.NOT_EQUALS, null)
            .orderBy("updatedAt", DbQuery.ORDER.DSC)
            .run(CbUserSession::class.java, object : DeQuery.CbQueryCallback<CbUserSession> {
                override fun onResponse(responseList: List<CbUserSession>) {
                    res.invoke(responseList)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res.invoke(null)
                }
            })
    }

    /**
     * Clears the live queries filed under instanceGuid, so queries registered with this instance's
     * key stop with it.
     */
    override fun onCleared() {
        LiveQueryManager.clearLiveQueriesOf(instanceGuid)
    }
}
