/*
 * Tells a peer status callback that the given endpoint id has disconnected.
 */
package com.torrivo.ghsupervisor.common

internal class PeerDisconnectedNotifier(private val endPointId: String) :
    (PeerStatusUpdatesCallback) -> Unit {
    override fun invoke(callback: PeerStatusUpdatesCallback) {
        callback.onPeerDisconnected(endPointId)
    }
}
