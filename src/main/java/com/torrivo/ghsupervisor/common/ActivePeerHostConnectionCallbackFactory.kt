/*
 * Produces a new lifecycle callback on each invocation, all bound to the same active peer.
 */
package com.torrivo.ghsupervisor.common

class ActivePeerHostConnectionCallbackFactory(
    val peer: P2pEndPointManager.ActivePeer
) : () -> ActivePeerHostConnectionCallback {
    override fun invoke(): ActivePeerHostConnectionCallback = ActivePeerHostConnectionCallback(this)
}
