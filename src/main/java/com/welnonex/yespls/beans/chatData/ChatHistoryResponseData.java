/*
 * Gson target for the chat-history reply. Here the JSON data key holds an object, not an array, so
 * it maps to CountData, whose own data list carries the threads.
 */
package com.welnonex.yespls.beans.chatData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnonex.yespls.webservices.Message;

/**
 * Reply of GETCHATHISTORY: data wraps the list of chat threads.
 */
public class ChatHistoryResponseData {

    @SerializedName("error")
    @Expose
    private boolean error;

    @SerializedName("message")
    @Expose
    private Message message;

    @SerializedName("data")
    @Expose
    private CountData countData;

    public boolean isError() {
        return error;
    }

    public Message getMessage() {
        return message;
    }

    public CountData getCountData() {
        return countData;
    }
}
