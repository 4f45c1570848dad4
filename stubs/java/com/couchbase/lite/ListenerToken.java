// Stands in for Couchbase Lite's ListenerToken: the handle returned when a change listener is added,
// used to remove it again.
package com.couchbase.lite;

public final class ListenerToken {
    final Object listener;

    ListenerToken(Object listener) {
        this.listener = listener;
    }
}
