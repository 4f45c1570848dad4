/*
 * Keeps the signed-in user's profile picture as an observable bitmap, loading it when the view
 * model is created and again after each change. Each operation first fetches the user record by
 * the stored id, then works through the image and user repositories by callbacks on the IO scope.
 * Updating saves a new picture definition on the user and reloads. Removing deletes the image,
 * clears the bitmap, then clears the user's picture and stamps its update time.
 */
package com.torrivo.ghsupervisor.features.profile

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torrivo.data.models.hogModels.CbUser
import com.torrivo.data.models.hogModels.ProfilePicDefinition
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.features.base.BaseViewModel

import kotlinx.coroutines.launch

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ProfilePictureViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Written only from background callbacks, which is why every write uses postValue.
     */
    private val _obsProfilePicture = MutableLiveData<Bitmap>()
    val obsProfilePicture:LiveData<Bitmap> = _obsProfilePicture

    init {
        loadProfilePicture()
    }

    private fun loadProfilePicture(){
        ioScope.launch {
            val user = getUserFromDB()
            val imageDocId = user.userProfilePic?.imageDocId
            // A user with no stored image id leaves the observable unset.
            if(imageDocId.isNullOrEmpty()) return@launch
            repoDataImage.getDataImage(imageDocId, res = { data ->
                if(null != data) {
                    // The whole byte array is decoded as a single image.
                    val newBm = BitmapFactory.decodeByteArray(data, 0, data!!.size)
                    _obsProfilePicture.postValue(newBm)
                }
            })
        }
    }

    fun updateUserProfilePicture(data: Pair<String, String>){
        val second = data.second
        val first = data.first
        // Both parts of the pair must be non-empty, or nothing is saved.
        if(second.isNullOrEmpty() || first.isNullOrEmpty()) return
        ioScope.launch {
            val user = getUserFromDB()
            // The pair's second value goes in as the definition's first argument, and its first
            // value as the second.
            user.userProfilePic = ProfilePicDefinition(second, first)
            repoUser.updateProfile(user, res = {
                loadProfilePicture()
            })
        }
    }

    fun removeProfilePicture(){
        ioScope.launch {
            val user = getUserFromDB()
            val imageDocId = user.userProfilePic?.imageDocId
            if(imageDocId.isNullOrEmpty()) return@launch
            // The user record changes only after the image delete reports back.
            repoDataImage.deleteDataImage(imageDocId, res = {
                _obsProfilePicture.postValue(null)
                ioScope.launch {
                    user.userProfilePic = null
                    user.updatedAt = getCurrentDateInServerFormat()
                    repoUser.updateProfile(user, res = {})
                }
            })
        }
    }

    private suspend fun getUserFromDB() : CbUser{
        val userId = repoSharedPreferences.getUserId()
        if(userId.isNullOrEmpty()) throw AssertionError("User cannot be null at this point")
        // Suspends until the getUser callback delivers a record, then resumes with that user.
        return suspendCoroutine { continuation ->
            getUser(userId, res = {
                val user: CbUser? = it as CbUser?
                if (null == user)
                    throw AssertionError("User cannot be null at this point")
                else {
                    continuation.resume(user)
                }
            })
        }
    }

    companion object {
        const val USER_PROFILE = "USER_PROFILE"
    }
}
