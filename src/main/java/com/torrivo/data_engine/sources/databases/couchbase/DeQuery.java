/*
 * Every terminal call posts a task to one static worker thread shared by all DeQuery instances.
 * The task reads the query's lists only when it runs, loads documents through
 * helper.getDatabase(), filters and sorts them in memory with NestedExpression, and maps rows
 * through Gson trees built by toGson and fromGson. Failures inside a task become onError with 404
 * for a missing document or 500 for any caught exception. deliver wraps every callback, so a
 * callback that throws is logged rather than ending the task. A live query keeps its single
 * listener token in liveToken, which is only touched under the instance lock.
 */
package com.torrivo.data_engine.sources.databases.couchbase;

import com.couchbase.lite.Blob;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.couchbase.lite.ListenerToken;
import com.couchbase.lite.MutableDocument;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.torrivo.couchbasecoremodels.CbBlob;
import com.torrivo.couchbasecoremodels.CbModel;
import com.torrivo.data_engine.sources.databases.DbQuery;
import com.torrivo.data_engine.sources.databases.couchbase.expression.NestedExpression;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A query over the documents of a CbHelper's database. The chained calls change this query and return
 * it: where/and add a condition that must hold, or widens the condition added last
 * (a AND b OR c means a AND (b OR c)), and(NestedExpression) adds a bracketed OR group, orderBy and
 * limit shape the result and select keeps only the named properties (the others map to null).
 * The terminal calls work on one shared background thread and answer there, so no two callbacks run
 * at once: run answers once, runLive now and again after every database change that alters the
 * result (until removeListener), get/save/delete act on one document by id (ignoring the conditions),
 * and the attachment calls read and write a document's blobs: those saved here (kept under
 * "_attachments", apart from the model's properties) and blobs placed directly in its properties, as
 * the sync server sends them, each named by its key. Results are mapped with Gson, with "_id" as the
 * document id; blobs are left out of the models.
 */
public class DeQuery {
    /**
     * Being a single thread, tasks run one after another in submission order, so a slow callback
     * delays every other query. Being a daemon, it does not keep the JVM alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DeQuery");
        thread.setDaemon(true);
        return thread;
    });
    private static final Logger LOG = Logger.getLogger(DeQuery.class.getName());
    private static final Gson GSON = new Gson();
    /**
     * The key under which each row carries the document id, which Gson also maps onto the model's
     * _id field.
     */
    private static final String ID = "_id";
    private static final String ATTACHMENTS = "_attachments";
    /**
     * Error codes passed to onError: NOT_FOUND when getDocument returns null, FAILED for any
     * exception caught in a task.
     */
    private static final int NOT_FOUND = 404;
    private static final int FAILED = 500;

    public interface CbQueryCallback<T> {
        void onResponse(List<T> responseList);

        void onError(int errorCode, String errorMessage);
    }

    /**
     * The defaults let a callback skip methods. getAttachment answers through onAttachmentReceived
     * or onError, and the other calls of this class through onResponse or onError.
     */
    public interface CbModelCallback<T> {
        void onResponse(T model);

        default void onResponseId(String id) {
        }

        void onError(int errorCode, String errorMessage);

        default void onAttachmentReceived(List<CbBlob> byteArray) {
        }
    }

    private final CbHelper helper;
    /**
     * When empty, no projection is applied. Entries may be dotted paths.
     */
    private final List<String> selected = new ArrayList<>();
    /**
     * Every entry must match (AND). Each entry is itself an OR group.
     */
    private final List<NestedExpression> conditions = new ArrayList<>();
    /**
     * Parallel to orders: orders.get(i) gives the direction for orderFields.get(i).
     */
    private final List<String> orderFields = new ArrayList<>();
    private final List<DbQuery.ORDER> orders = new ArrayList<>();
    /**
     * A negative value means no limit. limit(0) yields an empty result.
     */
    private int limit = -1;
    private ListenerToken liveToken;

    private DeQuery(CbHelper helper) {
        this.helper = helper;
    }

