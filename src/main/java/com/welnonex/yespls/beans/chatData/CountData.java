/*
 * Inner object of the chat-history reply; its data list holds the threads as chatData Data items.
 */
package com.welnonex.yespls.beans.chatData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The chat threads of a GETCHATHISTORY reply.
 */
public class CountData {

    @SerializedName("data")
    @Expose
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }
}
