/*
 * Logs a canceled payload transfer to a connected host, naming the host from the peer's
 * connected-hosts map; an unknown peer id prints as null. Reached when the underlying send task is
 * canceled.
 */
package com.torrivo.ghsupervisor.common

import com.couchbase.lite.MessagingCompletion
import com.google.android.gms.tasks.OnCanceledListener
import com.garvorio.rapidlogger.logger.RLog

/**
 * Handles canceled payload transfer.
 */
internal class PayloadSendCanceledListener(
    private val connection: P2pEndPointManager.ActivePeer.ActivePeerConnection,
    private val completion: MessagingCompletion
) : OnCanceledListener {

    override fun onCanceled() {
        RLog.e(
            connection.peer.manager.classTag,
            "Transfer of payload got canceled to ${connection.peer.mListOfHostsConnectedTo[connection.peerId]?.endpointName}."
        )
    }
}