    public static DeQuery from(CbHelper helper) {
        return new DeQuery(helper);
    }

    public DeQuery select(String... fields) {
        selected.addAll(Arrays.asList(fields));
        return this;
    }

    /**
     * Same as and. Two where calls add two conditions that must both hold; the second does not
     * replace the first.
     */
    public DeQuery where(String field, DbQuery.WHERE operator, Object value) {
        return and(NestedExpression.create(field, operator, value));
    }

    public DeQuery and(String field, DbQuery.WHERE operator, Object value) {
        return and(NestedExpression.create(field, operator, value));
    }

    public DeQuery and(NestedExpression expression) {
        conditions.add(expression);
        return this;
    }

    public DeQuery or(String field, DbQuery.WHERE operator, Object value) {
        // Without any condition yet, this starts the first group. Otherwise it joins the group
        // added last, so where(a).and(b).or(c) tests a AND (b OR c), and an or after
        // and(NestedExpression) widens that group.
        if (conditions.isEmpty()) return where(field, operator, value);
        conditions.get(conditions.size() - 1).or(field, operator, value);
        return this;
    }

    public DeQuery orderBy(String field, DbQuery.ORDER order) {
        orderFields.add(field);
        orders.add(order);
        return this;
    }

    public DeQuery limit(int limit) {
        this.limit = limit;
        return this;
    }

    public <T> void run(Class<T> clazz, CbQueryCallback<? super T> callback) {
        EXECUTOR.execute(() -> answer(clazz, callback, null));
    }

    /** Runs now and after every change that alters the result, until removeListener. */
    public <T> void runLive(Class<T> clazz, CbQueryCallback<? super T> callback) {
        removeListener();
        // Starts true because the first rerun is posted at the end of this method. A change event
        // posts a rerun only when none is pending, so a burst of changes collapses into one run.
        // rerun clears the flag before querying, so a change during the run schedules one more.
        AtomicBoolean scheduled = new AtomicBoolean(true);
        // A single slot holding the previous rows. It starts as null, and rows never equals null,
        // so the first run always answers.
        List<List<Map<String, Object>>> last = new ArrayList<>(Collections.singletonList(null));
        // An array so the lambda can read the token assigned after the lambda is created.
        ListenerToken[] token = new ListenerToken[1];
        Runnable rerun = () -> {
            scheduled.set(false);
            synchronized (this) {
                // Compared by identity: a rerun queued for a listener that was since removed or
                // replaced returns without answering.
                if (liveToken != token[0]) return;
            }
            answer(clazz, callback, last);
        };
        // Registering under the lock means a rerun racing with registration waits here, then sees
        // token[0] already set.
        synchronized (this) {
            token[0] = liveToken = helper.getDatabase().addChangeListener(change -> {
                if (scheduled.compareAndSet(false, true)) EXECUTOR.execute(rerun);
            });
        }
        EXECUTOR.execute(rerun);
    }

    /** Detaches the live listener of this query, if any. */
    public void removeListener() {
        ListenerToken token;
        // The token is taken and cleared under the lock but removed outside it. Reruns already
        // queued then find liveToken no longer equal to their token and stop.
        synchronized (this) {
            token = liveToken;
            liveToken = null;
        }
        if (token != null) helper.getDatabase().removeChangeListener(token);
    }

    /**
     * Ignores conditions, order and limit but applies select. When select leaves out _id, the
     * model comes back without its id.
     */
    public <T> void get(Class<T> clazz, String id, CbModelCallback<T> callback) {
        EXECUTOR.execute(() -> {
            T model;
            try {
                Document document = helper.getDatabase().getDocument(id);
                if (document == null) {
                    deliver(() -> callback.onError(NOT_FOUND, "No document " + id));
                    return;
                }
                model = toModel(selected.isEmpty() ? row(document) : project(row(document)), clazz);
            } catch (RuntimeException e) {
                deliver(() -> callback.onError(FAILED, String.valueOf(e)));
                return;
            }
            deliver(() -> callback.onResponse(model));
        });
    }

