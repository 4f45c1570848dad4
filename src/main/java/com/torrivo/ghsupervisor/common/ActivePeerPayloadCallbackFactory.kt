/*
 * Builds the payload callback an active peer passes when accepting connections, and routes
 * incoming data by payload type. Byte payloads carry replication messages and go to the host
 * connection for that endpoint. Stream payloads go to the manager as peer information.
 */
package com.torrivo.ghsupervisor.common

import com.couchbase.lite.Message
import com.google.android.gms.nearby.connection.Payload
import com.google.android.gms.nearby.connection.PayloadCallback
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import com.garvorio.rapidlogger.logger.RLog

import kotlin.jvm.functions.Function0

internal class ActivePeerPayloadCallbackFactory(val peer: P2pEndPointManager.ActivePeer) : Function0<PayloadCallback> {
    override fun invoke(): PayloadCallback {
        return object : PayloadCallback() {
            override fun onPayloadReceived(endpointId: String, payLoad: Payload) {
                // Payload types other than BYTES and STREAM reach an empty branch and are ignored.
                when (payLoad.type) {
                    Payload.Type.BYTES -> {
                        // A byte payload without bytes is dropped without error. So is one from an
                        // endpoint that has no entry in mListOfHostConnections.
                        payLoad.asBytes()?.let { messageBytes ->
                            RLog.i(
                                peer.manager.classTag,
                                "Received payload from ${peer.mListOfHostsConnectedTo[endpointId]?.endpointName} of ${messageBytes.size} bytes."
                            )
                            peer.mListOfHostConnections[endpointId]?.receive(
                                Message.fromData(messageBytes)
                            )
                        }
                    }
                    Payload.Type.STREAM -> {
                        // The stream is not read here. The whole Payload is passed on together
                        // with its endpoint id.
                        peer.manager.deserializePeerInformation(endpointId, payLoad)
                    }
                    else -> {
                    }
                }
            }

            /**
             * Only logs progress. No transfer state is tracked, so a finished or failed transfer
             * has no effect here.
             */
            override fun onPayloadTransferUpdate(endpointId: String, transferUpdate: PayloadTransferUpdate) {
                RLog.d(
                    peer.manager.classTag,
                    "onPayloadTransferUpdate to ${peer.mListOfHostsConnectedTo[endpointId]?.endpointName} -> ${transferUpdate.bytesTransferred}/${transferUpdate.totalBytes}."
                )
            }
        }
    }
}
