/*
 * Completion listener for accepting an incoming peer connection; it runs whatever the task's
 * outcome and only logs, leaving the bookkeeping to the success listener.
 */
package com.torrivo.ghsupervisor.common

import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.garvorio.rapidlogger.logger.RLog

internal class IncomingConnectionCompleteListener<TResult>(
    private val callback: ActivePeerHostConnectionCallback,
    private val endPointInfo: ConnectionInfo,
    private val endPointId: String
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        RLog.d(callback.factory.peer.manager.classTag, "On connection complete.")
    }
}
