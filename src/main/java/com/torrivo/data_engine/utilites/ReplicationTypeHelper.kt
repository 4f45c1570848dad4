package com.torrivo.data_engine.utilites

import com.couchbase.lite.ReplicatorConfiguration
import com.couchbase.lite.ReplicatorType

/**
 * The replication type of peer-to-peer replications: peers exchange documents both ways.
 */
object ReplicationTypeHelper {
    @JvmStatic
    fun setReplicationType(config: ReplicatorConfiguration): ReplicatorConfiguration =
        config.apply { replicatorType = ReplicatorType.PUSH_AND_PULL }
}
