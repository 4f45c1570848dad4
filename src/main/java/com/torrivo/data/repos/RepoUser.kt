/*
 * Wraps a supplied DataSourceUser and exposes the same interface. It forwards user lookups,
 * session history, profile-picture calls and profile updates to that delegate with arguments and
 * callbacks unchanged.
 */
package com.torrivo.data.repos

import android.graphics.Bitmap
import com.torrivo.data.datasources.defination.DataSourceUser
import com.torrivo.data.models.hogModels.CbUser
import com.torrivo.data.models.hogModels.CbUserSession

class RepoUser(private val cbDs: DataSourceUser) : DataSourceUser {

    override fun getUserByUserName(userName: String, res: (CbUser?) -> Unit) {
        cbDs.getUserByUserName(userName, res)
    }

    /**
     * runsAsLive is passed straight on; any repeated callback for a live query comes from cbDs.
     */
    override fun getUserByUserId(userId: String,runsAsLive:Boolean, res: (CbUser?) -> Unit) {
        cbDs.getUserByUserId(userId,runsAsLive, res)
    }

    override fun getUsers(runAsLiveQuery:Boolean,res: (List<CbUser>?) -> Unit) {
        cbDs.getUsers(runAsLiveQuery,res)
    }

    override fun getUsersSessionHistory(userId: String, res: (List<CbUserSession?>?) -> Unit) {
        cbDs.getUsersSessionHistory(userId, res)
    }


    override fun getUserProfilePicture(userId: String, res: (ByteArray?) -> Unit) {
        cbDs.getUserProfilePicture(userId, res)
    }

    /**
     * The Bitmap reference itself is handed over; no compression or copy happens in this method.
     */
    override fun saveUserProfilePicture(
        userId: String,
        bitmap: Bitmap,
        res: (Boolean?) -> Unit
    ) {
        cbDs.saveUserProfilePicture(userId, bitmap, res)
    }

    override fun deleteProfilePicture(userId: String, res: (Boolean?) -> Unit) {
        cbDs.deleteProfilePicture(userId, res)
    }

    override fun updateProfile(user: CbUser, res: (Boolean?) -> Unit) {
        cbDs.updateProfile(user, res)
    }

    /**
     * Passes the clear signal to the delegate, which is the only state this class holds.
     */
    override fun onCleared() {
        cbDs.onCleared()
    }
}