    /** Saves the model under its _id (a new one when it has none), keeping the document's blobs. */
    @SuppressWarnings("unchecked")
    public <T> void save(Class<T> clazz, CbModel model, CbModelCallback<T> callback) {
        EXECUTOR.execute(() -> {
            T saved;
            try {
                // Assigns the caller's model a random UUID id when it has none, so the caller sees
                // the new id.
                if (model.get_id() == null) model.set_id(UUID.randomUUID().toString());
                String id = model.get_id();
                // Model to Gson tree to plain maps and lists, with whole numbers as Long. _id is
                // removed because it is the document id, not a property.
                Map<String, Object> properties = (Map<String, Object>) fromGson(GSON.toJsonTree(model));
                properties.remove(ID);
                Database database = helper.getDatabase();
                Document existing = database.getDocument(id);
                if (existing != null) {
                    // The new MutableDocument replaces the whole document, so only blobs and
                    // _attachments are carried over, and only when the model has no key of that
                    // name. For example, stored {name:"a", photo:Blob, _attachments:{...}} with
                    // model {name:"b"} saves {name:"b", photo:Blob, _attachments:{...}}.
                    for (Map.Entry<String, Object> e : existing.toMap().entrySet()) {
                        boolean blobs = e.getValue() instanceof Blob || e.getKey().equals(ATTACHMENTS);
                        if (blobs && !properties.containsKey(e.getKey())) properties.put(e.getKey(), e.getValue());
                    }
                }
                database.save(new MutableDocument(id, properties));
                // When the model is already a clazz, it answers with that same object. Otherwise
                // it reads the saved document back and maps it.
                saved = clazz.isInstance(model) ? clazz.cast(model) : toModel(row(database.getDocument(id)), clazz);
            } catch (CouchbaseLiteException | RuntimeException e) {
                deliver(() -> callback.onError(FAILED, String.valueOf(e)));
                return;
            }
            deliver(() -> callback.onResponse(saved));
        });
    }

    /**
     * change is called with modelBefore true because the document is gone after deletion. The edit
     * returns null, so nothing is saved, and the answer is the model as it was before.
     */
    public <T> void delete(Class<T> clazz, String id, CbModelCallback<T> callback) {
        change(clazz, id, callback, document -> {
            helper.getDatabase().delete(document);
            return null;
        }, true);
    }

    /** Answers with the named blob of the document, or with all its blobs when name is "". */
    public <T> void getAttachment(Class<T> clazz, String docId, String name, CbModelCallback<T> callback) {
        // If the document has no blobs and name is "", an empty list still arrives through
        // onAttachmentReceived. A name that matches nothing gets a 404.
        EXECUTOR.execute(() -> {
            List<CbBlob> blobs = new ArrayList<>();
            try {
                Document document = helper.getDatabase().getDocument(docId);
                if (document == null) {
                    deliver(() -> callback.onError(NOT_FOUND, "No document " + docId));
                    return;
                }
                // When a top-level blob and an _attachments entry share a key, the top-level blob
                // wins (see attachments).
                for (Map.Entry<String, Blob> e : attachments(document.toMap()).entrySet()) {
                    Blob blob = e.getValue();
                    // getContent reads the whole blob into memory.
                    if (name.isEmpty() || name.equals(e.getKey())) blobs.add(new CbBlob(e.getKey(), blob.getContentType(), blob.getContent()));
                }
            } catch (RuntimeException e) {
                deliver(() -> callback.onError(FAILED, String.valueOf(e)));
                return;
            }
            if (blobs.isEmpty() && !name.isEmpty()) deliver(() -> callback.onError(NOT_FOUND, "No attachment " + name + " in " + docId));
            else deliver(() -> callback.onAttachmentReceived(blobs));
        });
    }

