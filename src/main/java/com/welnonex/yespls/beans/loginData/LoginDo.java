/*
 * Gson target shared by the login reply and both registration replies. error and message report
 * the outcome, and data is one loginData Data object rather than a list.
 */
package com.welnonex.yespls.beans.loginData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnonex.yespls.webservices.Message;

/**
 * Reply of LOGIN and both registration calls; data carries the tokens and flags.
 */
public class LoginDo {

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
