// Stands in for Couchbase Lite's MessageEndpointListenerConfiguration: the database a
// MessageEndpointListener serves and the protocol of its connections.
package com.couchbase.lite;

public final class MessageEndpointListenerConfiguration {
    private final Database database;
    private final ProtocolType protocolType;

    public MessageEndpointListenerConfiguration(Database database, ProtocolType protocolType) {
        this.database = database;
        this.protocolType = protocolType;
    }

    public Database getDatabase() {
        return database;
    }

    public ProtocolType getProtocolType() {
        return protocolType;
    }
}
