/*
 * The activity hosts every screen after login and ties shared app services to its own lifetime.
 * onCreate chains a crash recorder in front of the default uncaught-exception handler, adds the
 * root dashboard on first creation only, starts the data loads, waits for the flags that start
 * peer replication and the tile download, and arms the auto-logout broadcast and alarm.
 * isP2pStarted and pendingAutoLogout carry state between callbacks: the first makes replication
 * start once and be torn down in onDestroy, and the second holds back an auto-logout that arrives
 * after the state is saved until onResume.
 */
package com.torrivo.ghsupervisor.features.dashboard

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torrivo.data.DatabaseManager
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data_engine.utilites.toDate
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.P2pEndPointManager
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.localToUtcTimeStamp
import com.torrivo.ghsupervisor.features.base.BaseActivity
import com.torrivo.ghsupervisor.features.base.DataViewModel
import com.torrivo.ghsupervisor.features.exit.AutoLogoutReceiver
import com.torrivo.ghsupervisor.features.exit.ExitFragment
import com.torrivo.ghsupervisor.features.header.HeaderFragment
import com.torrivo.ghsupervisor.features.login.LoginActivity
import com.torrivo.ghsupervisor.features.p2p.PeerInfoAggregator
import com.torrivo.ghsupervisor.features.tiles.TileDownLoadViewModel
import com.torrivo.ghsupervisor.features.tiles.TilesDownloadFragment
import com.tortalix.ghrffwrapper.RFFFormRender
import com.tortalix.ghrffwrapper.feature.map.googleMap.GoogleMapFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The shell of every screen after login: header, footer, the slide-in side menu and the container
 * whose root is the dashboard.
 */
class DashboardActivity : BaseActivity(), LogoutClickListener {

