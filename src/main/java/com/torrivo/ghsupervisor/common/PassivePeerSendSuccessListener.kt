/*
 * Handles a successful payload send by logging the destination client's name and then completing
 * the Couchbase Lite messaging completion as succeeded.
 */
package com.torrivo.ghsupervisor.common

import com.couchbase.lite.MessagingCompletion
import com.google.android.gms.tasks.OnSuccessListener
import com.garvorio.rapidlogger.logger.RLog

internal class PassivePeerSendSuccessListener<TResult> (private val connection: P2pEndPointManager.PassivePeer.PassivePeerEndPointConnection, private val completion: MessagingCompletion) : OnSuccessListener<Void> {
    override fun onSuccess(rootResult: Void?) {
        RLog.d(connection.peer.manager.classTag, "Payload successfully sent to ${connection.peer.mListOfConnectedClients[connection.peerId]?.endpointName}.")
        // Success with no error lets the replicator move on from this message.
        completion.complete(true, null)
    }
}
