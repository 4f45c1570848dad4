// Stands in for Couchbase Lite's ReplicationFilter: decides per document whether a Replicator pushes
// it (push filter) or stores it (pull filter); true lets it through.
package com.couchbase.lite;

import java.util.EnumSet;

public interface ReplicationFilter {
    boolean filtered(Document document, EnumSet<DocumentFlag> flags);
}
