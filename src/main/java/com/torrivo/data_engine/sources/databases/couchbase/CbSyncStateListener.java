package com.torrivo.data_engine.sources.databases.couchbase;

/**
 * Told of every status change of a started CbReplicator, on the replication's thread.
 */
public interface CbSyncStateListener {
    void onSyncChange(DeSyncChange status);
}
