// Stands in for Couchbase Lite's DocumentFlag: what a replicated revision is besides a plain change.
package com.couchbase.lite;

public enum DocumentFlag {
    DELETED, ACCESS_REMOVED
}
