/*
 * Gson fills one bank per JSON object. The id is kept as a String, so callers compare it as text,
 * not as a number.
 */
package com.welnonex.yespls.beans.bankDetailData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bank of the bank list. The id is text.
 */
public class Data {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("bankName")
    @Expose
    private String bankName;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }
}
