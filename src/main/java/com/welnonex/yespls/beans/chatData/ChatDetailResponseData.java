/*
 * Gson target for the thread-detail reply: error and message report the outcome. data holds the
 * thread's messages as chatData Data items, in the order of the JSON array.
 */
package com.welnonex.yespls.beans.chatData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnonex.yespls.webservices.Message;

import java.util.List;

/**
 * Reply of GETCHATDETAILS: data is the messages of one thread.
 */
public class ChatDetailResponseData {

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
