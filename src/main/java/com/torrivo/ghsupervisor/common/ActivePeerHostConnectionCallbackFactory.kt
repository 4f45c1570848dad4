package com.torrivo.ghsupervisor.common

import kotlin.jvm.functions.Function0

class ActivePeerHostConnectionCallbackFactory(
    val peer: P2pEndPointManager.ActivePeer
) : Function0<ActivePeerHostConnectionCallback> {
    override fun invoke(): ActivePeerHostConnectionCallback = ActivePeerHostConnectionCallback(this)
}
