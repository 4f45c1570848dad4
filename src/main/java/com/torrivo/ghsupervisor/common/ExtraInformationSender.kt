/*
 * Forwards extra key-value information to the host under this connection's peer id; a null map
 * sends nothing.
 */
package com.torrivo.ghsupervisor.common

/**
 * Sends extra information to the host (peer).
 */
internal class ExtraInformationSender(private val connection: P2pEndPointManager.ActivePeer.ActivePeerConnection) :
    (Map<String, String>?) -> Unit {
    override fun invoke(extra: Map<String, String>?) {
        extra?.also { connection.peer.manager.sendExtraInformationToHost(connection.peerId, it) }
    }
}
