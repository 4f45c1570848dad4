// Stands in for Couchbase Lite's ReplicatedDocument: one document a Replicator pushed or pulled.
package com.couchbase.lite;

import java.util.EnumSet;

public final class ReplicatedDocument {
    private final String id;
    private final EnumSet<DocumentFlag> flags;

    ReplicatedDocument(String id, EnumSet<DocumentFlag> flags) {
        this.id = id;
        this.flags = flags;
    }

    public String getID() {
        return id;
    }

    public EnumSet<DocumentFlag> getFlags() {
        return flags;
    }
}
