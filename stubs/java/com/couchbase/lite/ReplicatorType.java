// Stands in for Couchbase Lite's ReplicatorType: which way a Replicator moves documents.
package com.couchbase.lite;

public enum ReplicatorType {
    PUSH_AND_PULL, PUSH, PULL
}
