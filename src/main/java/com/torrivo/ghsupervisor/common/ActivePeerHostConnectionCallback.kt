package com.torrivo.ghsupervisor.common

import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback
import com.google.android.gms.nearby.connection.ConnectionResolution
import com.garvorio.rapidlogger.logger.RLog

class ActivePeerHostConnectionCallback(
    private val owner: ActivePeerHostConnectionCallbackFactory
) : ConnectionLifecycleCallback() {

    /**
     * Called when a remote endpoint has initiated a connection. The connection is accepted right away.
     */
    override fun onConnectionInitiated(endPointId: String, endPointInfo: ConnectionInfo) {

        RLog.d(owner.peer.manager.classTag, "Trying to accept connection from ${endPointInfo.endpointName}.")

        val c = owner.peer.manager.mConnectionClient.acceptConnection(endPointId, owner.peer.mPayLoadCallback)

        owner.peer.mListOfHostsConnectedTo[endPointId] = endPointInfo

        c.addOnFailureListener(ActivePeerInitiatedFailureListener(this, endPointInfo, endPointId))
        c.addOnCanceledListener(ActivePeerInitiatedCanceledListener(this, endPointInfo, endPointId))
        c.addOnCompleteListener(ActivePeerInitiatedCompleteListener(this, endPointInfo, endPointId))
        c.addOnSuccessListener(ActivePeerInitiatedSuccessListener(this, endPointInfo, endPointId))
    }

    /** Called when a connection with this endpoint has been opened. Use this status to decide whether you can communicate with this endpoint. */
    override fun onConnectionResult(endPointId: String, result: ConnectionResolution) {
        RLog.d(
            owner.peer.manager.classTag,
            "Updated peer's (${owner.peer.mListOfHostsConnectedTo[endPointId]?.endpointName}) status to ${result.status}."
        )

        if (result.status.isSuccess) {
            owner.peer.startPeerToPeerReplication(endPointId)
        }
    }

    /**
     * Called after disconnecting from a remote endpoint.
     */
    override fun onDisconnected(endPointId: String) {
        RLog.e(
            owner.peer.manager.classTag,
            "Got disconnected from (${owner.peer.mListOfHostsConnectedTo[endPointId]?.endpointName})."
        )
        owner.peer.manager.mSynchronisedCallbacksHandler.synchronisedOnEach {
            it.onPeerDisconnected(endPointId)
        }
        owner.peer.mListOfHostsReplicatingWith[endPointId]?.stop()
        owner.peer.mListOfHostsReplicatingWith.remove(endPointId)

        owner.peer.mListOfMessageEndPointConnections[endPointId]?.close(
            null, ActivePeerDisconnectCloseCompletion(this, endPointId)
        )
    }
}
