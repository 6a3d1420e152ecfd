/*
 * Holds two string lists that Gson reads from "signedUrl" and "url"; nothing here ties their sizes
 * or order together. Being Serializable, it can be written by Java serialization along with an
 * OtherDoc that holds it, as long as the list objects are serializable too.
 */
package com.welnonex.yespls.beans.sellerInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Documents implements Serializable {

    @SerializedName("signedUrl")
    @Expose
    private List<String> signedUrl;

    @SerializedName("url")
    @Expose
    private List<String> url;

    public List<String> getSignedUrl() {
        return signedUrl;
    }

    public void setSignedUrl(List<String> signedUrl) {
        this.signedUrl = signedUrl;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }

}
