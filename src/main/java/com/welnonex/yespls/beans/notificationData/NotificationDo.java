/*
 * Gson target for the notification reply: error and message report the outcome. data is a single
 * NotificationListData object, which in turn holds the unread count and the page of notifications.
 */
package com.welnonex.yespls.beans.notificationData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnonex.yespls.webservices.Message;

/**
 * Reply of GETALLNOTIFICATIONS: data holds the unread count and one page of notifications.
 */
public class NotificationDo {

    @SerializedName("error")
    @Expose
    private boolean error;

    @SerializedName("message")
    @Expose
    private Message message;

    @SerializedName("data")
    @Expose
    private NotificationListData data;

    public boolean isError() {
        return error;
    }

    public Message getMessage() {
        return message;
    }

    public NotificationListData getData() {
        return data;
    }
}
