// Stands in for Couchbase Lite's MessageEndpointListener: the passive peer of peer-to-peer
// replication. For each connection the application accepts, it answers the active peer's Replicator
// (this stand-in's JSON messages: hello, changes, bulk_docs) from and into its database, holding a
// long-polling "changes" request until the database changes or Replicator.LONGPOLL_MS pass.
package com.couchbase.lite;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class MessageEndpointListener {
    private final MessageEndpointListenerConfiguration config;
    private final List<MessageEndpointListenerChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<MessageEndpointConnection, Peer> peers = new ConcurrentHashMap<>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "MessageEndpointListener");
        thread.setDaemon(true);
        return thread;
    });
    private ListenerToken databaseToken;

    public MessageEndpointListener(MessageEndpointListenerConfiguration config) {
        this.config = config;
    }

    public MessageEndpointListenerConfiguration getConfig() {
        return config;
    }

    public ListenerToken addChangeListener(MessageEndpointListenerChangeListener listener) {
        listeners.add(listener);
        return new ListenerToken(listener);
    }

    public void removeChangeListener(ListenerToken token) {
        listeners.remove(token.listener);
    }

    public void accept(MessageEndpointConnection connection) {
        Peer peer = new Peer(connection);
        peers.put(connection, peer);
        synchronized (this) {
            if (databaseToken == null) {
                databaseToken = config.getDatabase().addChangeListener(change -> executor.execute(() -> {
                    for (Peer p : peers.values()) p.answerWaitingChanges();
                }));
            }
        }
        connection.open(peer, (success, error) -> executor.execute(() -> {
            if (success) peer.report(Replicator.ActivityLevel.IDLE, null);
            else peer.closed(error);
        }));
    }

    /**
     * This stub offers only the close-everything call. Couchbase Lite's MessageEndpointListener
     * can also close one given connection.
     */
    public void closeAll() {
        for (Peer peer : peers.values()) peer.connection.close(null, () -> executor.execute(() -> peer.closed(null)));
    }

    private final class Peer implements ReplicatorConnection {
        private final MessageEndpointConnection connection;
        private String source;
        private JsonObject waitingChanges;
        private long completed;
        private long total;

        Peer(MessageEndpointConnection connection) {
            this.connection = connection;
        }

        @Override
        public void receive(Message message) {
            JsonObject request = JsonParser.parseString(new String(message.toData(), StandardCharsets.UTF_8)).getAsJsonObject();
            executor.execute(() -> handle(request));
        }

        @Override
        public void close(MessagingError error) {
            executor.execute(() -> closed(error));
        }

        void closed(MessagingError error) {
            if (peers.remove(connection) == null) return;
            report(Replicator.ActivityLevel.STOPPED, error == null ? null : new CouchbaseLiteException("Connection closed: " + error.getError(), error.getError()));
        }

        private void handle(JsonObject request) {
            if (!peers.containsKey(connection)) return;
            Database db = config.getDatabase();
            JsonObject reply = new JsonObject();
            reply.add("re", request.get("id"));
            String type = request.get("type").getAsString();
            if (type.equals("changes")) {
                if (!answerChanges(request, false)) {
                    waitingChanges = request;
                    executor.schedule(() -> {
                        if (waitingChanges == request) {
                            waitingChanges = null;
                            answerChanges(request, true);
                        }
                    }, Replicator.LONGPOLL_MS, TimeUnit.MILLISECONDS);
                }
                return;
            }
            if (type.equals("hello")) {
                source = "p2p:" + request.get("uuid").getAsString();
                reply.addProperty("uuid", db.uuid());
            } else if (type.equals("bulk_docs")) {
                JsonArray docs = request.getAsJsonArray("docs");
                CouchbaseLiteException[] failure = new CouchbaseLiteException[1];
                report(Replicator.ActivityLevel.BUSY, null, docs.size(), 0);
                db.inBatch(() -> {
                    for (JsonElement element : docs) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> properties = (Map<String, Object>) Database.fromJson(element);
                        String id = (String) properties.remove("_id");
                        boolean deleted = Boolean.TRUE.equals(properties.remove("_deleted"));
                        try {
                            db.saveFromRemote(id, properties, deleted, source, Long.MAX_VALUE);
                        } catch (CouchbaseLiteException e) {
                            failure[0] = e;
                            return;
                        }
                    }
                });
                if (failure[0] != null) reply.addProperty("error", failure[0].getMessage());
                report(Replicator.ActivityLevel.IDLE, failure[0], 0, docs.size());
            } else {
                reply.addProperty("error", "Unknown request " + type);
            }
            send(reply);
        }

        void answerWaitingChanges() {
            JsonObject request = waitingChanges;
            if (request != null && answerChanges(request, false)) waitingChanges = null;
        }

        /** Sends the changes the peer has not seen; false (nothing sent) when a long poll has none. */
        private boolean answerChanges(JsonObject request, boolean timedOut) {
            long since = request.get("since").getAsLong();
            List<Database.Record> changes = config.getDatabase().changesSince(since);
            JsonArray results = new JsonArray();
            for (Database.Record r : changes) {
                if (r.source != null && r.source.equals(source)) continue;
                JsonObject change = new JsonObject();
                change.addProperty("seq", r.sequence);
                change.addProperty("id", r.id);
                change.addProperty("deleted", r.deleted);
                if (!r.deleted) change.add("doc", Database.toJson(r.properties));
                results.add(change);
            }
            if (results.size() == 0 && !timedOut && request.get("longpoll").getAsBoolean()) return false;
            JsonObject reply = new JsonObject();
            reply.add("re", request.get("id"));
            reply.add("results", results);
            reply.addProperty("last_seq", changes.isEmpty() ? since : changes.get(changes.size() - 1).sequence);
            if (results.size() > 0) report(Replicator.ActivityLevel.BUSY, null, results.size(), 0);
            send(reply);
            if (results.size() > 0) report(Replicator.ActivityLevel.IDLE, null, 0, results.size());
            return true;
        }

        private void send(JsonObject reply) {
            connection.send(Message.fromData(reply.toString().getBytes(StandardCharsets.UTF_8)), (success, error) -> { });
        }

        void report(Replicator.ActivityLevel level, CouchbaseLiteException error) {
            report(level, error, 0, 0);
        }

        private void report(Replicator.ActivityLevel level, CouchbaseLiteException error, int started, int finished) {
            total += started;
            completed += finished;
            MessageEndpointListenerChange change = new MessageEndpointListenerChange(connection,
                    new Replicator.Status(level, completed, total, error));
            for (MessageEndpointListenerChangeListener listener : listeners) listener.changed(change);
        }
    }
}
