/*
 * Handles the connection lifecycle of remote endpoints for an active peer. Incoming requests are
 * accepted immediately, a successful result starts peer-to-peer replication, and a disconnect
 * tears down replication and the message connection. All state lives on the peer reached through
 * the factory, so callbacks made by the same factory share the same maps.
 */
package com.torrivo.ghsupervisor.common

import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback
import com.google.android.gms.nearby.connection.ConnectionResolution
import com.garvorio.rapidlogger.logger.RLog

class ActivePeerHostConnectionCallback(
    val factory: ActivePeerHostConnectionCallbackFactory
) : ConnectionLifecycleCallback() {

    /**
     * Called when a remote endpoint has initiated a connection. The connection is accepted right away.
     */
    override fun onConnectionInitiated(endPointId: String, endPointInfo: ConnectionInfo) {

        RLog.d(factory.peer.manager.classTag, "Trying to accept connection from ${endPointInfo.endpointName}.")

        val acceptTask = factory.peer.manager.mConnectionClient.acceptConnection(endPointId, factory.peer.mPayLoadCallback)

        // The endpoint info is stored before any result arrives, so later log lines, the
        // replication change listener and onConnectionResult can resolve the endpoint name.
        factory.peer.mListOfHostsConnectedTo[endPointId] = endPointInfo

        acceptTask.addOnFailureListener(IncomingRequestFailureListener(this, endPointInfo, endPointId))
        acceptTask.addOnCanceledListener(IncomingRequestCanceledListener(this, endPointInfo, endPointId))
        acceptTask.addOnCompleteListener(IncomingConnectionCompleteListener<Void>(this, endPointInfo, endPointId))
        acceptTask.addOnSuccessListener(IncomingConnectionSuccessListener<Void>(this, endPointInfo, endPointId))
    }

    /** Called when a connection with this endpoint has been opened. Use this status to decide whether you can communicate with this endpoint. */
    override fun onConnectionResult(endPointId: String, result: ConnectionResolution) {
        RLog.d(
            factory.peer.manager.classTag,
            "Updated peer's (${factory.peer.mListOfHostsConnectedTo[endPointId]?.endpointName}) status to ${result.status}."
        )

        // Only a successful resolution starts replication. Rejected or failed connections leave no
        // replicator for this endpoint.
        if (result.status.isSuccess) {
            factory.peer.startPeerToPeerReplication(endPointId)
        }
    }

    /**
     * Called after disconnecting from a remote endpoint.
     */
    override fun onDisconnected(endPointId: String) {
        RLog.e(
            factory.peer.manager.classTag,
            "Got disconnected from (${factory.peer.mListOfHostsConnectedTo[endPointId]?.endpointName})."
        )
        // Callbacks are told first. Then the replicator is stopped and removed, and the message
        // endpoint connection is closed with a completion bound to this endpoint.
        factory.peer.manager.mSynchronisedCallbacksHandler.synchronisedOnEach {
            it.onPeerDisconnected(endPointId)
        }
        factory.peer.mListOfHostsReplicatingWith[endPointId]?.stop()
        factory.peer.mListOfHostsReplicatingWith.remove(endPointId)

        factory.peer.mListOfMessageEndPointConnections[endPointId]?.close(
            null, HostDisconnectCompletion(this, endPointId)
        )
    }
}
