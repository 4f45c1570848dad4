/*
 * Action applied to a status callback. It reports the wrapped passive connection's peer as
 * disconnected, by its peerId.
 */
package com.torrivo.ghsupervisor.common

import kotlin.jvm.functions.Function1

class PassivePeerConnectionCloseAction(
    private val connection: P2pEndPointManager.PassivePeer.PassivePeerEndPointConnection
) : Function1<PeerStatusUpdatesCallback, Unit> {
    override fun invoke(callback: PeerStatusUpdatesCallback) {
        callback.onPeerDisconnected(connection.peerId)
    }
}
