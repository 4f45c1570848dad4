/*
 * Records a newly accepted incoming peer connection so that later lookups by endpoint id can find
 * its details.
 */
package com.torrivo.ghsupervisor.common

import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.garvorio.rapidlogger.logger.RLog

/**
 * Handles successful connection.
 */
internal class IncomingConnectionSuccessListener<TResult>(
    private val callback: ActivePeerHostConnectionCallback,
    private val endPointInfo: ConnectionInfo,
    private val endPointId: String
) : OnSuccessListener<Void> {

    override fun onSuccess(result: Void?) {
        RLog.i(callback.factory.peer.manager.classTag, "Successfully accepted new peer connection.")
        // Storing the info here lets the payload listeners and notifiers resolve this peer's
        // endpoint name later.
        callback.factory.peer.mListOfHostsConnectedTo[endPointId] = endPointInfo
    }
}
