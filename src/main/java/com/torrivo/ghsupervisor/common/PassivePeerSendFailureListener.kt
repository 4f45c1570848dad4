/*
 * Reports a failed payload send: it logs the error, then completes the Couchbase Lite messaging
 * completion as failed.
 */
package com.torrivo.ghsupervisor.common

import com.couchbase.lite.MessagingCompletion
import com.couchbase.lite.MessagingError
import com.google.android.gms.tasks.OnFailureListener
import com.garvorio.rapidlogger.logger.RLog

internal class PassivePeerSendFailureListener(private val connection: P2pEndPointManager.PassivePeer.PassivePeerEndPointConnection, private val completion: MessagingCompletion) : OnFailureListener {
    override fun onFailure(rootCause: Exception) {
        RLog.e(connection.peer.manager.classTag, "Failed to send payload to ${connection.peer.mListOfConnectedClients[connection.peerId]?.endpointName}, ${rootCause.message}.")
        // False plus a MessagingError wrapping the cause, flagged recoverable by true, tells the
        // replicator this send failed.
        completion.complete(false, MessagingError(rootCause, true))
    }
}
