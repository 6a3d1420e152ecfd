/*
 * Gson target for the seller-info reply: error and message report the outcome. data is one
 * sellerInfo Data object for the seller rather than a list.
 */
package com.welnonex.yespls.beans.sellerInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnonex.yespls.webservices.Message;

/**
 * Reply of GETSELLERINFO: data is one seller with all its sections.
 */
public class SellerInfoDo {

    @SerializedName("error")
    @Expose
    private boolean error;

    @SerializedName("message")
    @Expose
    private Message message;

    @SerializedName("data")
    @Expose
    private Data data;

    public boolean isError() {
        return error;
    }

    public Message getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
