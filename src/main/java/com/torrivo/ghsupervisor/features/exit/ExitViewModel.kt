/*
 * Logs the user out as soon as the view model is created. On the IO scope it closes the stored
 * session record, wipes preferences but keeps the company details, then posts true to
 * obsIsLoggedOut. endSession bridges the callback-based session repository by suspending until the
 * save completes, or until a missing session is reported. Preferences are therefore cleared only
 * after the session update has been handed off.
 */
package com.torrivo.ghsupervisor.features.exit

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.common.localToUtcTimeStamp
import com.torrivo.ghsupervisor.features.base.BaseViewModel

import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ExitViewModel(context: Application) : BaseViewModel(context) {

    val obsIsLoggedOut = MutableLiveData<Boolean>()

    init {
        performLogout()
    }

    private fun performLogout() {
        ioScope.launch {
            val sessionId = repoSharedPreferences.getUserSessionId()
            // The session id and the auto-logout flag are both read before clearPrefs runs below.
            endSession(sessionId)
            val companyDetails = repoSharedPreferences.getCompanyDetails()
            repoSharedPreferences.clearPrefs()
            // When company details were stored, they are written back and the initial-sync flag is
            // set to true again.
            if (companyDetails != null) {
                repoSharedPreferences.saveCompanyDetails(companyDetails)
                repoSharedPreferences.saveIsInitialSyncCompleted(true)
            }
            obsIsLoggedOut.postValue(true)
        }
    }

    private suspend fun endSession(sessionId: String?) {
        // With no stored session there is nothing to close, so logout continues at once.
        if (sessionId.isNullOrEmpty()) {
            return
        }
        val isAutoLogout = repoSharedPreferences.getIsAutoLogout()
        suspendCoroutine<Unit> { continuation ->

            repoSession.getUserSession(sessionId) { session ->

                session?.let {
                    it.status = "LOGOUT"
                    it.logoutTime = getCurrentDateInServerFormat()
                    it.updatedAt = getCurrentDateInServerFormat()
                    if (isAutoLogout) {
                        it.autoEnd = true
                        it.autoEndReason = "AUTO_LOGOUT"
                        // For an auto logout, the shift's scheduled logout time, converted to UTC,
                        // replaces the current time; it is null if no shift details are stored.
                        it.logoutTime = repoSharedPreferences.getShiftDetails()?.autoLogoutTime?.localToUtcTimeStamp()
                    }
                }

                // Both branches must resume the continuation; otherwise performLogout would stay
                // suspended and never post the result.
                if(session != null)
                    repoSession.saveUserSession(session){

                        continuation.resume(Unit)

                    }
                else
                    continuation.resume(Unit)
            }

        }


    }
}
