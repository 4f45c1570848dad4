/*
 * Ping payload carrying the list of peer-to-peer sessions.
 */
package com.torrivo.data.models

data class PingBody(
    val p2p: List<P2pSession>
)
