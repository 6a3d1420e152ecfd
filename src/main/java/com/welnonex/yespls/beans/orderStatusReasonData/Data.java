/*
 * Holds one reason entry decoded from JSON by Gson, with each @SerializedName key mapped onto its
 * field. Entries form a tree: subReason holds child objects of this same class, so a list of them
 * can nest to any depth.
 */
package com.welnonex.yespls.beans.orderStatusReasonData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("reason")
    @Expose
    private String reason;
    /**
     * Null when the JSON omits the key, so code walking the tree should treat null and an empty
     * list alike.
     */
    @SerializedName("subReason")
    @Expose
    private List<Data> subReason;
    @SerializedName("orderStatusId")
    @Expose
    private int orderStatusId;

    @SerializedName("id")
    @Expose
    private int id;

    public void setSubReason(List<Data> subReason) {
        this.subReason = subReason;
    }

    public List<Data> getSubReason() {
        return subReason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public void setOrderStatusId(int orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public int getOrderStatusId() {
        return orderStatusId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
