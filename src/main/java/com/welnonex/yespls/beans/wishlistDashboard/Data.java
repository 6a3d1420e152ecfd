/*
 * Gson fills productName and count. count is an int, so a missing key reads 0, and a fractional or
 * oversized number fails the parse.
 */
package com.welnonex.yespls.beans.wishlistDashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wished product and how many buyers wish it.
 */
public class Data {

    @SerializedName("productName")
    @Expose
    private String productName;

    @SerializedName("count")
    @Expose
    private int count;

    public String getProductName() {
        return productName;
    }

    public int getCount() {
        return count;
    }
}
