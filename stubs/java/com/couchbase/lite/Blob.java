// Stands in for Couchbase Lite's Blob: binary content with a content type, stored inside a document.
package com.couchbase.lite;

import java.util.Arrays;

public final class Blob {
    private final String contentType;
    private final byte[] content;

    public Blob(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content.clone();
    }

    public String getContentType() {
        return contentType;
    }

    public byte[] getContent() {
        return content.clone();
    }

    public long length() {
        return content.length;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Blob && Arrays.equals(content, ((Blob) o).content)
                && String.valueOf(contentType).equals(String.valueOf(((Blob) o).contentType));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(content);
    }
}
