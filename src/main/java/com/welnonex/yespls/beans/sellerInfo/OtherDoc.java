/*
 * Pairs a document name with a Documents object of URL lists, which Gson reads from "documentName"
 * and "documentUrl". Despite its key, documentUrl holds the whole Documents object, not a single
 * string.
 */
package com.welnonex.yespls.beans.sellerInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtherDoc implements Serializable {

    @SerializedName("documentName")
    @Expose
    private String documentName;

    @SerializedName("documentUrl")
    @Expose
    private Documents documentUrl;

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public Documents getDocumentUrl() {
        return documentUrl;
    }

    public void setDocumentUrl(Documents documentUrl) {
        this.documentUrl = documentUrl;
    }
}
