/*
 * Creates a Couchbase Lite message-endpoint listener over the manager's database with the
 * message-stream protocol, and attaches a change listener that reports replication progress. Only
 * changes whose connection is a PassivePeerEndPointConnection are reported. Each of these is
 * logged and then sent to every registered callback through the manager's synchronised handler,
 * with the peer id, name, activity level and completed/total progress.
 */
package com.torrivo.ghsupervisor.common

import com.couchbase.lite.MessageEndpointListener
import com.couchbase.lite.MessageEndpointListenerChange
import com.couchbase.lite.MessageEndpointListenerChangeListener
import com.couchbase.lite.MessageEndpointListenerConfiguration
import com.couchbase.lite.ProtocolType
import com.garvorio.rapidlogger.logger.RLog

internal class PassivePeerMessageEndPointListenerProvider(private val peer: P2pEndPointManager.PassivePeer) : () -> MessageEndpointListener {
    override fun invoke(): MessageEndpointListener {
        return MessageEndpointListener(MessageEndpointListenerConfiguration(peer.manager.dataBase, ProtocolType.MESSAGE_STREAM)).also { mListener ->
            mListener.addChangeListener(object : MessageEndpointListenerChangeListener {
                override fun changed(replicationChange: MessageEndpointListenerChange) {
                    replicationChange.let {
                        if (it.connection is P2pEndPointManager.PassivePeer.PassivePeerEndPointConnection) {
                            RLog.v(peer.manager.classTag, "Replicating, ${it.status.toString()} -> ${it.status.progress.completed}/${it.status.progress.total}")
                            // The peer id maps the connection back to the connected-client map; if
                            // the client is no longer listed, callbacks receive the name N/A.
                            val peerId = (it.connection as P2pEndPointManager.PassivePeer.PassivePeerEndPointConnection).peerId
                            val peerName = peer.mListOfConnectedClients[peerId]?.endpointName
                            peer.manager.mSynchronisedCallbacksHandler.synchronisedOnEach { mCallback -> mCallback.onReplicationChanged(peerId, peerName ?: "N/A", it.status.activityLevel.toString(), it.status.progress.completed, it.status.progress.total) }
                        }
                    }
                }
            })
        }
    }
}
