/*
 * Logs the exception message when accepting an incoming peer-connection request fails; no
 * connection map is touched, so this path never records the endpoint as a connected host.
 */
package com.torrivo.ghsupervisor.common

import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.tasks.OnFailureListener
import com.garvorio.rapidlogger.logger.RLog

internal class IncomingRequestFailureListener(
    private val callback: ActivePeerHostConnectionCallback,
    private val endPointInfo: ConnectionInfo,
    private val endPointId: String
) : OnFailureListener {

    override fun onFailure(ex: Exception) {
        RLog.e(
            callback.factory.peer.manager.classTag,
            "Failed to accept incoming peer-connection request ${ex.message}"
        )
    }
}
