// Stands in for Couchbase Lite's MessageEndpointListenerChange: the replication status of one
// connection a MessageEndpointListener serves.
package com.couchbase.lite;

public final class MessageEndpointListenerChange {
    private final MessageEndpointConnection connection;
    private final Replicator.Status status;

    MessageEndpointListenerChange(MessageEndpointConnection connection, Replicator.Status status) {
        this.connection = connection;
        this.status = status;
    }

    public MessageEndpointConnection getConnection() {
        return connection;
    }

    public Replicator.Status getStatus() {
        return status;
    }
}
