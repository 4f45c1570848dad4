/*
 * Logs an error naming the destination client, looked up by peer id in the connected-client map,
 * when a payload send to it is canceled.
 */
package com.torrivo.ghsupervisor.common

import com.couchbase.lite.MessagingCompletion
import com.google.android.gms.tasks.OnCanceledListener
import com.garvorio.rapidlogger.logger.RLog

internal class PassivePeerSendCanceledListener(private val connection: P2pEndPointManager.PassivePeer.PassivePeerEndPointConnection, private val completion: MessagingCompletion) : OnCanceledListener {
    override fun onCanceled() = RLog.e(connection.peer.manager.classTag, "Transfer of payload got canceled to ${connection.peer.mListOfConnectedClients[connection.peerId]?.endpointName}.")
}
