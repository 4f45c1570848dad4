/*
 * Checks PeerInfoAggregator's session bookkeeping through RepoP2P. A session opens with connected
 * peers and collects each peer's device id. It gets an end time only when the last peer leaves or
 * when open sessions are ended explicitly.
 */
package com.torrivo.ghsupervisor.p2p

import com.torrivo.data.datasources.impl.local.SpManager
import com.torrivo.data.repos.RepoP2P
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.ghsupervisor.common.P2pEndPointManager.Companion.PEER_INFO_DEVICE_ID
import com.torrivo.ghsupervisor.common.P2pEndPointManager.Companion.PEER_INFO_USER_NAME
import com.torrivo.ghsupervisor.features.p2p.PeerInfoAggregator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PeerInfoAggregatorTest {

    /**
     * Lazy, so it is built only after setUp has initialised SpManager.
     */
    private val repoP2P by lazy { RepoP2P(RepoSharedPreferences()) }

    @Before
    fun setUp() {
        SpManager.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun sessionCollectsPeerDevicesUntilTheLastPeerLeaves() {
        val aggregator = PeerInfoAggregator()
        // On the sender the receiver's information comes before the connection is reported.
        aggregator.onExtraInfoReceived("0001", hashMapOf(PEER_INFO_USER_NAME to "Jane Doe", PEER_INFO_DEVICE_ID to "dev-1"))
        aggregator.onPeerConnected("0001", "Tab A")
        aggregator.onPeerConnected("0002", "Tab B")
        aggregator.onExtraInfoReceived("0002", hashMapOf(PEER_INFO_USER_NAME to "Joe Bloggs", PEER_INFO_DEVICE_ID to "dev-2"))
        // Even though the extra info for 0001 arrived before its connection, it is attached to
        // that peer.
        assertEquals("Jane Doe", aggregator.getAggregatedData()["0001"]?.operatorName)

        aggregator.onPeerDisconnected("0001")
        // One peer is still connected, so the single session has no end time yet.
        assertNull(repoP2P.getAllSessions()!!.single().endTime)
        aggregator.onPeerDisconnected("0002")
        val session = repoP2P.getAllSessions()!!.single()
        assertNotNull(session.endTime)
        // Both device ids from the extra info are kept in the same session.
        assertEquals(setOf("dev-1", "dev-2"), session.deviceIds)
    }

    @Test
    fun goingToTheBackgroundEndsTheOpenSession() {
        PeerInfoAggregator().onPeerConnected("0001", "Tab A")
        // As ForegroundBackgroundListener does on stop, with an aggregator of its own.
        PeerInfoAggregator().cacheAndEndAllOnGoingSessions()
        assertNotNull(repoP2P.getAllSessions()!!.single().endTime)
    }
}
