/*
 * Outgoing chat message that Gson serializes under the annotated keys. It has only setters, so a
 * caller fills it field by field before handing it to the request. Unset String and List fields
 * stay null, and productId stays 0.
 */
package com.welnonex.yespls.beans.chatData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of ADD_CHAT, written by Gson under these keys.
 */
public class ChatRequestData {

    @SerializedName("sendBy")
    @Expose
    private String sendBy;

    @SerializedName("sendTo")
    @Expose
    private String sendTo;

    @SerializedName("attachmentType")
    @Expose
    private String attachmentType;

    @SerializedName("threadId")
    @Expose
    private String threadId;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * An int, so it is never absent: a message tied to no product carries productId 0.
     */
    @SerializedName("productId")
    @Expose
    private int productId;

    @SerializedName("attachments")
    @Expose
    private List<String> attachments;

    public void setSendBy(String sendBy) {
        this.sendBy = sendBy;
    }

    public void setSendTo(String sendTo) {
        this.sendTo = sendTo;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }
}
