/*
 * Logs a successful payload transfer to the connected host, then tells the messaging completion
 * that the send succeeded.
 */
package com.torrivo.ghsupervisor.common

import com.couchbase.lite.MessagingCompletion
import com.google.android.gms.tasks.OnSuccessListener
import com.garvorio.rapidlogger.logger.RLog

/**
 * Handles successful payload transfer.
 */
internal class PayloadSendSuccessListener<TResult>(
    private val connection: P2pEndPointManager.ActivePeer.ActivePeerConnection,
    private val completion: MessagingCompletion
) : OnSuccessListener<Void> {

    override fun onSuccess(result: Void?) {
        RLog.d(
            connection.peer.manager.classTag,
            "Payload successfully sent to ${connection.peer.mListOfHostsConnectedTo[connection.peerId]?.endpointName}."
        )
        // True with a null error marks the message as delivered without fault.
        completion.complete(true, null)
    }
}
