/*
 * Gson target for the commission-fee reply: error and message report the outcome. data is a list
 * of commisionData Data items, one per top-level entry of the JSON array.
 */
package com.welnonex.yespls.beans.commisionData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnonex.yespls.webservices.Message;

import java.util.List;

/**
 * Reply of GET_COMMISIONS_FEE: data is the category tree with commissions.
 */
public class CommisionDo {

    @SerializedName("error")
    @Expose
    private boolean error;

    @SerializedName("message")
    @Expose
    private Message message;

    @SerializedName("data")
    @Expose
    private List<Data> data;

    public boolean isError() {
        return error;
    }

    public Message getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }
}
