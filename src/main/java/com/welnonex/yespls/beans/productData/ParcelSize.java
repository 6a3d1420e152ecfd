/*
 * Parcel dimensions as three ints, read and written by Gson under their own keys. The class is
 * Serializable, so the object can be put in a Bundle or Intent extra. Nothing checks unit or
 * range: a missing key reads as 0, and the setters accept any int.
 */
package com.welnonex.yespls.beans.productData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Parcel dimensions, sent under "parcelSize" with the product shipping.
 */
public class ParcelSize implements Serializable {

    @SerializedName("length")
    @Expose
    private int length;

    @SerializedName("width")
    @Expose
    private int width;

    @SerializedName("height")
    @Expose
    private int height;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
