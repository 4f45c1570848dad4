package com.torrivo.ghsupervisor.common

import java.util.HashMap

/**
 * Interface to return callbacks from the P2pEndPointManager to an
 * object handling the interface.
 */
interface PeerStatusUpdatesCallback {
    fun onPeerConnected(peerId: String, peerName: String) {}

    fun onPeerDisconnected(peerId: String) {}

    fun onReplicationChanged(
            peerId: String,
            peerName: String,
            replicationStatus: String,
            completedRC: Long,
            totalRC: Long,
    ) {
    }

    fun onExtraInfoReceived(
            peerId: String,
            extraInfo: HashMap<String, String>,
    ) {
    }
}
