/*
 * Callbacks for a peer support link: connected, with the peer's name, or disconnected.
 */
package com.torrivo.ghsupervisor.features.dashboard

interface PeerSupportConnectionListener {
    fun onConnected(peerName: String)
    fun onDisconnected()
}
