package com.torrivo.couchbasecoremodels;

import com.google.gson.annotations.SerializedName;

/**
 * Base of every model stored as a document: {@code _id} is the document id, {@code type} the
 * document type that queries filter on.
 */
public class CbModel {
    @SerializedName("_id")
    private String _id;
    @SerializedName("type")
    private String type;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
