// Stands in for Couchbase Lite's MessagingCompletion: the application reports with it whether a
// connection opened or a message went out.
package com.couchbase.lite;

public interface MessagingCompletion {
    void complete(boolean success, MessagingError error);
}
