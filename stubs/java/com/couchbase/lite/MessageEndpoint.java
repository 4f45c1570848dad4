// Stands in for Couchbase Lite's MessageEndpoint: a peer reached through connections the application
// provides (peer-to-peer replication); the passive peer serves it with a MessageEndpointListener.
package com.couchbase.lite;

public final class MessageEndpoint implements Endpoint {
    private final String uid;
    private final Object target;
    private final ProtocolType protocolType;
    private final MessageEndpointDelegate delegate;

    public MessageEndpoint(String uid, Object target, ProtocolType protocolType, MessageEndpointDelegate delegate) {
        this.uid = uid;
        this.target = target;
        this.protocolType = protocolType;
        this.delegate = delegate;
    }

    public String getUid() {
        return uid;
    }

    public Object getTarget() {
        return target;
    }

    public ProtocolType getProtocolType() {
        return protocolType;
    }

    public MessageEndpointDelegate getDelegate() {
        return delegate;
    }
}
