// Stands in for Couchbase Lite's DatabaseChangeListener: told after documents are saved, deleted or
// purged, on the thread that made the change.
package com.couchbase.lite;

public interface DatabaseChangeListener {
    void changed(DatabaseChange change);
}
