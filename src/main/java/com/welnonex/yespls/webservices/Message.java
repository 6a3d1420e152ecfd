/*
 * Holds two strings that Gson binds to the JSON keys en and lao; plain getters and setters read
 * and write them, and a key absent from the JSON leaves its field null.
 */
package com.welnonex.yespls.webservices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {
    @SerializedName("en")
    @Expose
    private String en;
    @SerializedName("lao")
    @Expose
    private String lao;

    public void setEn(String en) {
        this.en = en;
    }

    public String getEn() {
        return en;
    }

    public void setLao(String lao) {
        this.lao = lao;
    }

    public String getLao() {
        return lao;
    }
}
