// Stands in for Couchbase Lite's MessageEndpointConnection: the application's side of a message
// connection to a peer (open, send a message, close).
package com.couchbase.lite;

public interface MessageEndpointConnection {
    void open(ReplicatorConnection connection, MessagingCompletion completion);

    void close(Exception error, MessagingCloseCompletion completion);

    void send(Message message, MessagingCompletion completion);
}
