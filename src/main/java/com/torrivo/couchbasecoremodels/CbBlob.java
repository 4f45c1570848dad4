package com.torrivo.couchbasecoremodels;

/**
 * One attachment of a document: its name, content type and bytes.
 */
public class CbBlob {
    private final String name;
    private final String mimeType;
    private final byte[] data;

    public CbBlob(String name, String mimeType, byte[] data) {
        this.name = name;
        this.mimeType = mimeType;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public byte[] getData() {
        return data;
    }
}
