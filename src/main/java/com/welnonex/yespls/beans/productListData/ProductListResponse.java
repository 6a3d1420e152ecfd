/*
 * Gson target for the product-list reply: error and message report the outcome, and data is one
 * productListData Data object holding a page of products. Its Message type resolves within this
 * package.
 */
package com.welnonex.yespls.beans.productListData;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GETPRODUCTS: data is one page of the product list.
 */
public class ProductListResponse {

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private Message message;

    @SerializedName("data")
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
