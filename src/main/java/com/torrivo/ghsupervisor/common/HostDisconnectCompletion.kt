package com.torrivo.ghsupervisor.common

import com.couchbase.lite.MessagingCloseCompletion
import com.couchbase.lite.ReplicatorConnection

/**
 * Get called when host gracefully handles disconnection from peer.
 * Clean up all resources used for communication for this particular peer.
 */
internal class HostDisconnectCompletion(
    private val callback: ActivePeerHostConnectionCallback,
    private val endPointId: String
) : MessagingCloseCompletion {

    override fun complete() {
        callback.factory.peer.mListOfHostsConnectedTo.remove(endPointId)
        (callback.factory.peer.mListOfHostConnections[endPointId] as ReplicatorConnection?)?.also {
            // A missing entry is skipped; a present one must be a ReplicatorConnection or the cast
            // throws.
            it.close(null)
        }
        // Removed only after close has run on the connection.
        callback.factory.peer.mListOfHostConnections.remove(endPointId)
        callback.factory.peer.mListOfMessageEndPointConnections.remove(endPointId)
    }
}
