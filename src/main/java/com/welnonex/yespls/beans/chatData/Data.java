/*
 * The same class is read for the thread list and for a thread's messages. Any key a reply lacks
 * leaves its field null, or 0 for productId, so readers must null-check before use.
 */
package com.welnonex.yespls.beans.chatData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One chat thread (history list) or one message of a thread. select is only the screen's choice.
 */
public class Data {

    @SerializedName("threadId")
    @Expose
    private String threadId;

    @SerializedName("productId")
    @Expose
    private int productId;

    @SerializedName("productName")
    @Expose
    private String productName;

    @SerializedName("chatName")
    @Expose
    private String chatName;

    @SerializedName("chatType")
    @Expose
    private String chatType;

    @SerializedName("chatImage")
    @Expose
    private List<String> chatImage;

    /**
     * Text, not a number: parse it before comparing or adding, and expect null when the key is
     * missing.
     */
    @SerializedName("unreadCount")
    @Expose
    private String unreadCount;

    @SerializedName("messageId")
    @Expose
    private String messageId;

    /**
     * Kept exactly as sent; any formatting or parsing of the time is left to the caller.
     */
    @SerializedName("messageTime")
    @Expose
    private String messageTime;

    @SerializedName("sendBy")
    @Expose
    private String sendBy;

    @SerializedName("senderName")
    @Expose
    private String senderName;

    @SerializedName("chatMessage")
    @Expose
    private String chatMessage;

    @SerializedName("attachmentType")
    @Expose
    private String attachmentType;

    @SerializedName("attachments")
    @Expose
    private List<String> attachments;

    /**
     * transient keeps this flag out of Gson in both directions, so it is false after every parse
     * and is never sent. It serves only in-memory selection.
     */
    private transient boolean select;

    public String getThreadId() {
        return threadId;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getChatName() {
        return chatName;
    }

    public String getChatType() {
        return chatType;
    }

    public List<String> getChatImage() {
        return chatImage;
    }

    public String getUnreadCount() {
        return unreadCount;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public String getSendBy() {
        return sendBy;
    }

    /**
     * sendBy and chatMessage are the only settable reply fields, which lets code build or edit a
     * message entry in memory.
     */
    public void setSendBy(String sendBy) {
        this.sendBy = sendBy;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
