/*
 * Supplies the header's user name, shift, last-sync text and profile picture as LiveData, read
 * from shared preferences and the user and image repositories. The init block loads all three
 * groups once at creation, and the fragment calls the setters again on preference changes. Values
 * are sent with postValue, so the repository callbacks can deliver from any thread.
 */
package com.torrivo.ghsupervisor.features.header

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.hogModels.CbCompanyConfiguration
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class HeaderViewModel(app: Application) : BaseViewModel(app) {

    val obsUserName = MutableLiveData<String>()
    val obsShift = MutableLiveData<String>()
    val obsLastSyncAt = MutableLiveData<String>()
    val obsProfilePicture = MutableLiveData<Bitmap>()

    init {
        setShiftName()
        setLastSyncTime()
        getProfilePicture()

    }

    fun setShiftName() {
        // Shows "-" when there are no shift details or no shift name.
        obsShift.postValue(repoSharedPreferences.getShiftDetails()?.shiftName ?: "-")
    }

    fun setLastSyncTime() {
        // The stored millisecond time is formatted as a UTC ISO string (0 gives
        // "1970-01-01T00:00:00.000Z") before going to DateUtils. A missing time or a null display
        // result posts nothing.
        repoSharedPreferences.getLastSyncTime()?.let {
            DateUtils.getDateAndTimeToDisplay(
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Date(it))
            )?.let {
                obsLastSyncAt.postValue("Last sync\nat $it")
            }
        }
    }

    fun getPrefCompanyConfig(): CbCompanyConfiguration? {
        return repoSharedPreferences.getCompanyConfiguration()
    }

    fun getProfilePicture() {
        // With no stored user id nothing is posted, and the name and picture stay unset.
        repoSharedPreferences.getUserId()?.let { userId ->
            repoUser.getUserByUserId(userId, true) { user ->
                obsUserName.postValue("${user?.firstName} ${user?.lastName}")
                // With no image doc id, null is posted so the fragment shows its default icon.
                // Image bytes that are null also post null.
                user?.userProfilePic?.imageDocId?.let {
                    repoDataImage.getDataImage(it) {
                        obsProfilePicture.postValue(
                            it?.let {
                                BitmapFactory.decodeByteArray(
                                    it,
                                    0,
                                    it.size
                                )
                            })
                    }
                } ?: obsProfilePicture.postValue(null)
            }
        }
    }

    /**
     * Returns the raw status string that the fragment's setDownloadIcon matches against.
     */
    fun getDownLoadStatus() = repoSharedPreferences.getDownloadStatus()
}
