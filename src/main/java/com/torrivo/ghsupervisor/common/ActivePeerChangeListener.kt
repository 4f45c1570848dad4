/*
 * Forwards each replicator status change for one active-side peer to every callback held by the
 * manager's synchronised handler, after logging completed and total progress.
 */
package com.torrivo.ghsupervisor.common

import com.couchbase.lite.ReplicatorChange
import com.couchbase.lite.ReplicatorChangeListener
import com.garvorio.rapidlogger.logger.RLog

class ActivePeerChangeListener(
    private val peer: P2pEndPointManager.ActivePeer,
    private val peerId: String
) : ReplicatorChangeListener {
    override fun changed(replicationChange: ReplicatorChange) {
        RLog.v(peer.manager.classTag, "Replicating, ${replicationChange.status} -> ${replicationChange.status.progress.completed}/${replicationChange.status.progress.total}")
        // The endpoint name falls back to "N/A" when peerId has no entry in
        // mListOfHostsConnectedTo, so callbacks still fire for an unknown peer.
        peer.manager.mSynchronisedCallbacksHandler.synchronisedOnEach {
            it.onReplicationChanged(
                peerId,
                peer.mListOfHostsConnectedTo[peerId]?.endpointName ?: "N/A",
                replicationChange.status.activityLevel.toString(),
                replicationChange.status.progress.completed,
                replicationChange.status.progress.total
            )
        }
    }
}
