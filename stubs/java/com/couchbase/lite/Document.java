// Stands in for Couchbase Lite's Document: a read-only snapshot of a document's id and properties.
// Properties are Maps, Lists, Strings, Numbers, Booleans, nulls and Blobs.
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Document {
    private final String id;
    final Map<String, Object> properties;

    Document(String id, Map<String, Object> properties) {
        this.id = id;
        this.properties = properties;
    }

    public String getId() {
        return id;
    }

    /**
     * Nested values come back as plain copied Maps and Lists. Couchbase Lite returns its own
     * Dictionary and Array objects here instead.
     */
    public Object getValue(String key) {
        return copy(properties.get(key));
    }

    public String getString(String key) {
        Object value = properties.get(key);
        return value instanceof String ? (String) value : null;
    }

    public Blob getBlob(String key) {
        Object value = properties.get(key);
        return value instanceof Blob ? (Blob) value : null;
    }

    public Map<String, Object> toMap() {
        return copyMap(properties);
    }

    public MutableDocument toMutable() {
        return new MutableDocument(id, properties);
    }

    static Map<String, Object> copyMap(Map<?, ?> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) copy.put(String.valueOf(e.getKey()), copy(e.getValue()));
        return copy;
    }

    static Object copy(Object value) {
        if (value instanceof Map) return copyMap((Map<?, ?>) value);
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object o : (List<?>) value) copy.add(copy(o));
            return copy;
        }
        return value;
    }

    static Map<String, Object> frozen(Map<String, Object> map) {
        return Collections.unmodifiableMap(copyMap(map));
    }
}
