/*
 * Builds the Nearby payload callback for the host side of a passive peer. Byte payloads are
 * wrapped as Couchbase Lite messages and passed to the replicator connection registered for that
 * endpoint. Stream payloads go to the manager to be decoded as peer information. Transfer progress
 * is only logged.
 */
package com.torrivo.ghsupervisor.common

import com.couchbase.lite.Message
import com.couchbase.lite.ReplicatorConnection
import com.google.android.gms.nearby.connection.Payload
import com.google.android.gms.nearby.connection.PayloadCallback
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import com.garvorio.rapidlogger.logger.RLog

internal class PassivePeerHostPayloadCallbackProvider(private val peer: P2pEndPointManager.PassivePeer) : () -> PayloadCallback {
    override fun invoke(): PayloadCallback {
        return object : PayloadCallback() {
            override fun onPayloadTransferUpdate(endpointId: String, transferUpdate: PayloadTransferUpdate) {
                RLog.v(peer.manager.classTag, "onPayloadTransferUpdate to ${peer.mListOfConnectedClients[endpointId]?.endpointName} -> ${transferUpdate.bytesTransferred}/${transferUpdate.totalBytes}.")
            }
            override fun onPayloadReceived(endpointId: String, payLoad: Payload) {
                // Payload types other than BYTES and STREAM match no branch and are ignored.
                when (payLoad.type) {
                    // If the endpoint has no registered replicator connection, the nullable cast
                    // and safe call skip receive, so the payload is logged and dropped.
                    Payload.Type.BYTES -> payLoad.asBytes()?.let {
                        RLog.d(peer.manager.classTag, "Received payload from ${peer.mListOfConnectedClients[endpointId]?.endpointName} of ${it.size} bytes.")
                        (peer.mListOfClientsWithReplicationConnection[endpointId] as ReplicatorConnection?)?.receive(Message.fromData(it))
                    }
                    Payload.Type.STREAM -> peer.manager.deserializePeerInformation(endpointId, payLoad)
                }
            }
        }
    }
}
