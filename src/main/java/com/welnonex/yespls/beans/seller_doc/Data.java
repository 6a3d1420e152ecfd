/*
 * Holds two lists of strings that Gson reads from the JSON keys "signedLink" and "link"; each list
 * stays null when its key is absent.
 */
package com.welnonex.yespls.beans.seller_doc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("signedLink")
    @Expose
    private List<String> signedLink;

    @SerializedName("link")
    @Expose
    private List<String> link;

    /**
     * Both setters store the list they are given, not a copy, so later changes to it show through
     * the getters.
     */
    public void setSignedLink(List<String> signedLink){
        this.signedLink = signedLink;
    }
    public List<String> getSignedLink(){
        return this.signedLink;
    }

    public void setLink(List<String> link){
        this.link = link;
    }
    public List<String> getLink(){
        return this.link;
    }

}
