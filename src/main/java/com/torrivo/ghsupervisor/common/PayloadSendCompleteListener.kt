/*
 * Logs when a payload send task finishes. Task completion listeners fire after success, failure or
 * cancellation alike, so this message appears even for failed sends, and the messaging completion
 * is reported by the success and failure listeners instead.
 */
package com.torrivo.ghsupervisor.common

import com.couchbase.lite.MessagingCompletion
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.garvorio.rapidlogger.logger.RLog

/**
 * Handles completion of task of sending payload.
 */
internal class PayloadSendCompleteListener<TResult>(
    private val connection: P2pEndPointManager.ActivePeer.ActivePeerConnection,
    private val completion: MessagingCompletion
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        RLog.d(
            connection.peer.manager.classTag,
            "Payload completely sent to ${connection.peer.mListOfHostsConnectedTo[connection.peerId]?.endpointName}."
        )
    }
}
