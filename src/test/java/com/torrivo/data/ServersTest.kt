/*
 * Robolectric tests that start the stub servers on their default port with the seed file before
 * each test and stop them after. Company details come from a lookup by code, replication runs
 * through DatabaseManager, and waitFor awaits each callback by idling the main looper. The first
 * test pulls the config channel, pushes a saved device and has a second, separate database pull it
 * back. The second test checks which stored P2P sessions remain after a ping.
 */
package com.torrivo.data

import android.os.Looper
import com.torrivo.data.datasources.CouchbaseDataSource
import com.torrivo.data.datasources.impl.remote.RfDataSource
import com.torrivo.data.models.P2pSession
import com.torrivo.data.models.RemoteCompany
import com.torrivo.data.models.hogModels.CbCompanyConfiguration
import com.torrivo.data.models.hogModels.CbDevice
import com.torrivo.data.repos.RepoConfig
import com.torrivo.data.repos.RepoP2P
import com.torrivo.data.repos.RepoSession
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data_engine.sources.databases.couchbase.CbBasicAuthentication
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.sources.databases.couchbase.CbReplicator
import com.torrivo.data_engine.sources.databases.couchbase.CbReplicationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServers
import java.io.File

/**
 * The app's own calls to the servers it talks to, against the stand-ins of stubs/server: the company
 * lookup, replication through DatabaseManager, and the ping.
 */
@RunWith(RobolectricTestRunner::class)
class ServersTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * The Robolectric application, shared by the data source, DatabaseManager and the lookups.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        StubServers.start(StubServers.DEFAULT_PORT, File(StubServers.DEFAULT_SEED))
        DatabaseManager.init(context)
    }

    @After
    fun stop() = StubServers.stop()

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is fifteen seconds; past it, check throws IllegalStateException with the
        // message "timed out".
        val until = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            // Runs the queued main-looper work, then sleeps 20 ms so network threads can post
            // more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun lookUp(code: String): RemoteCompany? {
        var done = false
        var company: RemoteCompany? = null
        // done is set whatever the result, so a failed lookup returns null at once instead of
        // timing out.
        RfDataSource.getInstance(context).fetchDetailsUsingCompanyCode(code) { company = it; done = true }
        waitFor { done }
        return company
    }

    private fun replicate(company: RemoteCompany, type: CbReplicationType, vararg channels: DatabaseManager.PULL_TYPE) {
        var completed = false
        val listener = object : SyncCallback {
            override fun syncCompleted() { completed = true }
        }
        DatabaseManager.startReplication(company, null, type, listener, false, *channels)
        waitFor { completed }
        // The listener is removed after sync completes, so later replications in the same test
        // don't report to it.
        DatabaseManager.removeSyncListener(listener)
    }

    @Test
    fun configPullFillsTheDatabaseAndASavedDocumentReachesAnotherDevice() {
        val company = lookUp("DEMO")!!
        // The company details are stored before replication starts.
        RepoSharedPreferences().saveCompanyDetails(company)
        replicate(company, CbReplicationType.PULL, DatabaseManager.PULL_TYPE.CONFIG)
        var config: CbCompanyConfiguration? = null
        RepoConfig(CouchbaseDataSource(DatabaseManager.cbHelper)).getCompanyConfig { config = it }
        waitFor { config != null }
        // UTC is the timezone the seeded company configuration carries.
        assertEquals("UTC", config!!.timezone)

        var saved = false
        val device = CbDevice(deviceId = "tablet-1", deviceName = "Tab")
        // The device gets an explicit document id, but the lookups below go by deviceId instead.
        device._id = "device-tablet-1"
        RepoSession(CouchbaseDataSource(DatabaseManager.cbHelper)).saveDevice(device) { saved = true }
        waitFor { saved }
        // A push with no channels sends the saved device to the server.
        replicate(company, CbReplicationType.PUSH)

        // A second device pulls the default channel and finds the pushed document.
        val other = CbHelper(folder.newFolder())
        var pulled = false
        // A one-shot pull of channel "default", made directly through CbHelper with the company's
        // sync URL, bucket and credentials. pulled is set once DatabaseManager.isSyncCompleted
        // accepts a state.
        other.startReplication(CbReplicator.Builder("${company.syncUrl}/${company.bucket}", CbBasicAuthentication(company.username, company.password))
            .setChannels(arrayListOf("default")).setIsContinuous(false).setReplicationType(CbReplicationType.PULL)
            .setStateListener { if (DatabaseManager.isSyncCompleted(it)) pulled = true }.build())
        waitFor { pulled }
        var found: CbDevice? = null
        RepoSession(CouchbaseDataSource(other)).getDevice("tablet-1") { found = it }
        waitFor { found != null }
        assertEquals("Tab", found!!.deviceName)
    }

    @Test
    fun pingDropsTheSessionsTheServerAcknowledges() {
        RepoSharedPreferences().saveCompanyDetails(lookUp("DEMO")!!)
        val sessions = RepoP2P(RepoSharedPreferences())
        // Sessions left in preferences by earlier tests are cleared, so the list holds only the
        // two added below.
        sessions.clearAllSessions()
        // "done" has an end time and "running" has none, and after the ping only "running" may
        // remain. The safe call keeps the wait going while the list is null.
        sessions.addNewSession(P2pSession("done", "2024-05-01T06:00:00.000Z", "2024-05-01T07:00:00.000Z"))
        sessions.addNewSession(P2pSession("running", "2024-05-01T06:30:00.000Z"))
        RfDataSource.getInstance(context).pingServer("tablet-1")
        waitFor { sessions.getAllSessions()?.map { it.sessionId } == listOf("running") }
    }
}
