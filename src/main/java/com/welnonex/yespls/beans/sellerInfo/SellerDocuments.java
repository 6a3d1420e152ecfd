/*
 * One uploaded seller document, made of a name and two URL lists, documentUrl and signedUrl. Each
 * list can hold several entries, and each is null when its key is missing.
 */
package com.welnonex.yespls.beans.sellerInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One uploaded document of the seller, as listed under "documents" of the account data.
 */
public class SellerDocuments {

    @SerializedName("documentName")
    @Expose
    private String documentName;

    @SerializedName("documentUrl")
    @Expose
    private List<String> documentUrl;

    @SerializedName("signedUrl")
    @Expose
    private List<String> signedUrl;

    public String getDocumentName() {
        return documentName;
    }

    public List<String> getDocumentUrl() {
        return documentUrl;
    }

    public List<String> getSignedUrl() {
        return signedUrl;
    }
}
