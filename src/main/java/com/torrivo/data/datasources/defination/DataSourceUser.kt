/*
 * Declares the user data source contract. Profile pictures go in as a `Bitmap` and come back as
 * raw bytes. User records and session history are read through nullable `res` callbacks. Every
 * member carries a default body for implementers to override.
 */
package com.torrivo.data.datasources.defination

import android.graphics.Bitmap
import com.torrivo.data.models.hogModels.CbUser
import com.torrivo.data.models.hogModels.CbUserSession
import com.torrivo.data.notImplementedException

interface DataSourceUser : BaseDataSource {
    fun saveUserProfilePicture(userId: String, bitmap: Bitmap, res: (Boolean?) -> Unit) { notImplementedException }
    fun getUserProfilePicture(userId: String, res: (ByteArray?) -> Unit) { notImplementedException }
    fun deleteProfilePicture(userId: String, res: (Boolean?) -> Unit) { notImplementedException }
    fun updateProfile(user: CbUser, res: (Boolean?) -> Unit){ notImplementedException }

    fun getUsers(runAsLiveQuery: Boolean = false, res: (List<CbUser>?) -> Unit) { notImplementedException }

    /**
     * This default and the next one throw `notImplementedException`, so an implementation must
     * override both before either is called.
     */
    fun getUserByUserId(userId: String, runAsLive: Boolean, res: (CbUser?) -> Unit) { throw notImplementedException }

    fun getUserByUserName(userName: String, res: (CbUser?) -> Unit) { throw notImplementedException }

    fun getUsersSessionHistory(userId: String, res: (List<CbUserSession?>?) -> Unit) { notImplementedException }

    override fun onCleared() { notImplementedException }
}
