/*
 * Carries the JSON fields of an order status change together with its reason, return quantity,
 * refund amount and image URL lists, for Gson to read and write through the field annotations.
 * Gson sets the fields directly rather than through the setters, so a field can be renamed only if
 * its @SerializedName key is kept. Every accessor just reads or replaces its field, and no value
 * is checked or derived.
 */
package com.welnonex.yespls.beans.orderStatusReasonData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReasonStatusData {

    /**
     * Like imageUrl, this list is null when the key is missing and is handed out by reference, so
     * changes made through the getter reach this object.
     */
    @SerializedName("returnImageUrl")
    @Expose
    private List<String> returnImageUrl;
    /**
     * The explicit zero matches the int default, so a missing key and a zero sent in the JSON read
     * the same; refundAmount below behaves the same way.
     */
    @SerializedName("returnQty")
    @Expose
    private int returnQty = 0;
    @SerializedName("refundAmount")
    @Expose
    private int refundAmount = 0;
    @SerializedName("imageUrl")
    @Expose
    private List<String> imageUrl;
    @SerializedName("reasonName")
    @Expose
    private String reasonName;
    /**
     * Kept as a String, unlike the int statusReasonId, so Gson stores whatever text or number the
     * JSON holds here without converting it to an integer.
     */
    @SerializedName("reasonId")
    @Expose
    private String reasonId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("statusName")
    @Expose
    private String statusName;

    /**
     * Missing ids come back as 0, since int fields cannot be null.
     */
    @SerializedName("orderId")
    @Expose
    private int orderId;

    @SerializedName("orderItemId")
    @Expose
    private int orderItemId;

    @SerializedName("statusReasonId")
    @Expose
    private int statusReasonId;

    /**
     * Separate from statusName and msg above; each field is filled only from its own JSON key.
     */
    @SerializedName("orderStatusName")
    @Expose
    private String orderStatusName;

    @SerializedName("orderStatusMsg")
    @Expose
    private String orderStatusMsg;


    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(int refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getReturnQty() {
        return returnQty;
    }

    public void setReturnQty(int returnQty) {
        this.returnQty = returnQty;
    }

    public void setOrderStatusMsg(String orderStatusMsg) {
        this.orderStatusMsg = orderStatusMsg;
    }

    public String getOrderStatusMsg() {
        return orderStatusMsg;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setStatusReasonId(int statusReasonId) {
        this.statusReasonId = statusReasonId;
    }

    public int getStatusReasonId() {
        return statusReasonId;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public void setReturnImageUrl(List<String> returnImageUrl) {
        this.returnImageUrl = returnImageUrl;
    }

    public List<String> getReturnImageUrl() {
        return returnImageUrl;
    }
}
