package com.torrivo.ghsupervisor

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.torrivo.data.DatabaseManager
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.ghsupervisor.common.ForegroundBackgroundListener
import com.torrivo.ghsupervisor.common.SentrySetup

/**
 * Hands the data layer its context, sets up crash reporting and, once the company setup is done,
 * records the app's foreground and background sessions.
 */
class GHSupervisorApp : Application() {

    private val foregroundBackgroundListener by lazy { ForegroundBackgroundListener(this) }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        // Firebase's init provider does this at start on a device; the FCM token at login needs it.
        FirebaseApp.initializeApp(this)
        DatabaseManager.init(this)
        SentrySetup.setupSentry(this)
        if (RepoSharedPreferences().getIsInitialSyncCompleted()) startRecordingAppSession()
    }

    /** Called once the company's first sync is done, and at every later start. */
    fun startRecordingAppSession() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(foregroundBackgroundListener)
    }

    companion object {
        @get:JvmName("getApp")
        lateinit var appContext: GHSupervisorApp
            private set

        fun getAppContext(): Context = appContext
    }
}
