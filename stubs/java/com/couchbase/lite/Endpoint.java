// Stands in for Couchbase Lite's Endpoint: where a Replicator replicates to (URLEndpoint or
// MessageEndpoint).
package com.couchbase.lite;

public interface Endpoint {
}
