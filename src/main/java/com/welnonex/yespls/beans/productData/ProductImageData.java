/*
 * Holds one image URL for a grid slot. The field starts as an empty string, so a slot that is
 * never filled reads as "".
 */
package com.welnonex.yespls.beans.productData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One slot of the product image grid; "" means an empty slot.
 */
public class ProductImageData {

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl = "";

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
