/*
 * Peer-to-peer session record; endTime and the device-id set remain mutable.
 */
package com.torrivo.data.models

data class P2pSession(
    val sessionId: String,
    val startTime: String,
    var endTime: String? = null,
    val deviceIds: MutableSet<String>  = mutableSetOf()
)
