/*
 * Lets the replicator open a message endpoint connection for one peer. Each created connection is
 * stored under peerId, replacing any earlier one for that peer.
 */
package com.torrivo.ghsupervisor.common

import com.couchbase.lite.MessageEndpoint
import com.couchbase.lite.MessageEndpointConnection
import com.couchbase.lite.MessageEndpointDelegate

class ActivePeerMessageEndpointDelegate(
    private val peer: P2pEndPointManager.ActivePeer,
    private val peerId: String
) : MessageEndpointDelegate {
    override fun createConnection(endPoint: MessageEndpoint): MessageEndpointConnection =
        peer.ActivePeerConnection(endPoint.uid).also {
            peer.mListOfMessageEndPointConnections[peerId] = it
        }
}
