// Stands in for Couchbase Lite's MutableDocument: a document whose properties can be set before
// Database.save.
package com.couchbase.lite;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class MutableDocument extends Document {

    public MutableDocument() {
        this(UUID.randomUUID().toString());
    }

    public MutableDocument(String id) {
        super(id, new LinkedHashMap<>());
    }

    public MutableDocument(String id, Map<String, Object> data) {
        super(id, copyMap(data));
    }

    public MutableDocument setData(Map<String, Object> data) {
        properties.clear();
        properties.putAll(copyMap(data));
        return this;
    }

    public MutableDocument setValue(String key, Object value) {
        properties.put(key, copy(value));
        return this;
    }

    public MutableDocument remove(String key) {
        properties.remove(key);
        return this;
    }
}
