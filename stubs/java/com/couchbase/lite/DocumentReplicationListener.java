// Stands in for Couchbase Lite's DocumentReplicationListener: told of each batch of documents a
// Replicator pushed or pulled.
package com.couchbase.lite;

public interface DocumentReplicationListener {
    void replication(DocumentReplication replication);
}
