package com.torrivo.data_engine.sources.databases.couchbase;

/**
 * Which way a CbReplicator moves documents: to the sync server, from it, or both.
 */
public enum CbReplicationType {
    PUSH, PULL, PUSH_AND_PULL
}