    /**
     * Reads the stream to its end on the worker thread; closing it is left to the caller.
     */
    @SuppressWarnings("unchecked")
    public <T> void saveAttachment(Class<T> clazz, String docId, String name, String contentType, InputStream stream,
                                   CbModelCallback<T> callback) {
        change(clazz, docId, callback, document -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            Object stored = document.getValue(ATTACHMENTS);
            // When the stored value is a Map, the blob is added to it. Otherwise a new map holding
            // only this blob replaces the value. An existing blob of the same name is replaced.
            Map<String, Object> attachments = stored instanceof Map ? (Map<String, Object>) stored : new LinkedHashMap<>();
            attachments.put(name, new Blob(contentType, bytes.toByteArray()));
            // setValue returns the document, so change saves it and answers with the re-read
            // model, which leaves blobs out.
            return document.setValue(ATTACHMENTS, attachments);
        }, false);
    }

    @SuppressWarnings("unchecked")
    public <T> void deleteAttachment(Class<T> clazz, String docId, String name, CbModelCallback<T> callback) {
        change(clazz, docId, callback, document -> {
            Object stored = document.getValue(ATTACHMENTS);
            if (stored instanceof Map) document.setValue(ATTACHMENTS, without((Map<String, Object>) stored, name));
            return document.getBlob(name) != null ? document.remove(name) : document;
        }, false);
    }

    /**
     * Returning null means there is nothing to save.
     */
    private interface Edit {
        MutableDocument apply(MutableDocument document) throws CouchbaseLiteException, IOException;
    }

    /** Edits (or deletes, when the edit returns null) a document and answers with its model. */
    private <T> void change(Class<T> clazz, String id, CbModelCallback<T> callback, Edit edit, boolean modelBefore) {
        EXECUTOR.execute(() -> {
            T model;
            try {
                Database database = helper.getDatabase();
                Document document = database.getDocument(id);
                if (document == null) {
                    deliver(() -> callback.onError(NOT_FOUND, "No document " + id));
                    return;
                }
                T before = modelBefore ? toModel(row(document), clazz) : null;
                // The edit works on a mutable copy; nothing reaches the database until save.
                MutableDocument edited = edit.apply(document.toMutable());
                if (edited != null) database.save(edited);
                model = modelBefore ? before : toModel(row(database.getDocument(id)), clazz);
            } catch (CouchbaseLiteException | IOException | RuntimeException e) {
                deliver(() -> callback.onError(FAILED, String.valueOf(e)));
                return;
            }
            deliver(() -> callback.onResponse(model));
        });
    }

    /** Runs the query and answers; with last (live), only when the rows differ from last time. */
    @SuppressWarnings("unchecked")
    private <T> void answer(Class<T> clazz, CbQueryCallback<? super T> callback, List<List<Map<String, Object>>> last) {
        ArrayList<T> result = new ArrayList<>();
        try {
            List<Map<String, Object>> rows = rows();
            if (last != null && rows.equals(last.get(0))) return;
            if (last != null) last.set(0, rows);
            for (Map<String, Object> row : rows) result.add(toModel(row, clazz));
        } catch (RuntimeException e) {
            deliver(() -> callback.onError(FAILED, String.valueOf(e)));
            return;
        }
        deliver(() -> ((CbQueryCallback<T>) callback).onResponse(result));
    }

    private List<Map<String, Object>> rows() {
        List<Map<String, Object>> rows = new ArrayList<>();
        // Reads every document of the database for each run. The &= keeps testing the remaining
        // conditions even after one has failed.
        for (Document document : helper.getDatabase().getDocuments()) {
            Map<String, Object> row = row(document);
            boolean matches = true;
            for (NestedExpression condition : conditions) matches &= condition.matches(row);
            if (matches) rows.add(row);
        }
        // List.sort is stable, so rows that tie on every order field keep the order in which
        // getDocuments returned them. For example, with orderBy("age", ASC).orderBy("name", DSC),
        // ages are compared first and equal ages fall back to names in reverse.
        rows.sort((a, b) -> {
            for (int i = 0; i < orderFields.size(); i++) {
                String field = orderFields.get(i);
                int c = NestedExpression.collate(NestedExpression.valueAt(a, field), NestedExpression.valueAt(b, field));
                // DSC negates the collation, so missing fields (lowest rank) come first ascending
                // and last descending.
                if (c != 0) return orders.get(i) == DbQuery.ORDER.DSC ? -c : c;
            }
            return 0;
        });
        // The limit applies after sorting and before projection. The sublist is copied so the
        // result is not a view.
        if (limit >= 0 && rows.size() > limit) rows = new ArrayList<>(rows.subList(0, limit));
        // Projection comes last so that filters and sorting see the full row.
        if (!selected.isEmpty()) rows.replaceAll(this::project);
        return rows;
    }

    private static Map<String, Object> row(Document document) {
        Map<String, Object> row = document.toMap();
        // The document id overwrites any stored property named _id.
        row.put(ID, document.getId());
        return row;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> project(Map<String, Object> row) {
        Map<String, Object> projection = new LinkedHashMap<>();
        for (String field : selected) {
            Object value = NestedExpression.valueAt(row, field);
            if (value == NestedExpression.MISSING) continue;
            Map<String, Object> parent = projection;
            String[] keys = field.split("\\.");
            for (int i = 0; i < keys.length - 1; i++) {
                parent = (Map<String, Object>) parent.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
            }
            parent.put(keys[keys.length - 1], value);
        }
        return projection;
    }

    /**
     * Collects _attachments entries first, then top-level blobs, so a top-level blob overrides a
     * same-named entry. Non-blob values are skipped, and blobs deeper in nested objects are not
     * found.
     */
    private static Map<String, Blob> attachments(Map<String, Object> properties) {
        Map<String, Blob> blobs = new LinkedHashMap<>();
        Object stored = properties.get(ATTACHMENTS);
        if (stored instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) stored).entrySet()) {
                if (e.getValue() instanceof Blob) blobs.put(String.valueOf(e.getKey()), (Blob) e.getValue());
            }
        }
        for (Map.Entry<String, Object> e : properties.entrySet()) {
            if (e.getValue() instanceof Blob) blobs.put(e.getKey(), (Blob) e.getValue());
        }
        return blobs;
    }

    private static Map<String, Object> without(Map<String, Object> map, String key) {
        // Works on a copy so the map read from the document is not changed in place.
        Map<String, Object> copy = new LinkedHashMap<>(map);
        copy.remove(key);
        return copy;
    }

    private static <T> T toModel(Map<String, Object> row, Class<T> clazz) {
        return GSON.fromJson(toGson(row, true), clazz);
    }

    /** Properties to Gson's tree, leaving out blobs and the attachments. */
    private static JsonElement toGson(Object value, boolean topLevel) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() instanceof Blob || (topLevel && ATTACHMENTS.equals(e.getKey()))) continue;
                o.add(String.valueOf(e.getKey()), toGson(e.getValue(), false));
            }
            return o;
        }
        if (value instanceof List) {
            JsonArray a = new JsonArray();
            for (Object item : (List<?>) value) if (!(item instanceof Blob)) a.add(toGson(item, false));
            return a;
        }
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        return new JsonPrimitive(String.valueOf(value));
    }

    /** Gson's tree to properties: whole numbers become Long, other numbers Double. */
    private static Object fromGson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) map.put(e.getKey(), fromGson(e.getValue()));
            return map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : json.getAsJsonArray()) list.add(fromGson(item));
            return list;
        }
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        String number = p.getAsString();
        return number.matches("-?\\d{1,18}") ? (Object) Long.parseLong(number) : (Object) Double.parseDouble(number);
    }

    /**
     * Catches only RuntimeException and AssertionError from the callback and logs them. Any other
     * Error still propagates out of the task.
     */
    private static void deliver(Runnable callback) {
        try {
            callback.run();
        } catch (RuntimeException | AssertionError e) {
            LOG.log(Level.SEVERE, "A query callback failed", e);
        }
    }
}
