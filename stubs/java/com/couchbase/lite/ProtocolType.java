// Stands in for Couchbase Lite's ProtocolType: how a MessageEndpoint carries replication messages.
package com.couchbase.lite;

public enum ProtocolType {
    MESSAGE_STREAM, BYTE_STREAM
}
