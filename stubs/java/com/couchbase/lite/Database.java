// Stands in for Couchbase Lite's Database: a local document store, held in memory and persisted as one
// JSON file per document under <directory>/<name>.cblite2/docs (blobs inline, base64). Every change gets
// the next sequence number; a deletion leaves a tombstone so replicators can push it, a purge leaves no
// trace. This stand-in has no query language: getDocuments() lets callers filter documents themselves.
// The package-private part serves Replicator and MessageEndpointListener (changes since a sequence,
// revisions from a remote, checkpoints).
package com.couchbase.lite;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Database {
    private final String name;
    private final File docsDir;
    private final File metaFile;
    private final JsonObject meta;
    private final Map<String, Record> records = new LinkedHashMap<>();
    private final List<ListenerToken> listeners = new CopyOnWriteArrayList<>();
    private int batchDepth;
    private final Set<String> batchIds = new LinkedHashSet<>();

    /** One stored revision: properties are frozen, source names the remote it came from (null = local). */
    static final class Record {
        final String id;
        final long sequence;
        final boolean deleted;
        final String source;
        final Map<String, Object> properties;

        Record(String id, long sequence, boolean deleted, String source, Map<String, Object> properties) {
            this.id = id;
            this.sequence = sequence;
            this.deleted = deleted;
            this.source = source;
            this.properties = properties;
        }
    }

    /**
     * Unlike Couchbase Lite, whose Database constructor takes a DatabaseConfiguration that holds
     * the directory, this stub takes the parent folder directly.
     */
    public Database(String name, File directory) throws CouchbaseLiteException {
        this.name = name;
        File dir = new File(directory, name + ".cblite2");
        docsDir = new File(dir, "docs");
        metaFile = new File(dir, "meta.json");
        if (!docsDir.isDirectory() && !docsDir.mkdirs()) throw new CouchbaseLiteException("Cannot create " + docsDir, 0);
        try {
            meta = metaFile.exists() ? JsonParser.parseString(read(metaFile)).getAsJsonObject() : new JsonObject();
            if (!meta.has("uuid")) meta.addProperty("uuid", UUID.randomUUID().toString());
            if (!meta.has("lastSequence")) meta.addProperty("lastSequence", 0L);
            if (!meta.has("checkpoints")) meta.add("checkpoints", new JsonObject());
            List<Record> loaded = new ArrayList<>();
            File[] files = docsDir.listFiles((d, n) -> n.endsWith(".json"));
            for (File file : files == null ? new File[0] : files) {
                JsonObject o = JsonParser.parseString(read(file)).getAsJsonObject();
                JsonElement source = o.get("source");
                loaded.add(new Record(o.get("id").getAsString(), o.get("sequence").getAsLong(),
                        o.get("deleted").getAsBoolean(), source == null || source.isJsonNull() ? null : source.getAsString(),
                        freeze(fromJson(o.get("properties")))));
            }
            loaded.sort(Comparator.comparingLong(r -> r.sequence));
            for (Record r : loaded) records.put(r.id, r);
        } catch (IOException | RuntimeException e) {
            throw new CouchbaseLiteException("Cannot open database " + name + ": " + e, e);
        }
    }

    public String getName() {
        return name;
    }

    public synchronized long getCount() {
        return records.values().stream().filter(r -> !r.deleted).count();
    }

    public synchronized Document getDocument(String id) {
        Record r = records.get(id);
        return r == null || r.deleted ? null : new Document(id, r.properties);
    }

    /** Every live document (not a Couchbase Lite call: this stand-in's way to run queries). */
    public synchronized List<Document> getDocuments() {
        List<Document> documents = new ArrayList<>();
        for (Record r : records.values()) if (!r.deleted) documents.add(new Document(r.id, r.properties));
        return documents;
    }

    public void save(MutableDocument document) throws CouchbaseLiteException {
        synchronized (this) {
            store(document.getId(), document.properties, false, null);
        }
        changed(document.getId());
    }

    public void delete(Document document) throws CouchbaseLiteException {
        synchronized (this) {
            Record r = records.get(document.getId());
            if (r == null || r.deleted) throw new CouchbaseLiteException("Document not found: " + document.getId(), 404);
            store(document.getId(), Collections.emptyMap(), true, null);
        }
        changed(document.getId());
    }

    public void purge(String id) throws CouchbaseLiteException {
        synchronized (this) {
            if (records.remove(id) == null) throw new CouchbaseLiteException("Document not found: " + id, 404);
            if (!fileOf(id).delete()) throw new CouchbaseLiteException("Cannot purge " + id, 0);
        }
        changed(id);
    }

    public ListenerToken addChangeListener(DatabaseChangeListener listener) {
        ListenerToken token = new ListenerToken(listener);
        listeners.add(token);
        return token;
    }

    public void removeChangeListener(ListenerToken token) {
        listeners.remove(token);
    }

    /** Runs work with its change notifications held back and sent as one change at the end. */
    void inBatch(Runnable work) {
        // This inBatch is package-private, takes a plain Runnable and opens no transaction. Saves
        // made before work throws stay stored and are still announced in the final notification.
        // Couchbase Lite's public inBatch rolls the whole batch back when the unit of work fails.
        synchronized (this) {
            batchDepth++;
        }
        try {
            work.run();
        } finally {
            List<String> ids;
            synchronized (this) {
                batchDepth--;
                ids = batchDepth == 0 ? new ArrayList<>(batchIds) : Collections.emptyList();
                if (batchDepth == 0) batchIds.clear();
            }
            if (!ids.isEmpty()) notifyListeners(ids);
        }
    }

    synchronized String uuid() {
        return meta.get("uuid").getAsString();
    }

    synchronized long lastSequence() {
        return meta.get("lastSequence").getAsLong();
    }

    /** Revisions (tombstones included) changed after the given sequence, oldest first. */
    synchronized List<Record> changesSince(long since) {
        List<Record> changes = new ArrayList<>();
        for (Record r : records.values()) if (r.sequence > since) changes.add(r);
        changes.sort(Comparator.comparingLong(r -> r.sequence));
        return changes;
    }

    /**
     * Stores a revision received from the remote {@code source}. Nothing is stored (false) when it
     * equals the local revision (an echo; the local one is then marked as known to that remote) or
     * when the local revision is a change made after {@code pushedUpTo} that this remote has not had yet.
     */
    boolean saveFromRemote(String id, Map<String, Object> properties, boolean deleted, String source, long pushedUpTo)
            throws CouchbaseLiteException {
        synchronized (this) {
            Record local = records.get(id);
            if (local == null && deleted) return false;
            if (local != null && local.deleted == deleted && (deleted || local.properties.equals(properties))) {
                if (!source.equals(local.source)) write(records.compute(id, (k, r) -> new Record(id, r.sequence, r.deleted, source, r.properties)));
                return false;
            }
            if (local != null && local.sequence > pushedUpTo && !source.equals(local.source)) return false;
            store(id, deleted ? Collections.emptyMap() : properties, deleted, source);
        }
        changed(id);
        return true;
    }

    synchronized String getCheckpoint(String key) {
        JsonElement value = meta.getAsJsonObject("checkpoints").get(key);
        return value == null ? null : value.getAsString();
    }

    synchronized void setCheckpoint(String key, String value) throws CouchbaseLiteException {
        meta.getAsJsonObject("checkpoints").addProperty(key, value);
        writeFile(metaFile, meta.toString());
    }

    private void store(String id, Map<String, Object> properties, boolean deleted, String source) throws CouchbaseLiteException {
        long sequence = lastSequence() + 1;
        Record record = new Record(id, sequence, deleted, source, freeze(properties));
        write(record);
        meta.addProperty("lastSequence", sequence);
        writeFile(metaFile, meta.toString());
        records.put(id, record);
    }

    private void changed(String id) {
        synchronized (this) {
            if (batchDepth > 0) {
                batchIds.add(id);
                return;
            }
        }
        notifyListeners(Collections.singletonList(id));
    }

    private void notifyListeners(List<String> ids) {
        DatabaseChange change = new DatabaseChange(this, ids);
        // Listeners run right here, synchronously on the thread that saved, deleted or purged,
        // once the lock is released. Couchbase Lite on Android posts them to the main thread
        // unless an executor is given.
        for (ListenerToken token : listeners) ((DatabaseChangeListener) token.listener).changed(change);
    }

    private void write(Record r) throws CouchbaseLiteException {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("sequence", r.sequence);
        o.addProperty("deleted", r.deleted);
        o.addProperty("source", r.source);
        o.add("properties", toJson(r.properties));
        writeFile(fileOf(r.id), o.toString());
    }

    private File fileOf(String id) {
        StringBuilder hex = new StringBuilder();
        for (byte b : id.getBytes(StandardCharsets.UTF_8)) hex.append(String.format("%02x", b));
        return new File(docsDir, hex + ".json");
    }

    private static void writeFile(File file, String content) throws CouchbaseLiteException {
        try {
            File tmp = new File(file.getPath() + ".tmp");
            Files.write(tmp.toPath(), content.getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new CouchbaseLiteException("Cannot write " + file, e);
        }
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> freeze(Object properties) {
        return Document.frozen((Map<String, Object>) properties);
    }

    /** Properties to JSON; a Blob becomes {"@type":"blob","content_type":...,"data":base64}. */
    static JsonElement toJson(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) o.add(String.valueOf(e.getKey()), toJson(e.getValue()));
            return o;
        }
        if (value instanceof List) {
            JsonArray a = new JsonArray();
            for (Object item : (List<?>) value) a.add(toJson(item));
            return a;
        }
        if (value instanceof Blob) {
            JsonObject o = new JsonObject();
            o.addProperty("@type", "blob");
            o.addProperty("content_type", ((Blob) value).getContentType());
            o.addProperty("data", Base64.getEncoder().encodeToString(((Blob) value).getContent()));
            return o;
        }
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        return new JsonPrimitive(value.toString());
    }

    /** JSON to properties: whole numbers become Long, others Double, inline blobs become Blobs. */
    static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonObject()) {
            JsonObject o = json.getAsJsonObject();
            if (o.has("@type") && "blob".equals(o.get("@type").getAsString()) && o.has("data")) {
                JsonElement type = o.get("content_type");
                return new Blob(type == null || type.isJsonNull() ? null : type.getAsString(),
                        Base64.getDecoder().decode(o.get("data").getAsString()));
            }
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) map.put(e.getKey(), fromJson(e.getValue()));
            return map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : json.getAsJsonArray()) list.add(fromJson(item));
            return list;
        }
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        String number = p.getAsString();
        if (number.matches("-?\\d{1,18}")) return Long.parseLong(number);
        return Double.parseDouble(number);
    }
}
