/*
 * Drives the app's shell jobs under Robolectric against stub servers: the company code lookup and
 * sync, the launcher's first redirect, the login checks, the side menu's items, hazard alerts, app
 * sessions, auto-logout and crash recovery. AppDriver starts the servers once for the class and
 * runs endProcess before and after each test. Every test but the launcher one first joins the demo
 * company through joinDemoCompany or logs in through AppDriver.logIn. Results are then read back
 * from shared preferences and from the local database through query. View models, listeners and
 * replication finish asynchronously, so every check polls through await or awaitThat rather than
 * reading once.
 */
package com.torrivo.ghsupervisor.features

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torrivo.data.models.hogModels.CbAppSession
import com.torrivo.data.models.hogModels.CbDevice
import com.torrivo.data.models.hogModels.CbSafetyMessage
import com.torrivo.data.models.hogModels.CbSafetyMessageDefinition
import com.torrivo.ghsupervisor.AppDriver
import com.torrivo.ghsupervisor.AppDriver.tap
import com.torrivo.ghsupervisor.common.ForegroundBackgroundListener
import com.torrivo.ghsupervisor.features.base.AlertDialogOneButtonFragment
import com.torrivo.ghsupervisor.features.dashboard.CrashRecoveryDialogFragment
import com.torrivo.ghsupervisor.features.dashboard.DashboardActivity
import com.torrivo.ghsupervisor.features.exit.AutoLogoutReceiver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.torrivo.data.DatabaseManager
import com.torrivo.data.models.hogModels.AutoLogoutDef
import com.torrivo.data.models.hogModels.CbUserAcknowledgement
import com.torrivo.data.models.hogModels.CbUserSession
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper.DESyncStatus
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import com.torrivo.data_engine.sources.databases.DbQuery.WHERE
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.features.base.DataViewModel
import com.torrivo.ghsupervisor.features.capabilities.MenuAdapter
import com.torrivo.ghsupervisor.features.capabilities.MenuSelectionViewModel
import com.torrivo.ghsupervisor.features.company.CompanyCodeActivity
import com.torrivo.ghsupervisor.features.company.CompanyCodeViewModel
import com.torrivo.ghsupervisor.features.dashboard.DashboardViewModel
import com.torrivo.ghsupervisor.features.footer.FooterFragment
import com.torrivo.ghsupervisor.features.login.LoginActivity
import com.torrivo.ghsupervisor.features.login.LoginViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The jobs of the app's shell through their view models, against the stub servers on the port
 * R.string.centralApi names.
 */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServers() = AppDriver.startServers()

        @AfterClass @JvmStatic
        fun stopServers() = AppDriver.stopServers()
    }

    /**
     * The Robolectric application that each view model in the class is built on.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance per test, so each test gets its own preferences reader over the
     * app's stored state.
     */
    private val prefs = RepoSharedPreferences()

    @Before
    fun device() {
        // Gives the emulated device a fixed Android id before anything reads it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "tablet-under-test")
        // endProcess also runs before each test, so a test starts after the same teardown whatever
        // ran before it, even in another class.
        endProcess()
    }

    /** The screens and replicators outlive a test and would write into the next one's preferences. */
    @After
    fun endProcess() = AppDriver.endProcess()

    /**
     * Polls the LiveData's current value without registering an observer, then returns the value
     * that passed. With the default test, an await on an error field returns the first non-null
     * message. The test is applied to the same value that is returned, though it is read twice.
     */
    private fun <T> await(data: LiveData<T>, test: (T?) -> Boolean = { it != null }): T? {
        awaitThat { test(data.value) }
        return data.value
    }

    /**
     * How long this waits and what happens on timeout is AppDriver's.
     */
    private fun awaitThat(condition: () -> Boolean) = AppDriver.awaitThat(condition)

    /**
     * Runs a query for documents whose "type" equals docType and mapped to type, and waits for the
     * callback. An empty answer is still a non-null list, so no matching documents returns an
     * empty list at once rather than waiting.
     */
    private fun <T> query(type: Class<T>, docType: String): List<T> {
        var rows: List<*>? = null
        DeQuery.from(DatabaseManager.cbHelper).where("type", WHERE.EQUALS, docType)
            .run(type, object : DeQuery.CbQueryCallback<Any?> {
                override fun onResponse(responseList: List<*>) { rows = responseList }
                // A query error becomes an AssertionError carrying the database's message.
                override fun onError(errorCode: Int, errorMessage: String) = throw AssertionError(errorMessage)
            })
        awaitThat { rows != null }
        // The rows come from run(type, ...) as List<*>, so the cast to List<T> is not checked.
        @Suppress("UNCHECKED_CAST") return rows as List<T>
    }

    /** The company code screen's job: look the code up, pull the company's data, cache its configs. */
    private fun joinDemoCompany(): CompanyCodeViewModel = CompanyCodeViewModel(app).apply {
        // Fills the field the way the screen would, then starts the lookup and pull.
        companyCode.value = "demo"
        fetchCompanyDetails()
        // The pull counts as done once the sync status reads IDLE. cacheConfigs is a suspend call,
        // run blocking on the test thread so the configs are stored before the function returns.
        await(syncStatus) { it == DESyncStatus.IDLE }
        runBlocking { cacheConfigs() }
    }

    @Test
    fun companyCodeIsRefusedOfflineOrUnknownAndAKnownOneSyncsTheCompany() {
        // A fresh view model, separate from the one joinDemoCompany builds later in this test.
        val vm = CompanyCodeViewModel(app)
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Keeps the real network info so it can be put back after the offline attempt.
        val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // With no active network, the lookup must fail with the no-internet message before any
        // server call.
        connectivity.setActiveNetworkInfo(null)
        vm.companyCode.value = "DEMO"
        vm.fetchCompanyDetails()
        assertEquals(app.getString(R.string.no_internet), await(vm.obsError))

        connectivity.setActiveNetworkInfo(network)
        // Clears the old message first; otherwise the await below would return the stale
        // no-internet text at once.
        vm.obsError.value = null
        vm.companyCode.value = "NOPE"
        vm.fetchCompanyDetails()
        assertEquals(app.getString(R.string.company_doesnt_exist_msg), await(vm.obsError))
        // An unknown code must not mark the initial sync as done.
        assertFalse(prefs.getIsInitialSyncCompleted())

        // Only the known code completes the sync and fills the company details, configuration and
        // shift.
        joinDemoCompany()
        assertTrue(prefs.getIsInitialSyncCompleted())
        // The sync URL points at the local stub server.
        assertTrue(prefs.getCompanyDetails()!!.syncUrl.startsWith("ws://localhost"))
        assertEquals("UTC", prefs.getCompanyConfiguration()?.timezone)
        // Either shift name is accepted.
        assertTrue(prefs.getShiftDetails()?.shiftName in setOf("Day", "Night"))
    }

    @Test
    fun launcherSendsADeviceWithoutCompanyToTheCompanyCodeScreen() {
        // Run right after endProcess with no company joined, the login screen must hand off to the
        // company code screen and finish itself.
        val login = Robolectric.buildActivity(LoginActivity::class.java).create().get()
        val next: Intent = shadowOf(login).nextStartedActivity
        assertEquals(CompanyCodeActivity::class.java.name, next.component?.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun loginRefusesEachBadAttemptThenRecordsTheSession() {
        joinDemoCompany()
        // The stored configuration is made stale on purpose, to prove the login view model reloads
        // it.
        val config = prefs.getCompanyConfiguration()!!
        prefs.saveCompanyConfiguration(config.copy(timezone = "stale"))
        val vm = LoginViewModel(app)
        // On opening, the company's configuration is read again before replication starts.
        awaitThat { prefs.getCompanyConfiguration()?.timezone == "UTC" }
        // The company name is shown once loaded.
        assertEquals("Demo Mine", await(vm.obsCompanyCode))

        // Each attempt clears the previous error and both fields before logging in, so the await
        // returns this attempt's message.
        fun attempt(user: String, password: String): String? {
            vm.obsError.value = null
            vm.obsUserName.value = user
            vm.obsPassword.value = password
            vm.login()
            return await(vm.obsError)
        }
        // A username of one space is refused as missing, so blank names are caught as well as
        // empty ones.
        assertEquals("Please enter username", attempt(" ", "x"))
        assertEquals("Please enter password", attempt("supervisor", ""))
        assertEquals(app.getString(R.string.invalid_login), attempt("supervisor", "wrong"))
        // Correct credentials for an account of another role are still refused.
        assertEquals(app.getString(R.string.invalid_role), attempt("operator1", "Operator#2024"))

        // Turns auto-logout on with each shift's logout time set to that shift's start time. The
        // login then reports being between shifts instead of going on.
        prefs.saveCompanyConfiguration(config.copy(forceLogout = config.forceLogout!!.copy(autoLogout = true,
            autoLogoutTime = ArrayList(config.shifts!!.map { AutoLogoutDef(shiftName = it.shiftName, time = it.startTime) }))))
        vm.obsUserName.value = "supervisor"
        vm.obsPassword.value = "Super#2024"
        vm.login()
        assertEquals(true, await(vm.obsIsInBetweenShift))
        // The shift in force has no auto-logout time: the login goes on.
        prefs.saveCompanyConfiguration(config.copy(forceLogout = config.forceLogout!!.copy(autoLogoutTime = null)))

        // The same view model keeps the supervisor's credentials from the attempt above.
        vm.login()
        assertEquals(true, await(vm.obsNavNext))
        assertEquals("usr_sup_anna", prefs.getUserId())
        // Exactly one session document must carry the id stored in preferences; single throws on
        // none or several.
        val session = query(CbUserSession::class.java, CbUserSession.TYPE).single { it._id == prefs.getUserSessionId() }
        assertEquals("LOGIN", session.userAction)
        assertEquals("usr_sup_anna", session.user?.id)
        assertTrue(session.device?.id != null)
    }

    @Test
    fun menuShowsOnlyDisplayedItemsInNameOrder() {
        joinDemoCompany()
        // The menu capabilities are requested with a user id stored as if logged in.
        prefs.saveUserId("usr_sup_anna")
        var capabilities: com.torrivo.data.models.hogModels.CbCompanyCapabilityConfiguration? = null
        DataViewModel(app).getMenuCapabilities { capabilities = it }
        awaitThat { capabilities != null }
        val menu = capabilities!!.data!!.menuItems!!
        // Hides the files item on the fetched map before baking. The expected list below lacks
        // "files" and is in name order.
        menu["files"] = menu["files"]!!.copy(display = false)
        val adapter = MenuAdapter(object : com.torrivo.ghsupervisor.features.capabilities.ItemSelected {
            override fun onItemSelected(value: com.torrivo.ghsupervisor.features.capabilities.MenuItem) = Unit
        })
        // submitList diffs in the background, so the list is polled until filled.
        adapter.submitList(MenuSelectionViewModel(app).bakeMenuItems(capabilities!!).toMutableList())
        awaitThat { adapter.currentList.isNotEmpty() }
        assertEquals(listOf("dashboard", "equipment", "forms", "locations", "profile", "scheduler", "shiftlog", "tasks", "users"),
            adapter.currentList.map { it.itemName })
        // The dashboard item starts selected.
        assertTrue(adapter.currentList.single { it.itemName == "dashboard" }.isSelected)
    }

    @Test
    fun aHazardArrivingWhileTheDashboardIsOpenIsAlertedAndItsOkStoresTheAcknowledgement() {
        val dashboard = AppDriver.logIn().get()
        // The company's safety messages are one document. A hazard with id sm_9 is appended and
        // the document saved back, as if it came in while the dashboard shows.
        val messages = query(CbSafetyMessage::class.java, CbSafetyMessage.TYPE).single()
        messages.messages = messages.messages!! + CbSafetyMessageDefinition(id = "sm_9", message = "Blast at 14:00.", messageType = "Hazard")
        var saved = false
        DeQuery.from(DatabaseManager.cbHelper).save(Any::class.java, messages, object : DeQuery.CbModelCallback<Any> {
            override fun onResponse(model: Any) { saved = true }
            override fun onError(errorCode: Int, errorMessage: String) = throw AssertionError(errorMessage)
        })
        var alert: AlertDialogOneButtonFragment? = null
        // Waits for both the save callback and an alert dialog, tagged with FooterFragment's
        // simple name, that has a view.
        awaitThat {
            alert = dashboard.supportFragmentManager.findFragmentByTag(FooterFragment::class.java.simpleName) as? AlertDialogOneButtonFragment
            saved && alert?.view != null
        }
        // The alert text is FooterFragment.HAZARD_CONCAT followed by the message.
        assertEquals(FooterFragment.HAZARD_CONCAT + "Blast at 14:00.", alert!!.requireView().findViewById<TextView>(R.id.tvContent).text.toString())
        // The neutral button is the dialog's only button, the OK.
        tap(alert!!.requireView().findViewById<View>(R.id.btnNeutral))
        // First waits for the acknowledgement to be written, then requires exactly one for sm_9,
        // typed as a hazard acknowledgement and owned by the logged-in user.
        awaitThat { query(CbUserAcknowledgement::class.java, CbUserAcknowledgement.TYPE).any { it.refId == "sm_9" } }
        val ack = query(CbUserAcknowledgement::class.java, CbUserAcknowledgement.TYPE).single { it.refId == "sm_9" }
        assertEquals(FooterFragment.FOR_HAZARD, ack.acknowledgeType)
        assertEquals("usr_sup_anna", ack.owner?.id)
    }

    @Test
    fun appSessionsFollowTheAppIntoTheForegroundAndBackgroundOnOneDeviceRecord() {
        // What Android does at the process start with the manifest's lifecycle-process provider.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        // A tablet new to the company: the id the app keeps for it on external storage.
        File(Environment.getExternalStoragePublicDirectory(".torriVo"), "uniqueId.txt").apply { parentFile!!.mkdirs() }.writeText("tablet-new")
        // The controller is kept, not its activity, because the test drives the lifecycle itself.
        val dashboard = AppDriver.logIn()
        fun session() = query(CbAppSession::class.java, CbAppSession.TYPE).singleOrNull { it._id == prefs.getAppSessionId() }
        awaitThat { session()?.status == "FOREGROUND" }
        val first = prefs.getAppSessionId()
        // ProcessLifecycleOwner reports the stop only after a short delay, which the poll waits
        // out.
        dashboard.pause().stop()
        awaitThat { session()?.status == "BACKGROUND" }
        // Back in the foreground: a new app session, linked to the logged-in user's session.
        dashboard.start().resume()
        // All three must hold at once: a new session id, that session in the foreground, and its
        // id listed in the user session's appSessions.
        awaitThat { prefs.getAppSessionId() != first && session()?.status == "FOREGROUND" && prefs.getAppSessionId() in
            query(CbUserSession::class.java, CbUserSession.TYPE).single { it._id == prefs.getUserSessionId() }.appSessions.orEmpty() }
        // The app's next start finds the device record that the first start and the login share.
        val second = prefs.getAppSessionId()
        // A new observer on a process lifecycle that is already started is brought up to that
        // state, so it sees a start as if the app were launched again.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundBackgroundListener(app))
        awaitThat { prefs.getAppSessionId() != second && session()?.device?.id != null }
        // The device record is found by the stored id in either its deviceId or its instanceId.
        // The app session and the user session must both point at that record's _id.
        val device = query(CbDevice::class.java, CbDevice.TYPE).single { "tablet-new" in listOf(it.deviceId, it.instanceId) }
        assertEquals(device._id, session()!!.device!!.id)
        assertEquals(device._id, query(CbUserSession::class.java, CbUserSession.TYPE).single { it._id == prefs.getUserSessionId() }.device?.id)
    }

    @Test
    fun theAutoLogoutBroadcastEndsTheSessionAndReturnsToLogin() {
        // The broadcast goes through LocalBroadcastManager, the same in-process channel the
        // receiver's action is sent on.
        val dashboard = AppDriver.logIn().get()
        // Read before the broadcast, since the check below looks up this session after logout.
        val sessionId = prefs.getUserSessionId()
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(AutoLogoutReceiver.BROADCAST_AUTO_LOGOUT))
        AppDriver.awaitStarted(dashboard, LoginActivity::class.java)
        val session = query(CbUserSession::class.java, CbUserSession.TYPE).single { it._id == sessionId }
        assertEquals("LOGOUT", session.status)
        assertEquals("AUTO_LOGOUT", session.autoEndReason)
        // Auto-logout ends the user's session but keeps the company joined.
        assertTrue(prefs.getIsInitialSyncCompleted())
    }

    @Test
    fun theAutoLogoutBroadcastInTheBackgroundLogsOutOnReturn() {
        val controller = AppDriver.logIn()
        val sessionId = prefs.getUserSessionId()
        // The broadcast arrives while the dashboard is stopped.
        controller.pause().stop()
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(AutoLogoutReceiver.BROADCAST_AUTO_LOGOUT))
        // Runs the main looper so the broadcast is delivered before the dashboard returns.
        shadowOf(Looper.getMainLooper()).idle()
        // The logout takes effect on the return to the foreground.
        controller.start().resume()
        AppDriver.awaitStarted(controller.get(), LoginActivity::class.java)
        assertEquals("AUTO_LOGOUT", query(CbUserSession::class.java, CbUserSession.TYPE).single { it._id == sessionId }.autoEndReason)
    }

    @Test
    fun aCrashOnTheDashboardOffersLogoutAtTheNextStart() {
        // Clears any handler left by earlier code, so the handler found below must be the one
        // installed during this login.
        Thread.setDefaultUncaughtExceptionHandler(null)
        AppDriver.logIn()
        // Calls the handler directly with a made-up exception instead of throwing, so the test
        // thread goes on.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        // A fresh dashboard start after the crash must show the crash recovery dialog.
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        awaitThat { controller.get().supportFragmentManager.findFragmentByTag(CrashRecoveryDialogFragment::class.java.simpleName)?.view != null }
        // Turned, the screen is made again: the dialog restored from its saved state still logs out.
        controller.recreate()
        val next = controller.get()
        var dialog: Fragment? = null
        awaitThat {
            // The dialog is found by type among the recreated activity's fragments, not by tag.
            dialog = next.supportFragmentManager.fragments.filterIsInstance<CrashRecoveryDialogFragment>().firstOrNull()
            dialog?.view != null
        }
        // Logging out from the restored dialog must open the login screen and clear the crash
        // flag.
        tap(dialog!!.requireView().findViewById<View>(R.id.btnLogout))
        AppDriver.awaitStarted(next, LoginActivity::class.java)
        assertFalse(DashboardViewModel(app).isAppCrashedBefore())
    }
}
