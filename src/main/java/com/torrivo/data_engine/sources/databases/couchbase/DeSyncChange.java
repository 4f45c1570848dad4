package com.torrivo.data_engine.sources.databases.couchbase;

/**
 * One status change of a CbReplicator: its status, the error it ran into (null when none) and its
 * replication type.
 */
public class DeSyncChange {
    private final CbHelper.DESyncStatus status;
    private final CbHelper.DESyncError error;
    private final CbReplicationType replicationType;

    public DeSyncChange(CbHelper.DESyncStatus status, CbHelper.DESyncError error, CbReplicationType replicationType) {
        this.status = status;
        this.error = error;
        this.replicationType = replicationType;
    }

    public CbHelper.DESyncStatus getStatus() {
        return status;
    }

    public CbHelper.DESyncError getError() {
        return error;
    }

    public CbReplicationType getReplicationType() {
        return replicationType;
    }

    @Override
    public String toString() {
        return "DeSyncChange{" + status + ", " + error + ", " + replicationType + "}";
    }
}
