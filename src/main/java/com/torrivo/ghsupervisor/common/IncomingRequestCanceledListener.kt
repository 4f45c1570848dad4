/*
 * Logs when accepting an incoming peer-connection request is canceled; no connection state
 * changes, so the endpoint stays out of the connected-hosts map.
 */
package com.torrivo.ghsupervisor.common

import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.tasks.OnCanceledListener
import com.garvorio.rapidlogger.logger.RLog

internal class IncomingRequestCanceledListener(
    private val callback: ActivePeerHostConnectionCallback,
    private val endPointInfo: ConnectionInfo,
    private val endPointId: String
) : OnCanceledListener {

    override fun onCanceled() {
        RLog.e(callback.factory.peer.manager.classTag, "Cancelled incoming peer-connection request.")
    }
}