    private val dashboardViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { DashboardViewModel(application) })[DashboardViewModel::class.java]
    }
    private val dataViewModel by lazy { ViewModelProvider(this)[DataViewModel::class.java] }
    private val tileDownLoadViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { TileDownLoadViewModel(application) })[TileDownLoadViewModel::class.java]
    }

    /**
     * Lazy, so the manager and its database handle are only built once replication starts or
     * something outside reads it.
     */
    val p2pEndPointManager: P2pEndPointManager by lazy { P2pEndPointManager(this, DatabaseManager.cbHelper.database) }
    val p2pEndPointInfoAggregator = PeerInfoAggregator()
    private var isP2pStarted = false
    private var pendingAutoLogout = false
    /**
     * Both are kept so onDestroy can put the previous handler back only while its own is still
     * installed.
     */
    private var previousHandler: Thread.UncaughtExceptionHandler? = null
    private var crashHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * The flag is saved before any check, so the auto-logout is recorded even when the screens
     * can't change yet. showAutoLogout pops the back stack immediately, which the fragment manager
     * refuses once the state is saved.
     */
    private val autoLogoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            RepoSharedPreferences().saveIsAutoLogout(true)
            if (supportFragmentManager.isStateSaved) { pendingAutoLogout = true; return }
            showAutoLogout()
        }
    }

    /**
     * The order matters: the back stack is cleared first, so the exit screen sits directly over
     * the root dashboard.
     */
    private fun showAutoLogout() {
        hideMenu()
        deleteAllBackStack()
        addFragmentToContainer(ExitFragment(), R.id.clContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        // The lambda captures this local, not the field, so it always chains to the handler found
        // here; if that was null, the crash is only recorded.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        previousHandler = defaultHandler
        crashHandler = Thread.UncaughtExceptionHandler { thread, throwable ->
            dashboardViewModel.setAppCrash(true)
            dashboardViewModel.saveThrowable(throwable)
            defaultHandler?.uncaughtException(thread, throwable)
        }
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        // After recreation the fragment manager restores the dashboard, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.clContainer, DashboardFragment()).commit()
        }
        dataViewModel.getShiftTasks()
        dataViewModel.getEquipments()
        // The flag can be emitted repeatedly; startP2p ignores every call after the first.
        dashboardViewModel.startP2pReplication.observe(this) { if (it == true) startP2p() }
        // The map finds the shift's location markers by the shift, and the equipment by the company
        // server's last-known positions (none offline).
        dashboardViewModel.localShiftDetails?.let { RFFFormRender.shiftName = it.shiftName; RFFFormRender.shiftDate = it.shiftDate }
        lifecycleScope.launch {
            tileDownLoadViewModel.getSetLastKnownEquipment(CoroutineScope(Dispatchers.IO +
                CoroutineExceptionHandler { _, e -> Log.w(TAG, "No last-known equipment: $e") }))
        }
        // Once every level is saved there is nothing left to download; a recreated screen keeps the running one.
        if (savedInstanceState == null) tileDownLoadViewModel.isTilesApplicable.observe(this) {
            if (it == true && tileDownLoadViewModel.getDownLoadStatus() != "STATUS_DOWNLOADED") downloadTiles()
        }
        // Registered here and removed in onDestroy, so the receiver lives exactly as long as the
        // activity.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(autoLogoutReceiver, IntentFilter(AutoLogoutReceiver.BROADCAST_AUTO_LOGOUT))
        scheduleAutoLogout()
        // The dialog's logout goes through logout(), which clears the crash flag, so the dialog
        // doesn't come back on the next start.
        if (dashboardViewModel.isAppCrashedBefore()) {
            CrashRecoveryDialogFragment.getInstance(object : LogoutClickListener {
                override fun onClick() = logout()
            }).show(supportFragmentManager, CrashRecoveryDialogFragment::class.java.simpleName)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs the auto-logout that the receiver had to hold back.
        if (pendingAutoLogout) { pendingAutoLogout = false; showAutoLogout() }
        // A shift that changed while the app was in the background ends the login.
        dashboardViewModel.isValidShift { if (!it) runOnUiThread { logout() } }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(autoLogoutReceiver)
        if (Thread.getDefaultUncaughtExceptionHandler() === crashHandler) Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        // Guarded so a lazy manager that was never used isn't created just to be reset.
        if (isP2pStarted) {
            p2pEndPointManager.removePeerStatusUpdatesListener(p2pEndPointInfoAggregator)
            p2pEndPointManager.reset()
        }
        super.onDestroy()
    }

    private fun startP2p() {
        // The listener is attached before initialize and startAdvertising.
        if (isP2pStarted) return
        isP2pStarted = true
        p2pEndPointManager.addPeerStatusUpdatesListener(p2pEndPointInfoAggregator)
        p2pEndPointManager.initialize()
        p2pEndPointManager.startAdvertising()
    }

    /** Shows the download dialog and feeds it each status until it is closed ("download in background" closes it). */
    private fun downloadTiles() {
        val dialog = TilesDownloadFragment()
        dialog.show(supportFragmentManager, TilesDownloadFragment::class.java.simpleName)
        // The status keeps flowing after the dialog closes; the view check drops it once the
        // dialog has no view.
        tileDownLoadViewModel.obsTileStatus.observe(this) { if (dialog.view != null) dialog.setData(it) }
        tileDownLoadViewModel.downloadFiles()
    }

    /** Sets the alarm that logs the user out at the shift's auto-logout time, where the company uses it. */
    private fun scheduleAutoLogout() {
        val preferences = RepoSharedPreferences()
        // A missing configuration or flag counts as off; only an explicit true goes on.
        if (preferences.getCompanyConfiguration()?.forceLogout?.autoLogout != true) return
        // A null anywhere along the chain skips the alarm.
        val at = preferences.getShiftDetails()?.autoLogoutTime?.localToUtcTimeStamp()?.toDate() ?: return
        // The fixed request code and FLAG_UPDATE_CURRENT yield an equal PendingIntent each time,
        // and AlarmManager.set cancels the earlier alarm for it, so each activity creation leaves
        // one alarm. RTC_WAKEUP takes wall-clock milliseconds and wakes the device.
        val intent = PendingIntent.getBroadcast(this, AUTO_LOGOUT_REQUEST_CODE,
            Intent(this, AutoLogoutReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        (getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(AlarmManager.RTC_WAKEUP, at.time, intent)
    }

    override fun onClick() = logout()

    private fun logout() {
        // Cleared first, so a deliberate logout isn't later taken for a crash.
        dashboardViewModel.setAppCrash(false)
        dashboardViewModel.logoutFromApp {
            // The view model's callback may arrive off the main thread.
            runOnUiThread {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }
    }

    fun showMenu() {
        findViewById<View>(R.id.flMenu).visibility = View.VISIBLE
    }

    fun hideMenu() {
        findViewById<View>(R.id.flMenu).visibility = View.GONE
    }

    fun showMap() = addFragmentToContainer(GoogleMapFragment(), R.id.clContainer)

    /** Pops every screen added over the root dashboard. */
    fun deleteAllBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; the dashboard was added
        // without addToBackStack, so it stays.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun clearFragmentInRootContainer() = deleteAllBackStack()

    /**
     * The safe cast makes this do nothing when the header slot holds no HeaderFragment.
     */
    fun notifyHeaderAboutProfileUpdate() {
        (supportFragmentManager.findFragmentById(R.id.flHeader) as? HeaderFragment)?.notifyProfilePictureUpdate()
    }

    companion object {
        private const val AUTO_LOGOUT_REQUEST_CODE = 7
        private const val TAG = "DashboardActivity"
    }
}
