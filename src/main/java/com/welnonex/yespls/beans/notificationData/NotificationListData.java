/*
 * Payload of the notification reply. unreadCount is an int, so a missing key reads as 0, while
 * notificationData is null when its key is missing.
 */
package com.welnonex.yespls.beans.notificationData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unread count and one page of notifications.
 */
public class NotificationListData {

    @SerializedName("unreadCount")
    @Expose
    private int unreadCount;

    @SerializedName("notificationData")
    @Expose
    private List<Data> notificationData;

    public int getUnreadCount() {
        return unreadCount;
    }

    public List<Data> getNotificationData() {
        return notificationData;
    }
}
