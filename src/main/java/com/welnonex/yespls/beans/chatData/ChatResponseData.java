/*
 * Gson target for the send-message reply: error and message report the outcome. data is a single
 * chatData Data object rather than a list, holding the stored message.
 */
package com.welnonex.yespls.beans.chatData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnonex.yespls.webservices.Message;

/**
 * Reply of ADD_CHAT: data is the message as stored, with its thread id.
 */
public class ChatResponseData {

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
