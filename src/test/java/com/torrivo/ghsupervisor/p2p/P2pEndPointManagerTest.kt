/*
 * Runs two-device peer-to-peer sessions inside one Robolectric process. Each device is a
 * P2pEndPointManager over its own Couchbase Lite database in a temporary folder, with a
 * PeerInfoAggregator listening for its peer updates. setUp seeds the preferences, the logged-in
 * user and the Bluetooth name that the peers report about each other. idleUntil pumps the main
 * looper until both sides have replicated and agree on the connection. The tests cover the
 * dashboard syncing with a discovering tablet, and one device switching from receiver to sender
 * and back.
 */
package com.torrivo.ghsupervisor.p2p

import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.couchbase.lite.Database
import com.couchbase.lite.MutableDocument
import com.torrivo.data.DatabaseManager
import com.torrivo.data.models.RemoteCompany
import com.torrivo.data.models.hogModels.CbUser
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import com.torrivo.ghsupervisor.AppDriver
import com.torrivo.ghsupervisor.common.P2pEndPointManager
import com.torrivo.ghsupervisor.features.p2p.PeerInfoAggregator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class P2pEndPointManagerTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServers() = AppDriver.startServers()

        @AfterClass @JvmStatic
        fun stopServers() = AppDriver.stopServers()
    }

    /**
     * Each test gets a fresh directory, so databases opened by peer() never carry documents from
     * an earlier test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // DatabaseManager is initialised here, before DatabaseManager.cbHelper is used below to
        // save the user.
        DatabaseManager.init(app)
        val preferences = RepoSharedPreferences()
        preferences.saveCompanyDetails(
            RemoteCompany("Demo", "DEMO", "http://localhost", "ws://localhost", "demo-bucket", "sync", "secret")
        )
        // The saved user id equals the _id of the user document saved next. Its first and last
        // names, Ann and Lee, make up the operator name "Ann Lee" that the connected rows expect.
        preferences.saveUserId("u1")
        val user = CbUser(username = "ann", firstName = "Ann", lastName = "Lee", role = "Supervisor").apply { _id = "u1" }
        val saved = CompletableFuture<Any>()
        DeQuery.from(DatabaseManager.cbHelper).save(Any::class.java, user, object : DeQuery.CbModelCallback<Any> {
            override fun onResponse(model: Any) { saved.complete(model) }
            override fun onError(errorCode: Int, errorMessage: String) { saved.completeExceptionally(AssertionError(errorMessage)) }
        })
        // Blocks until the save callback runs. An error fails setUp with the AssertionError,
        // wrapped by get(), and no answer within 10 seconds throws a timeout.
        saved.get(10, TimeUnit.SECONDS)
        // This Bluetooth name is the peer name "Tab" that every connected row expects.
        Settings.Secure.putString(app.contentResolver, "bluetooth_name", "Tab")
    }

    // A device as the dashboard sets it up: its manager, with the aggregator listening.
    private fun peer(name: String): Triple<P2pEndPointManager, Database, PeerInfoAggregator> {
        // Each name opens a separate database in the temporary folder, so the two devices of a
        // test replicate between distinct stores.
        val db = Database(name, folder.root)
        // Each device gets its own fully set-up activity, which its manager takes along with the
        // database.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = P2pEndPointManager(activity, db)
        val aggregator = PeerInfoAggregator()
        // Registered before any advertising or discovery starts, so the aggregator sees every
        // connection of this manager.
        manager.addPeerStatusUpdatesListener(aggregator)
        return Triple(manager, db, aggregator)
    }

    /**
     * Polls every 20 ms for up to 15 seconds. Unlike a plain poll, it fails the test through
     * assertTrue if the condition still does not hold at the deadline.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * Null unless exactly one peer is aggregated. Otherwise it holds the peer name, operator name
     * and replication status, in that order, so index 2 is the status.
     */
    private fun PeerInfoAggregator.row() = getAggregatedData().values.singleOrNull()
        ?.let { listOf(it.peerName, it.operatorName, it.replicationStatus) }

    @Test
    fun theDashboardAdvertisesAsTheSeedConfigSaysAndANearbyTabletSyncsWithIt() {
        val dashboard = AppDriver.logIn().get()
        val (tablet, tabletDb) = peer("tablet")
        tablet.startDiscovering()
        // Passes only when the dashboard's single peer reports IDLE and the named document has
        // reached the tablet's database.
        idleUntil { dashboard.p2pEndPointInfoAggregator.row()?.get(2) == "IDLE" && tabletDb.getDocument("task_muck_1040n") != null }
    }

    @Test
    fun receiverSwitchedToSenderSwapsOperatorsAndReplicatesBothWays() {
        val (receiver, receiverDb, receiverPeers) = peer("receiver")
        val (sender, senderDb, senderPeers) = peer("sender")
        receiver.startAdvertising()
        sender.startAdvertising()
        // Two advertisers never connect, so after idling the receiver's aggregator must still be
        // empty.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("two receivers never connect", receiverPeers.getAggregatedData().isEmpty())

        // The switch of the peers screen, from receiver to sender.
        sender.reset()
        // The switch is reset() followed by startDiscovering(). The state check right after shows
        // that the mode changes at once, before any peer is found.
        sender.startDiscovering()
        assertEquals(P2pEndPointManager.Companion.CONNECTION_MODE.DISCOVERING, sender.connectionState)

        // Each side saves one _gh_task document. The next wait needs each to arrive on the
        // opposite side, which shows that replication runs both ways.
        receiverDb.save(MutableDocument("task:1").setValue("type", "_gh_task").setValue("name", "Drill"))
        senderDb.save(MutableDocument("task:2").setValue("type", "_gh_task").setValue("name", "Bolt"))
        idleUntil { senderDb.getDocument("task:1") != null && receiverDb.getDocument("task:2") != null }
        assertEquals("Drill", senderDb.getDocument("task:1").getString("name"))
        assertEquals("Bolt", receiverDb.getDocument("task:2").getString("name"))
        // Both aggregators must show the same row: peer name from the Bluetooth name, operator
        // from the saved user, and replication status IDLE.
        val connected = listOf("Tab", "Ann Lee", "IDLE")
        idleUntil { receiverPeers.row() == connected && senderPeers.row() == connected }

        // A document saved later still travels while the peers stay connected.
        senderDb.save(MutableDocument("task:3").setValue("type", "_gh_task"))
        idleUntil { receiverDb.getDocument("task:3") != null }

        // Back to receiver: the other receiver loses its peer.
        sender.reset()
        // With both devices advertising again, they lose their connection, so the receiver's
        // aggregator drops to no peers.
        sender.startAdvertising()
        idleUntil { receiverPeers.getAggregatedData().isEmpty() }
    }
}
