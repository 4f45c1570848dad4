// Stands in for Couchbase Lite's Replicator: pushes local changes to and pulls remote changes from a
// sync server (URLEndpoint; JSON over HTTP: GET <url>/_changes, POST <url>/_bulk_docs, HTTP Basic
// auth, the protocol agreed with the project's sync-server stand-in) or a peer (MessageEndpoint; this
// stand-in's JSON messages, served on the other side by a MessageEndpointListener). One-shot or
// continuous (long-polling for remote changes, woken by local ones); push, pull or both; channels,
// push/pull filters. Checkpoints live in the database, so a restarted replicator resumes where it
// stopped; revisions that came from a remote are not sent back to it.
// Status: CONNECTING, BUSY, IDLE (continuous, caught up), OFFLINE (network trouble, retrying) and
// STOPPED; an HTTP 4xx answer stops it with a CouchbaseLiteException of code 10000 + status.
package com.couchbase.lite;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class Replicator {

    public enum ActivityLevel { STOPPED, OFFLINE, CONNECTING, IDLE, BUSY }

    public static final class Progress {
        private final long completed;
        private final long total;

        Progress(long completed, long total) {
            this.completed = completed;
            this.total = total;
        }

        public long getCompleted() {
            return completed;
        }

        public long getTotal() {
            return total;
        }
    }

    public static final class Status {
        private final ActivityLevel activityLevel;
        private final Progress progress;
        private final CouchbaseLiteException error;

        Status(ActivityLevel activityLevel, long completed, long total, CouchbaseLiteException error) {
            this.activityLevel = activityLevel;
            this.progress = new Progress(completed, total);
            this.error = error;
        }

        public ActivityLevel getActivityLevel() {
            return activityLevel;
        }

        public Progress getProgress() {
            return progress;
        }

        public CouchbaseLiteException getError() {
            return error;
        }

        @Override
        public String toString() {
            return "Status{" + activityLevel + ", " + progress.completed + "/" + progress.total
                    + (error == null ? "" : ", " + error.getMessage()) + "}";
        }
    }

    static final long LONGPOLL_MS = 25_000;
    /**
     * After a network failure the worker waits this same fixed five seconds before every retry,
     * whereas Couchbase Lite lengthens the wait after repeated failures.
     */
    private static final long RETRY_MS = 5_000;
    private static final int BATCH = 50;

    private final ReplicatorConfiguration config;
    private final List<ReplicatorChangeListener> changeListeners = new CopyOnWriteArrayList<>();
    private final List<DocumentReplicationListener> documentListeners = new CopyOnWriteArrayList<>();
    private final Object wake = new Object();
    private volatile Status status = new Status(ActivityLevel.STOPPED, 0, 0, null);
    private volatile boolean stopRequested;
    private volatile boolean localChange;
    private volatile boolean longpolling;
    private Thread worker;
    private Remote remote;
    private long completed;
    private long total;

    public Replicator(ReplicatorConfiguration config) {
        this.config = config;
    }

    public ReplicatorConfiguration getConfig() {
        return config;
    }

    public Status getStatus() {
        return status;
    }

    public ListenerToken addChangeListener(ReplicatorChangeListener listener) {
        changeListeners.add(listener);
        return new ListenerToken(listener);
    }

    public ListenerToken addDocumentReplicationListener(DocumentReplicationListener listener) {
        documentListeners.add(listener);
        return new ListenerToken(listener);
    }

    public void removeChangeListener(ListenerToken token) {
        changeListeners.remove(token.listener);
        documentListeners.remove(token.listener);
    }

    public synchronized void start() {
        if (worker != null && worker.isAlive()) return;
        stopRequested = false;
        completed = 0;
        total = 0;
        Endpoint target = config.getTarget();
        remote = target instanceof MessageEndpoint
                ? new MessageRemote((MessageEndpoint) target, config.getDatabase())
                : new HttpRemote((URLEndpoint) target, config.getAuthenticator());
        worker = new Thread(this::run, "Replicator " + target);
        worker.setDaemon(true);
        setStatus(ActivityLevel.CONNECTING, null);
        worker.start();
    }

    public void stop() {
        Remote running;
        synchronized (this) {
            if (worker == null || !worker.isAlive()) return;
            stopRequested = true;
            running = remote;
        }
        running.abort();
        synchronized (wake) {
            wake.notifyAll();
        }
    }

    private void run() {
        Database db = config.getDatabase();
        boolean push = config.getReplicatorType() != ReplicatorType.PULL;
        boolean pull = config.getReplicatorType() != ReplicatorType.PUSH;
        ListenerToken token = db.addChangeListener(change -> {
            if (Thread.currentThread() == worker || !push) return;
            localChange = true;
            synchronized (wake) {
                wake.notifyAll();
            }
            if (longpolling) remote.abort();
        });
        CouchbaseLiteException error = null;
        try {
            remote.open();
            String pushKey = "push " + remote.id() + " " + config.getChannels();
            String pullKey = "pull " + remote.id() + " " + config.getChannels();
            while (!stopRequested) {
                try {
                    localChange = false;
                    int moved = (push ? push(db, pushKey) : 0) + (pull ? pull(db, pullKey, pushKey, false) : 0);
                    if (!config.isContinuous()) break;
                    if (moved > 0) continue;
                    setStatus(ActivityLevel.IDLE, null);
                    longpolling = true;
                    if (localChange) continue;
                    if (pull) {
                        pull(db, pullKey, pushKey, true);
                    } else {
                        synchronized (wake) {
                            if (!localChange && !stopRequested) wake.wait(LONGPOLL_MS);
                        }
                    }
                } catch (IOException e) {
                    if (stopRequested || remote.isClosed()) break;
                    if (e instanceof Aborted) continue;
                    // A one-shot replication stops with an error on its first network failure
                    // here, whereas Couchbase Lite retries a one-shot replication a limited number
                    // of times before giving up.
                    if (!config.isContinuous()) {
                        error = new CouchbaseLiteException("Replication failed: " + e, e);
                        break;
                    }
                    setStatus(ActivityLevel.OFFLINE, new CouchbaseLiteException("Remote unreachable: " + e, e));
                    synchronized (wake) {
                        if (!stopRequested) wake.wait(RETRY_MS);
                    }
                    if (!stopRequested) setStatus(ActivityLevel.CONNECTING, null);
                } finally {
                    longpolling = false;
                }
            }
        } catch (CouchbaseLiteException e) {
            error = e;
        } catch (IOException e) {
            if (!stopRequested) error = new CouchbaseLiteException("Cannot connect: " + e, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            db.removeChangeListener(token);
            remote.shutdown();
            setStatus(ActivityLevel.STOPPED, error != null ? error : remote.closeError());
        }
    }

    /** Sends the revisions changed since the push checkpoint; returns how many went out. */
    private int push(Database db, String key) throws IOException, CouchbaseLiteException {
        List<Database.Record> changes = db.changesSince(parseLong(db.getCheckpoint(key)));
        ReplicationFilter filter = config.getPushFilter();
        int moved = 0;
        for (int i = 0; i < changes.size(); i += BATCH) {
            List<Database.Record> batch = changes.subList(i, Math.min(i + BATCH, changes.size()));
            JsonArray docs = new JsonArray();
            List<ReplicatedDocument> sent = new ArrayList<>();
            for (Database.Record r : batch) {
                if (remote.id().equals(r.source)) continue;
                EnumSet<DocumentFlag> flags = r.deleted ? EnumSet.of(DocumentFlag.DELETED) : EnumSet.noneOf(DocumentFlag.class);
                if (filter != null && !filter.filtered(new Document(r.id, r.properties), flags)) continue;
                JsonObject doc = Database.toJson(r.properties).getAsJsonObject();
                doc.addProperty("_id", r.id);
                if (r.deleted) doc.addProperty("_deleted", true);
                docs.add(doc);
                sent.add(new ReplicatedDocument(r.id, flags));
            }
            if (!sent.isEmpty()) {
                progress(sent.size(), 0);
                try {
                    remote.bulkDocs(docs);
                } catch (IOException e) {
                    total -= sent.size();
                    throw e;
                }
                progress(0, sent.size());
                notifyDocuments(true, sent);
                moved += sent.size();
            }
            db.setCheckpoint(key, String.valueOf(batch.get(batch.size() - 1).sequence));
        }
        return moved;
    }

    /** Fetches and stores the remote changes since the pull checkpoint; returns how many were new. */
    @SuppressWarnings("unchecked")
    private int pull(Database db, String key, String pushKey, boolean longpoll) throws IOException, CouchbaseLiteException {
        JsonObject answer = remote.changes(parseLong(db.getCheckpoint(key)), config.getChannels(), longpoll);
        JsonArray results = answer.getAsJsonArray("results");
        long pushedUpTo = config.getReplicatorType() == ReplicatorType.PULL ? Long.MAX_VALUE : parseLong(db.getCheckpoint(pushKey));
        ReplicationFilter filter = config.getPullFilter();
        List<ReplicatedDocument> received = new ArrayList<>();
        CouchbaseLiteException[] failure = new CouchbaseLiteException[1];
        if (results.size() > 0) progress(results.size(), 0);
        db.inBatch(() -> {
            for (JsonElement element : results) {
                JsonObject change = element.getAsJsonObject();
                String id = change.get("id").getAsString();
                boolean deleted = change.has("deleted") && change.get("deleted").getAsBoolean();
                Map<String, Object> properties = !deleted && change.has("doc")
                        ? (Map<String, Object>) Database.fromJson(change.get("doc")) : new LinkedHashMap<>();
                properties.remove("_id");
                properties.remove("_deleted");
                EnumSet<DocumentFlag> flags = deleted ? EnumSet.of(DocumentFlag.DELETED) : EnumSet.noneOf(DocumentFlag.class);
                if (filter != null && !filter.filtered(new Document(id, properties), flags)) continue;
                try {
                    if (db.saveFromRemote(id, properties, deleted, remote.id(), pushedUpTo)) received.add(new ReplicatedDocument(id, flags));
                } catch (CouchbaseLiteException e) {
                    failure[0] = e;
                    return;
                }
            }
        });
        if (failure[0] != null) throw failure[0];
        if (results.size() > 0) progress(0, results.size());
        if (!received.isEmpty()) notifyDocuments(false, received);
        db.setCheckpoint(key, answer.get("last_seq").getAsString());
        return received.size();
    }

    private void progress(int started, int finished) {
        total += started;
        completed += finished;
        setStatus(ActivityLevel.BUSY, null);
    }

    private void setStatus(ActivityLevel level, CouchbaseLiteException error) {
        Status old = status;
        Status next = new Status(level, completed, total, error);
        if (old.activityLevel == level && old.error == error && old.progress.completed == completed
                && old.progress.total == total) return;
        status = next;
        ReplicatorChange change = new ReplicatorChange(this, next);
        // Listeners run synchronously on the thread that changed the status: the caller of start
        // for CONNECTING, the worker for all later changes. A slow or blocking listener therefore
        // holds up start or the replication itself, whereas Couchbase Lite delivers change
        // notifications asynchronously on an executor.
        for (ReplicatorChangeListener listener : changeListeners) listener.changed(change);
    }

    private void notifyDocuments(boolean push, List<ReplicatedDocument> documents) {
        DocumentReplication replication = new DocumentReplication(this, push, documents);
        // Document listeners also run synchronously on the worker thread, between pushing or
        // storing a batch and moving on, unlike Couchbase Lite's asynchronous delivery.
        for (DocumentReplicationListener listener : documentListeners) listener.replication(replication);
    }

    private static long parseLong(String value) {
        return value == null ? 0 : Long.parseLong(value);
    }

    /** The other side of a replication. */
    private interface Remote {
        String id();

        void open() throws IOException, CouchbaseLiteException;

        JsonObject changes(long since, List<String> channels, boolean longpoll) throws IOException, CouchbaseLiteException;

        void bulkDocs(JsonArray docs) throws IOException, CouchbaseLiteException;

        /** Cuts short the request in progress, which then throws Aborted. */
        void abort();

        boolean isClosed();

        CouchbaseLiteException closeError();

        void shutdown();
    }

    private static final class Aborted extends IOException {
        Aborted() {
            super("aborted");
        }
    }

    private static final class HttpRemote implements Remote {
        private final String base;
        private final String authorization;
        private static final HttpClient CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1)
                .connectTimeout(Duration.ofSeconds(10)).build();
        private volatile CompletableFuture<HttpResponse<byte[]>> current;
        private volatile boolean aborted;

        HttpRemote(URLEndpoint endpoint, Authenticator authenticator) {
            String url = endpoint.getURL().toString().replaceFirst("^ws://", "http://").replaceFirst("^wss://", "https://");
            base = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
            if (authenticator instanceof BasicAuthenticator) {
                BasicAuthenticator basic = (BasicAuthenticator) authenticator;
                String credentials = basic.getUsername() + ":" + basic.getPassword();
                authorization = "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
            } else {
                authorization = null;
            }
        }

        @Override
        public String id() {
            return base;
        }

        /**
         * Nothing is contacted on open, so a wrong URL or rejected credentials first show up on
         * the first _changes or _bulk_docs request, whereas Couchbase Lite opens its WebSocket
         * connection to the server first.
         */
        @Override
        public void open() {
        }

        @Override
        public JsonObject changes(long since, List<String> channels, boolean longpoll) throws IOException, CouchbaseLiteException {
            StringBuilder path = new StringBuilder("/_changes?since=").append(since);
            if (!channels.isEmpty()) path.append("&channels=").append(URLEncoder.encode(String.join(",", channels), "UTF-8"));
            if (longpoll) path.append("&feed=longpoll&timeout=").append(LONGPOLL_MS);
            return request("GET", path.toString(), null).getAsJsonObject();
        }

        @Override
        public void bulkDocs(JsonArray docs) throws IOException, CouchbaseLiteException {
            JsonObject body = new JsonObject();
            body.add("docs", docs);
            request("POST", "/_bulk_docs", body);
        }

        private JsonElement request(String method, String path, JsonElement body) throws IOException, CouchbaseLiteException {
            HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path))
                    .timeout(Duration.ofMillis(LONGPOLL_MS + 30_000))
                    .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body.toString()));
            if (authorization != null) request.header("Authorization", authorization);
            if (body != null) request.header("Content-Type", "application/json");
            CompletableFuture<HttpResponse<byte[]>> sent = CLIENT.sendAsync(request.build(), HttpResponse.BodyHandlers.ofByteArray());
            current = sent;
            // Set before the flag is read: an abort() that comes sooner is seen here, a later one
            // cancels the wait, so the worker never waits out a request that was aborted.
            if (aborted) sent.cancel(true);
            HttpResponse<byte[]> response;
            try {
                response = sent.get();
            } catch (CancellationException | ExecutionException e) {
                // The JDK reports a cancelled send either way: as such, or as the cause of an ExecutionException.
                Throwable cause = e instanceof ExecutionException ? e.getCause() : e;
                if (!(cause instanceof CancellationException)) throw cause instanceof IOException ? (IOException) cause : new IOException(cause);
                aborted = false;
                throw new Aborted();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException(e);
            } finally {
                current = null;
            }
            int code = response.statusCode();
            String where = " from " + method + " " + base + path;
            if (code >= 400 && code < 500) throw new CouchbaseLiteException("HTTP " + code + where, 10000 + code);
            if (code >= 300) throw new IOException("HTTP " + code + where);
            return JsonParser.parseString(new String(response.body(), StandardCharsets.UTF_8));
        }

        @Override
        public void abort() {
            aborted = true;
            CompletableFuture<HttpResponse<byte[]>> c = current;
            if (c != null) c.cancel(true);
        }

        @Override
        public boolean isClosed() {
            return false;
        }

        @Override
        public CouchbaseLiteException closeError() {
            return null;
        }

        @Override
        public void shutdown() {
        }
    }

    /**
     * Replication over the application's MessageEndpointConnection. Requests are JSON objects with an
     * "id" and a "type" (hello, changes, bulk_docs); the MessageEndpointListener answers each with
     * "re" = that id. The peers tell each other their database uuid, which names the remote.
     */
    private static final class MessageRemote implements Remote, ReplicatorConnection {
        private final MessageEndpoint endpoint;
        private final Database db;
        private final Map<Integer, CompletableFuture<JsonObject>> pending = new ConcurrentHashMap<>();
        private final AtomicInteger nextId = new AtomicInteger();
        private MessageEndpointConnection connection;
        private String peer;
        private volatile boolean aborted;
        private volatile boolean closed;
        private volatile CouchbaseLiteException closeError;

        MessageRemote(MessageEndpoint endpoint, Database db) {
            this.endpoint = endpoint;
            this.db = db;
        }

        @Override
        public String id() {
            return "p2p:" + peer;
        }

        @Override
        public void open() throws IOException, CouchbaseLiteException {
            connection = endpoint.getDelegate().createConnection(endpoint);
            CompletableFuture<JsonObject> opened = new CompletableFuture<>();
            connection.open(this, (success, error) -> {
                if (success) opened.complete(new JsonObject());
                else opened.completeExceptionally(new IOException("Connection not opened: " + (error == null ? "" : error.getError())));
            });
            await(opened);
            JsonObject hello = new JsonObject();
            hello.addProperty("type", "hello");
            hello.addProperty("uuid", db.uuid());
            peer = request(hello).get("uuid").getAsString();
        }

        @Override
        public JsonObject changes(long since, List<String> channels, boolean longpoll) throws IOException, CouchbaseLiteException {
            JsonObject message = new JsonObject();
            message.addProperty("type", "changes");
            message.addProperty("since", since);
            message.addProperty("longpoll", longpoll);
            return request(message);
        }

        @Override
        public void bulkDocs(JsonArray docs) throws IOException, CouchbaseLiteException {
            JsonObject message = new JsonObject();
            message.addProperty("type", "bulk_docs");
            message.add("docs", docs);
            request(message);
        }

        private JsonObject request(JsonObject message) throws IOException, CouchbaseLiteException {
            if (closed) throw new IOException("Connection closed");
            int id = nextId.incrementAndGet();
            message.addProperty("id", id);
            CompletableFuture<JsonObject> reply = new CompletableFuture<>();
            pending.put(id, reply);
            try {
                if (aborted) {
                    aborted = false;
                    throw new Aborted();
                }
                connection.send(Message.fromData(message.toString().getBytes(StandardCharsets.UTF_8)), (success, error) -> {
                    if (!success) reply.completeExceptionally(new IOException("Message not sent: " + (error == null ? "" : error.getError())));
                });
                JsonObject answer = await(reply);
                if (answer.has("error")) throw new CouchbaseLiteException("Peer: " + answer.get("error").getAsString(), 0);
                return answer;
            } finally {
                pending.remove(id);
            }
        }

        private static JsonObject await(CompletableFuture<JsonObject> future) throws IOException {
            try {
                return future.get(LONGPOLL_MS + 30_000, TimeUnit.MILLISECONDS);
            } catch (ExecutionException e) {
                throw e.getCause() instanceof IOException ? (IOException) e.getCause() : new IOException(e.getCause());
            } catch (TimeoutException | InterruptedException e) {
                throw new IOException("No answer from the peer", e);
            }
        }

        @Override
        public void receive(Message message) {
            JsonObject answer = JsonParser.parseString(new String(message.toData(), StandardCharsets.UTF_8)).getAsJsonObject();
            CompletableFuture<JsonObject> reply = answer.has("re") ? pending.get(answer.get("re").getAsInt()) : null;
            if (reply != null) reply.complete(answer);
        }

        @Override
        public void close(MessagingError error) {
            closed = true;
            if (error != null) closeError = new CouchbaseLiteException("Connection closed: " + error.getError(), error.getError());
            for (CompletableFuture<JsonObject> reply : pending.values()) reply.completeExceptionally(new IOException("Connection closed"));
        }

        @Override
        public void abort() {
            aborted = true;
            for (CompletableFuture<JsonObject> reply : pending.values()) reply.completeExceptionally(new Aborted());
        }

        @Override
        public boolean isClosed() {
            return closed;
        }

        @Override
        public CouchbaseLiteException closeError() {
            return closeError;
        }

        @Override
        public void shutdown() {
            if (connection == null || closed) return;
            closed = true;
            CompletableFuture<JsonObject> done = new CompletableFuture<>();
            connection.close(null, () -> done.complete(new JsonObject()));
            try {
                done.get(5, TimeUnit.SECONDS);
            } catch (Exception ignored) {
                // the application did not confirm the close in time; the replicator stops anyway
            }
        }
    }
}
