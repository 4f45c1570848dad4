// Stands in for Couchbase Lite's MessagingError: why a message could not be sent or a connection
// ended, and whether trying again may help.
package com.couchbase.lite;

public final class MessagingError {
    private final Exception error;
    private final boolean recoverable;

    public MessagingError(Exception error, boolean isRecoverable) {
        this.error = error;
        this.recoverable = isRecoverable;
    }

    public Exception getError() {
        return error;
    }

    public boolean isRecoverable() {
        return recoverable;
    }
}
