/*
 * Gson target for a reply whose data key holds a single ReasonStatusData object rather than a
 * list. The Java field name differs from the JSON key, so only the SerializedName ties the two
 * together.
 */
package com.welnonex.yespls.beans.orderStatusReasonData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnonex.yespls.webservices.Message;

/**
 * Reply with the details of one status reason under data.
 */
public class ReasonStatusDo2 {

    @SerializedName("error")
    @Expose
    private boolean error;

    @SerializedName("message")
    @Expose
    private Message message;

    @SerializedName("data")
    @Expose
    private ReasonStatusData reasonStatusData;

    public boolean isError() {
        return error;
    }

    public Message getMessage() {
        return message;
    }

    public ReasonStatusData getReasonStatusData() {
        return reasonStatusData;
    }
}
