/*
 * Handles Nearby Connections lifecycle events for a passive peer, keeping all state on the
 * PassivePeer reached through the provider. Every incoming connection is recorded and accepted,
 * and a successful result requests self information and starts peer-to-peer replication. On
 * disconnect the registered callbacks are notified and the peer is dropped from the connected,
 * replication and message-endpoint maps.
 */
package com.torrivo.ghsupervisor.common

import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback
import com.google.android.gms.nearby.connection.ConnectionResolution
import com.garvorio.rapidlogger.logger.RLog

class PassivePeerConnectionLifeCycleCallback internal constructor(
        private val provider: PassivePeerLifeCycleCallbackProvider,
) : ConnectionLifecycleCallback() {
    override fun onConnectionInitiated(
            peerId: String,
            connectionInfo: ConnectionInfo,
    ) {
        RLog.d(
                provider.peer.manager.classTag,
                "Trying to accept connection from ${connectionInfo.endpointName}."
        )
        // Stored before accepting so that the log lines in onConnectionResult and onDisconnected
        // can look up the endpoint name.
        provider.peer.mListOfConnectedClients[peerId] = connectionInfo
        // Every initiation is accepted; incoming payloads go to mHostPayLoadCallback, and each
        // task outcome gets its own listener.
        provider.peer.manager.mConnectionClient
        .acceptConnection(peerId, provider.peer.mHostPayLoadCallback)
        .addOnFailureListener(PassivePeerConnectionInitiatedFailureListener(provider.peer, connectionInfo))
        .addOnCanceledListener(PassivePeerConnectionCanceledListener(provider.peer, connectionInfo))
        .addOnCompleteListener(PassivePeerConnectionCompleteListener<Void>(provider.peer, connectionInfo))
        .addOnSuccessListener(PassivePeerConnectionSuccessListener<Void>(provider.peer, connectionInfo))
    }

    override fun onConnectionResult(
            endpointId: String,
            result: ConnectionResolution,
    ) {
        RLog.d(
                provider.peer.manager.classTag,
                "Updated peer's (${
                    provider.peer.mListOfConnectedClients[endpointId]?.endpointName
                }) status to ${ result.status }."
        )
        // Only a successful resolution triggers the self-info request and replication; other
        // statuses are just logged.
        if (result.status.isSuccess) {
            provider.peer.manager.getSelfInformation(
                    PassivePeerConnectionResultCallback(provider.peer, endpointId)
            )
            provider.peer.startPeerToPeerReplication(endpointId)
        }
    }

    override fun onDisconnected(
            endpointId: String,
    ) {
        RLog.e(
                provider.peer.manager.classTag,
                "Disconnected peer ${
                    provider.peer.mListOfConnectedClients[endpointId]?.endpointName
                }."
        )
        provider.peer.manager.mSynchronisedCallbacksHandler
                .synchronisedOnEach {
            it.onPeerDisconnected(endpointId)
        }
        provider.peer.mListOfConnectedClients.remove(endpointId)
        provider.peer
                .mListOfClientsWithReplicationConnection[endpointId]?.close(null)
        provider.peer.mListOfClientsWithReplicationConnection.remove(endpointId)
        // This entry is removed only in the close completion, so it stays in the map until closing
        // finishes.
        provider.peer.mListOfMessageEndpointConnection[endpointId]?.close(null) {
            provider.peer.mListOfMessageEndpointConnection.remove(endpointId)
        }
    }
}
