package com.torrivo.ghsupervisor.features.p2p

/**
 * One row of the peers screen: the peer's device name, its operator once the peer has sent it, and
 * the state and progress (completed/total changes) of the replication with it.
 */
data class PeerInformation(
    val peerId: String,
    val peerName: String,
    var replicationStatus: String,
    var operatorName: String? = null,
    var completedRC: Long = 0L,
    var totalRC: Long = 0L
) {
    companion object {
        fun clone(data: PeerInformation) = data.copy()
    }
}
