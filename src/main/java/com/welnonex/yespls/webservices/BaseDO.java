/*
 * Gson binds the reply's "error" and "message" fields here; a reply missing them leaves false and
 * null.
 */
package com.welnonex.yespls.webservices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope's error flag and message, for replies whose data is not read.
 */
public class BaseDO {
    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("message")
    @Expose
    private Message message;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
