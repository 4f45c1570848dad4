/*
 * Logs an error with the exception message when accepting an incoming peer-connection request
 * fails; the exception is not rethrown or passed on.
 */
package com.torrivo.ghsupervisor.common

import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.tasks.OnFailureListener
import com.garvorio.rapidlogger.logger.RLog

internal class PassivePeerConnectionInitiatedFailureListener(private val peer: P2pEndPointManager.PassivePeer, private val connectionInfo: ConnectionInfo) : OnFailureListener{
    override fun onFailure(rootCause: Exception) = RLog.e(peer.manager.classTag, "Failed to accept incoming peer-connection request ${rootCause.message}")
}
