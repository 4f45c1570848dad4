package com.torrivo.ghsupervisor.p2p

import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.couchbase.lite.Database
import com.couchbase.lite.MutableDocument
import com.torrivo.data.datasources.impl.local.SpManager
import com.torrivo.data.models.RemoteCompany
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.ghsupervisor.common.P2pEndPointManager
import com.torrivo.ghsupervisor.common.PeerStatusUpdatesCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class P2pEndPointManagerTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val connectedPeers = mutableListOf<String>()
    private val disconnectedPeers = mutableListOf<String>()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        SpManager.init(app)
        RepoSharedPreferences().saveCompanyDetails(
            RemoteCompany("Demo", "DEMO", "http://localhost", "ws://localhost", "demo-bucket", "sync", "secret")
        )
        Settings.Secure.putString(app.contentResolver, "bluetooth_name", "Tab")
    }

    private fun peer(name: String): Pair<P2pEndPointManager, Database> {
        val db = Database(name, folder.root)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = P2pEndPointManager(activity, db)
        manager.addPeerStatusUpdatesListener(object : PeerStatusUpdatesCallback {
            override fun onPeerConnected(peerId: String, peerName: String) {
                synchronized(connectedPeers) { connectedPeers += "$name<-$peerName" }
            }

            override fun onPeerDisconnected(peerId: String) {
                synchronized(disconnectedPeers) { disconnectedPeers += name }
            }
        })
        return manager to db
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun receiverSwitchedToSenderConnectsAndReplicatesBothWays() {
        val (receiver, receiverDb) = peer("receiver")
        val (sender, senderDb) = peer("sender")
        receiver.startAdvertising()
        sender.startAdvertising()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("two receivers never connect", connectedPeers.isEmpty())

        // The switch of the peers screen, from receiver to sender.
        sender.reset()
        sender.startDiscovering()
        assertEquals(P2pEndPointManager.Companion.CONNECTION_MODE.DISCOVERING, sender.connectionState)

        receiverDb.save(MutableDocument("task:1").setValue("type", "_gh_task").setValue("name", "Drill"))
        senderDb.save(MutableDocument("task:2").setValue("type", "_gh_task").setValue("name", "Bolt"))
        idleUntil { senderDb.getDocument("task:1") != null && receiverDb.getDocument("task:2") != null }
        assertEquals("Drill", senderDb.getDocument("task:1").getString("name"))
        assertEquals("Bolt", receiverDb.getDocument("task:2").getString("name"))

        // A document saved later still travels while the peers stay connected.
        senderDb.save(MutableDocument("task:3").setValue("type", "_gh_task"))
        idleUntil { receiverDb.getDocument("task:3") != null }
        assertNotNull(receiverDb.getDocument("task:3"))
        assertEquals(listOf("receiver<-Tab", "sender<-Tab"), connectedPeers.sorted())

        // Back to receiver: the other receiver loses its peer.
        sender.reset()
        sender.startAdvertising()
        idleUntil { synchronized(disconnectedPeers) { "receiver" in disconnectedPeers } }
    }
}
