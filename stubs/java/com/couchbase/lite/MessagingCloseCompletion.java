// Stands in for Couchbase Lite's MessagingCloseCompletion: the application reports with it that a
// connection it was asked to close is closed.
package com.couchbase.lite;

public interface MessagingCloseCompletion {
    void complete();
}
