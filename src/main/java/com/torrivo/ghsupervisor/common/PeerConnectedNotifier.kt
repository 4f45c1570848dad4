/*
 * Tells a peer status callback that a peer connected, passing its id and endpoint name, or N/A if
 * the name is not yet recorded.
 */
package com.torrivo.ghsupervisor.common

internal class PeerConnectedNotifier(private val connection: P2pEndPointManager.ActivePeer.ActivePeerConnection) :
    (PeerStatusUpdatesCallback) -> Unit {
    override fun invoke(callback: PeerStatusUpdatesCallback) {
        callback.onPeerConnected(
            connection.peerId,
            (connection.peer.mListOfHostsConnectedTo[connection.peerId]?.endpointName ?: "N/A")
        )
    }
}
