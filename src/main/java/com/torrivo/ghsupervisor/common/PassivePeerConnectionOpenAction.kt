/*
 * Action applied to a status callback. It reports the passive connection's peer as connected,
 * using its endpoint name from the connected-clients map, or "N/A" when absent.
 */
package com.torrivo.ghsupervisor.common

import kotlin.jvm.functions.Function1

class PassivePeerConnectionOpenAction(
    private val connection: P2pEndPointManager.PassivePeer.PassivePeerEndPointConnection
) : Function1<PeerStatusUpdatesCallback, Unit> {
    override fun invoke(callback: PeerStatusUpdatesCallback) {
        callback.onPeerConnected(
            connection.peerId,
            connection.peer.mListOfConnectedClients[connection.peerId]?.endpointName ?: "N/A"
        )
    }
}
