/*
 * Logs a debug line naming the destination client once a payload send task finishes.
 */
package com.torrivo.ghsupervisor.common

import com.couchbase.lite.MessagingCompletion
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.garvorio.rapidlogger.logger.RLog

internal class PassivePeerSendCompleteListener<TResult> (private val connection: P2pEndPointManager.PassivePeer.PassivePeerEndPointConnection, private val completion: MessagingCompletion) : OnCompleteListener<Void>{
    /**
     * Runs on any outcome, failed sends included; the name prints null if the peer is no longer
     * listed.
     */
    override fun onComplete(rootComplete: Task<Void>) = RLog.d(connection.peer.manager.classTag, "Payload completely sent to ${connection.peer.mListOfConnectedClients[connection.peerId]?.endpointName}.")
}
