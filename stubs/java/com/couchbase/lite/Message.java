// Stands in for Couchbase Lite's Message: one replication message as bytes, which the application's
// MessageEndpointConnection carries to the other peer. This stand-in's messages are UTF-8 JSON.
package com.couchbase.lite;

public final class Message {
    private final byte[] data;

    private Message(byte[] data) {
        this.data = data;
    }

    public static Message fromData(byte[] data) {
        return new Message(data.clone());
    }

    public byte[] toData() {
        return data.clone();
    }
}
