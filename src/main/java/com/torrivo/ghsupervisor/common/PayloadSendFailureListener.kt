/*
 * Reports a failed payload send back to the replicator's messaging layer after logging the host
 * name and the exception message.
 */
package com.torrivo.ghsupervisor.common

import com.couchbase.lite.MessagingCompletion
import com.couchbase.lite.MessagingError
import com.google.android.gms.tasks.OnFailureListener
import com.garvorio.rapidlogger.logger.RLog

/**
 * Handles failure on payload send.
 */
internal class PayloadSendFailureListener(
    private val connection: P2pEndPointManager.ActivePeer.ActivePeerConnection,
    private val completion: MessagingCompletion
) : OnFailureListener {

    override fun onFailure(ex: Exception) {
        RLog.e(
            connection.peer.manager.classTag,
            "Failed to send payload to ${connection.peer.mListOfHostsConnectedTo[connection.peerId]?.endpointName}, ${ex.message}."
        )
        // Passes the exception on as an error flagged recoverable, with success set to false.
        completion.complete(false, MessagingError(ex, true))
    }
}
