/*
 * Logs each document replication event for an active peer, with replicator progress and the local
 * document count. It notifies no status callbacks.
 */
package com.torrivo.ghsupervisor.common

import com.couchbase.lite.DocumentReplication
import com.couchbase.lite.DocumentReplicationListener
import com.garvorio.rapidlogger.logger.RLog

class ActivePeerReplicationListener(
    private val peer: P2pEndPointManager.ActivePeer
) : DocumentReplicationListener {
    override fun replication(replication: DocumentReplication) {
        RLog.d(
            peer.manager.classTag,
            "DocumentReplication -> ${replication.replicator.status.progress.completed} / ${replication.replicator.status.progress.total}. Total documents in DB = ${peer.manager.dataBase.count}."
        )
    }
}
