package com.torrivo.ghsupervisor.features.p2p

import com.torrivo.data.getRandomUDID
import com.torrivo.data.models.P2pSession
import com.torrivo.data.repos.RepoP2P
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.common.P2pEndPointManager
import com.torrivo.ghsupervisor.common.PeerStatusUpdatesCallback
import java.util.HashMap

/**
 * Listens to the P2P manager for as long as the dashboard lives, so the peers screen can start from
 * what happened before it opened. It also keeps the P2P session for the ping service: a session
 * starts with the first connected peer, collects the device id of every peer, and ends when the
 * last peer leaves or the app goes to the background.
 */
class PeerInfoAggregator : PeerStatusUpdatesCallback {

    private val mRepoP2P by lazy {
        RepoP2P(RepoSharedPreferences())
    }

    // Entries are replaced, never edited, as the peers screen shares them.
    private val mMapOfPeerInformation = mutableMapOf<String, PeerInformation>()

    // A peer's information can come before the peer is reported connected.
    private val mMapOfExtraInfo = mutableMapOf<String, HashMap<String, String>>()

    private var mOnGoingSessionId: String? = null

    @Synchronized
    fun getAggregatedData(): Map<String, PeerInformation> = mMapOfPeerInformation.toMap()

    @Synchronized
    override fun onPeerConnected(peerId: String, peerName: String) {
        mMapOfPeerInformation[peerId] = PeerInformation(
            peerId = peerId,
            peerName = peerName,
            replicationStatus = STATUS_CONNECTING,
            operatorName = mMapOfExtraInfo[peerId]?.get(P2pEndPointManager.PEER_INFO_USER_NAME)
        )
        if (onGoingSession() == null) {
            val session = P2pSession(getRandomUDID(), getCurrentDateInServerFormat())
            mRepoP2P.addNewSession(session)
            mOnGoingSessionId = session.sessionId
        }
        addDeviceToSession(peerId)
    }

    @Synchronized
    override fun onExtraInfoReceived(peerId: String, extraInfo: HashMap<String, String>) {
        mMapOfExtraInfo[peerId] = extraInfo
        mMapOfPeerInformation[peerId]?.let {
            mMapOfPeerInformation[peerId] =
                it.copy(operatorName = extraInfo[P2pEndPointManager.PEER_INFO_USER_NAME])
            addDeviceToSession(peerId)
        }
    }

    @Synchronized
    override fun onReplicationChanged(peerId: String, peerName: String, replicationStatus: String, completedRC: Long, totalRC: Long) {
        mMapOfPeerInformation[peerId]?.let {
            mMapOfPeerInformation[peerId] = it.copy(
                replicationStatus = replicationStatus,
                completedRC = completedRC,
                totalRC = totalRC
            )
        }
    }

    @Synchronized
    override fun onPeerDisconnected(peerId: String) {
        mMapOfPeerInformation.remove(peerId)
        mMapOfExtraInfo.remove(peerId)
        if (mMapOfPeerInformation.isEmpty()) {
            onGoingSession()?.let { endSession(it) }
        }
    }

    /**
     * Ends every stored session still open, so the next ping reports it.
     */
    @Synchronized
    fun cacheAndEndAllOnGoingSessions() {
        mRepoP2P.getAllSessions()?.filter { it.endTime == null }?.forEach { endSession(it) }
    }

    private fun onGoingSession() =
        mOnGoingSessionId?.let { mRepoP2P.getSession(it) }?.takeIf { it.endTime == null }

    private fun addDeviceToSession(peerId: String) {
        val deviceId = mMapOfExtraInfo[peerId]?.get(P2pEndPointManager.PEER_INFO_DEVICE_ID) ?: return
        onGoingSession()?.let {
            if (it.deviceIds.add(deviceId)) mRepoP2P.updateSession(it)
        }
    }

    private fun endSession(session: P2pSession) {
        session.endTime = getCurrentDateInServerFormat()
        mRepoP2P.updateSession(session)
    }

    companion object {
        private const val STATUS_CONNECTING = "CONNECTING"
    }
}
