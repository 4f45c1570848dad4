// Stands in for Couchbase Lite's ReplicatorConnection: the replication side of a message connection.
// The application hands it the messages that arrive from the peer, and closes it when the peer is gone.
package com.couchbase.lite;

public interface ReplicatorConnection {
    void receive(Message message);

    void close(MessagingError error);
}
