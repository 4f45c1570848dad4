/*
 * Logs a debug line under the manager's tag when the task that accepts an incoming peer connection
 * finishes.
 */
package com.torrivo.ghsupervisor.common

import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.garvorio.rapidlogger.logger.RLog

internal class PassivePeerConnectionCompleteListener<TResult>(private val peer: P2pEndPointManager.PassivePeer, private val connectionInfo: ConnectionInfo) : OnCompleteListener<Void>{
    /**
     * Fires on any outcome, not only on success.
     */
    override fun onComplete(rootTask: Task<Void>) = RLog.d(peer.manager.classTag, "On connection complete.")
}
