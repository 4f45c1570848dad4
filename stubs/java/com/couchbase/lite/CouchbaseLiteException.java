// Stands in for Couchbase Lite's CouchbaseLiteException: a failed database or replication operation.
// Replication errors from an HTTP answer carry 10000 + the HTTP status as code (10401, 10403, ...).
package com.couchbase.lite;

public class CouchbaseLiteException extends Exception {
    private final int code;

    public CouchbaseLiteException(String message, int code) {
        super(message);
        this.code = code;
    }

    public CouchbaseLiteException(String message, Throwable cause) {
        super(message, cause);
        this.code = 0;
    }

    public int getCode() {
        return code;
    }
}
