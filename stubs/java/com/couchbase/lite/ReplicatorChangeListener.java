// Stands in for Couchbase Lite's ReplicatorChangeListener: told of every status change of a Replicator.
package com.couchbase.lite;

public interface ReplicatorChangeListener {
    void changed(ReplicatorChange change);
}
