/*
 * Logs at info level the accepted peer's endpoint name, taken from the stored connection info,
 * once the connection-accept task succeeds; the result carries no value.
 */
package com.torrivo.ghsupervisor.common

import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.garvorio.rapidlogger.logger.RLog

internal class PassivePeerConnectionSuccessListener<TResult>(private val peer: P2pEndPointManager.PassivePeer, private val connectionInfo: ConnectionInfo) : OnSuccessListener<Void>{
    override fun onSuccess(voidInstance: Void?) = RLog.i(peer.manager.classTag, "Successfully accepted new peer connection with ${connectionInfo.endpointName}.")
}
