/*
 * Gson writes one document as documentName plus a list of links, under keys of the same names.
 */
package com.welnonex.yespls.beans.upload_doc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One document of the seller registration, sent in its "documents" list.
 */
public class Document {

    @SerializedName("documentName")
    @Expose
    private String documentName;

    /**
     * A new object serializes this as an empty list instead of omitting it. The getter returns
     * this same list, and the setter keeps the passed list itself.
     */
    @SerializedName("documentUrl")
    @Expose
    private List<String> documentUrl = new ArrayList<>();

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public List<String> getDocumentUrl() {
        return documentUrl;
    }

    public void setDocumentUrl(List<String> documentUrl) {
        this.documentUrl = documentUrl;
    }
}
