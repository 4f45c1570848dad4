// Stands in for Couchbase Lite's Authenticator: credentials a Replicator presents to a sync server.
package com.couchbase.lite;

public interface Authenticator {
}
