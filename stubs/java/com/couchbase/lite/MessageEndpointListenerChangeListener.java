// Stands in for Couchbase Lite's MessageEndpointListenerChangeListener: told of every status change of
// the connections a MessageEndpointListener serves.
package com.couchbase.lite;

public interface MessageEndpointListenerChangeListener {
    void changed(MessageEndpointListenerChange change);
}
