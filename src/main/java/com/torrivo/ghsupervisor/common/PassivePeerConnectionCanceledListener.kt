/*
 * Logs an error under the passive peer manager's tag when the task that accepts an incoming peer
 * connection is canceled; nothing else happens.
 */
package com.torrivo.ghsupervisor.common

import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.tasks.OnCanceledListener
import com.garvorio.rapidlogger.logger.RLog

internal class PassivePeerConnectionCanceledListener(private val peer: P2pEndPointManager.PassivePeer, private val connectionInfo: ConnectionInfo) : OnCanceledListener{
    override fun onCanceled() = RLog.e(peer.manager.classTag, "Cancelled incoming peer-connection request.")
}
