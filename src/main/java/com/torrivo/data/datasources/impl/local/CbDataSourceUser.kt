/*
 * Serves user records, session history and profile-picture attachments from a Couchbase store
 * through DeQuery, and delivers each result through the caller's callback instead of returning it.
 * Each method builds a query or attachment call on the shared CbHelper. It then turns success into
 * a value or true, and errors into null or false. Live queries are registered with
 * LiveQueryManager under instanceGuid, so the owner should call onCleared to clear them when this
 * source is no longer needed.
 */
package com.torrivo.data.datasources.impl.local

import android.graphics.Bitmap
import android.util.Log
import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.data.getRandomUDID
import com.torrivo.data.LiveQueryManager
import com.torrivo.data.datasources.defination.DataSourceUser
import com.torrivo.data.models.hogModels.CbUser
import com.torrivo.data.models.hogModels.CbUserSession
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * The only state is cbHelper, which every call builds on, and instanceGuid, which ties live
 * queries to this instance.
 */
class CbDataSourceUser(private val cbHelper: CbHelper):
    DataSourceUser {

    /**
     * Matches only "_gh_user" documents whose "deleted" is null or false. If several share the
     * username, only the first result is passed on. A query error and an empty result both give
     * null.
     */
    override fun getUserByUserName(userName: String, res: (CbUser?) -> Unit) {
        DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_user")
            .and("username", DbQuery.WHERE.EQUALS, userName)
            .and("deleted", DbQuery.WHERE.IN, listOf(null, false))
            .run(CbUser::class.java, object : DeQuery.CbQueryCallback<CbUser>{
                override fun onError(errorCode: Int, errorMessage: String) {
                    res.invoke(null)
                }

                override fun onResponse(responseList: MutableList<CbUser>) {
                    res.invoke(responseList.firstOrNull());
                }
            })
    }

    /**
     * The lookup is by document id with limit 1, so the callback sees at most one user. A failure
     * is logged and then reported as null.
     */
    override fun getUserByUserId(userId: String, runAsLive: Boolean, res: (CbUser?) -> Unit) {
        val cbCallback = object : DeQuery.CbQueryCallback<CbUser> {
            override fun onResponse(responseList: MutableList<CbUser>) {
                res.invoke(responseList.firstOrNull())
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                Log.e(
                    this.javaClass.simpleName,
                    "Failed to fetch CbUser for $userId; errorCode $errorCode, errorMessage $errorMessage"
                )
                res.invoke(null)
            }
        }

        val dbQuery = DeQuery.from(cbHelper)
            .where("_id", DbQuery.WHERE.EQUALS, userId)
            .limit(1)
        // With runAsLive the query is handed to LiveQueryManager under instanceGuid, where
        // onCleared can remove it. Otherwise it runs once through DeQuery.
        if (runAsLive) {
            LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
                dbQuery, CbUser::class.java, instanceGuid, cbCallback
            )
        } else {
            dbQuery.run(CbUser::class.java, cbCallback)
        }
    }

    override fun getUsers(runAsLiveQuery: Boolean, res: (List<CbUser>?) -> Unit) {
        val cbCallback = object : DeQuery.CbQueryCallback<CbUser> {
            override fun onError(errorCode: Int, errorMessage: String) {
                res.invoke(null)
            }

            override fun onResponse(responseList: MutableList<CbUser>) {
                // An empty list is reported as null, so callers see no users and a failed query
                // the same way.
                if (responseList.isNotEmpty()) {
                    res.invoke(responseList)
                } else res.invoke(null)
            }
        }

        // Here "deleted" must be null or missing. This is narrower than getUserByUserName, which
        // also accepts false, so a user with deleted=false can be found by name but is left out of
        // this list.
        val dbQuery = DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_user")
            .and("deleted", DbQuery.WHERE.IS_NULL_OR_MISSING, null)
            .orderBy("firstName", DbQuery.ORDER.ASC)
        if (runAsLiveQuery) {
            LiveQueryManager.runAsLiveQueryAndClearOnDestroy(dbQuery, CbUser::class.java, instanceGuid, cbCallback)
        } else {
            dbQuery.run(CbUser::class.java, cbCallback)
        }
    }

    /**
     * Returns the user's "_gh_session_history" entries matched on owner._id, newest updatedAt
     * first. An empty result or an error gives null.
     */
    override fun getUsersSessionHistory(userId: String, res: (List<CbUserSession?>?) -> Unit) {
        DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_session_history")
            .and("owner._id", DbQuery.WHERE.EQUALS, userId)
            .orderBy("updatedAt", DbQuery.ORDER.DSC)
            .run(CbUserSession::class.java, object : DeQuery.CbQueryCallback<CbUserSession> {
                override fun onError(errorCode: Int, errorMessage: String) {
                    res.invoke(null)
                }

                override fun onResponse(responseList: MutableList<CbUserSession>) {
                    if (responseList.isNotEmpty()) {
                        res.invoke(responseList)
                    } else res.invoke(null)
                }
            })
    }

    /**
     * Reads the ATTACHMENT_NAME blob of the user document. Only onAttachmentReceived and onError
     * deliver a result; the model and id callbacks are left empty.
     */
    override fun getUserProfilePicture(userId: String, res: (ByteArray?) -> Unit) {
        DeQuery.from(cbHelper)
            .getAttachment(
                CbUser::class.java,
                userId,
                ATTACHMENT_NAME,
                object : DeQuery.CbModelCallback<CbUser>{
                    override fun onResponseId(id: String) {
                    }

                    override fun onResponse(model: CbUser) {}

                    override fun onAttachmentReceived(byteArray: MutableList<CbBlob>) {
                        // Only the first blob is used. If none came back, null is reported and a
                        // log line is written.
                        val data = byteArray.firstOrNull()
                        if(data != null){
                            res.invoke(data.data)
                        }else{
                            res.invoke(null)
                            Log.e(
                                TAG,
                                "Failed to fetch Profile Picture for $userId."
                            )
                        }
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        res.invoke(null)
                        Log.e(
                            TAG,
                            "Failed to fetch Profile Picture for $userId; errorCode $errorCode, errorMessage $errorMessage"
                        )
                    }
                })
    }

    override fun saveUserProfilePicture(
        userId: String,
        bitmap: Bitmap,
        res: (Boolean?) -> Unit
    ) {
        // The bitmap is compressed fully into memory and then wrapped in a stream for
        // saveAttachment. PNG is lossless, so Android ignores the quality value 0 here.
        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
        val bitmapData = bos.toByteArray()
        val inputStream: InputStream = ByteArrayInputStream(bitmapData)
        DeQuery.from(cbHelper)
            .saveAttachment(
                CbUser::class.java,
                userId,
                ATTACHMENT_NAME,
                "image/png",
                inputStream,
                object : DeQuery.CbModelCallback<CbUser>{
                    // Either onResponse or onResponseId counts as success. If both fire, res
                    // receives true twice.
                    override fun onResponse(model: CbUser) {
                        res.invoke(true)
                    }

                    override fun onResponseId(id: String) {
                        res.invoke(true)
                    }

                    // On failure, false is reported and the error code and message are logged.
                    override fun onError(errorCode: Int, errorMessage: String) {
                        res.invoke(false)
                        Log.e(
                            TAG,
                            "Failed to save Profile Picture for $userId; errorCode $errorCode, errorMessage $errorMessage"
                        )
                    }
                }
            )
    }

    /**
     * Removes the same ATTACHMENT_NAME blob. Unlike the save and read paths, errors here give
     * false without logging.
     */
    override fun deleteProfilePicture(userId: String, res: (Boolean?) -> Unit) {
        DeQuery.from(cbHelper)
            .deleteAttachment(CbUser::class.java, userId, ATTACHMENT_NAME, object : DeQuery.CbModelCallback<CbUser>{
                override fun onResponse(model: CbUser) {
                    res.invoke(true)
                }

                override fun onResponseId(id: String) {
                    res.invoke(true)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res.invoke(false)
                }
            })
    }

    /**
     * Saves the whole CbUser model. Either response callback reports true and an error reports
     * false, matching the attachment save.
     */
    override fun updateProfile(user: CbUser, res: (Boolean?) -> Unit) {
        DeQuery.from(cbHelper)
            .save(CbUser::class.java, user, object : DeQuery.CbModelCallback<CbUser>{
                override fun onResponse(model: CbUser) {
                    res.invoke(true)
                }

                override fun onResponseId(id: String) {
                        res.invoke(true)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res.invoke(false)
                }
            })
    }

    // Key under which this instance's live queries are registered and later cleared
    private val instanceGuid: String = "$TAG ${getRandomUDID()}"

    /**
     * Clears every live query this instance registered under instanceGuid. Queries that ran once
     * without the live flag are not tracked and need no clearing.
     */
    override fun onCleared() {
        LiveQueryManager.clearLiveQueriesOf(instanceGuid)
    }

    companion object {
        /**
         * Besides tagging log lines, TAG forms the start of instanceGuid.
         */
        val TAG: String = CbDataSourceUser::class.java.simpleName
        /**
         * Shared by the get, save and delete picture methods, so all three address the same
         * attachment on the user document.
         */
        private const val ATTACHMENT_NAME = "userProfilePic"
    }

}
