// Stands in for Couchbase Lite's MessageEndpointDelegate: makes the application's connection for a
// Replicator that replicates with a MessageEndpoint.
package com.couchbase.lite;

public interface MessageEndpointDelegate {
    MessageEndpointConnection createConnection(MessageEndpoint endpoint);
}
