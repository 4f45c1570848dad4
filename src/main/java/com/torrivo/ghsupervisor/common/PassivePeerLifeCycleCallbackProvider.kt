/*
 * Each call creates a new lifecycle callback bound to this provider's passive peer.
 */
package com.torrivo.ghsupervisor.common

internal class PassivePeerLifeCycleCallbackProvider(
        val peer: P2pEndPointManager.PassivePeer,
) : () -> PassivePeerConnectionLifeCycleCallback {
    override fun invoke() = PassivePeerConnectionLifeCycleCallback(this)
}
