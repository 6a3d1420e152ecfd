/*
 * Gson maps error, message and data. data reuses the Data class from the productData package
 * instead of a stock-only type. Gson drops reply fields that class lacks, and an absent data key
 * leaves it null.
 */
package com.welnonex.yespls.beans.stockManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnonex.yespls.beans.productData.Data;
import com.welnonex.yespls.webservices.Message;

/**
 * Reply of STOCKMANAGEMENT: data is one product.
 */
public class ProductStockDo {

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
