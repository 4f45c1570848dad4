// Stands in for Couchbase Lite's DocumentReplication: a batch of documents a Replicator pushed or
// pulled.
package com.couchbase.lite;

import java.util.List;

public final class DocumentReplication {
    private final Replicator replicator;
    private final boolean push;
    private final List<ReplicatedDocument> documents;

    DocumentReplication(Replicator replicator, boolean push, List<ReplicatedDocument> documents) {
        this.replicator = replicator;
        this.push = push;
        this.documents = documents;
    }

    public Replicator getReplicator() {
        return replicator;
    }

    public boolean isPush() {
        return push;
    }

    public List<ReplicatedDocument> getDocuments() {
        return documents;
    }
}
