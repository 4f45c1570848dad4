/*
 * Tells a peer status callback that this connection's peer has disconnected, identified by its
 * peer id.
 */
package com.torrivo.ghsupervisor.common

internal class ConnectionClosedNotifier(private val connection: P2pEndPointManager.ActivePeer.ActivePeerConnection) :
    (PeerStatusUpdatesCallback) -> Unit {
    override fun invoke(callback: PeerStatusUpdatesCallback) {
        callback.onPeerDisconnected(connection.peerId)
    }
}
