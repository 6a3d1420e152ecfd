/*
 * One notification as Gson reads it: the message text and created_at, the creation time kept as
 * the server's string with no parsing.
 */
package com.welnonex.yespls.beans.notificationData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification.
 */
public class Data {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("created_at")
    @Expose
    private String created_at;

    public String getMessage() {
        return message;
    }

    public String getCreated_at() {
        return created_at;
    }
}
