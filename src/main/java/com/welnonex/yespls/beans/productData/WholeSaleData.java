/*
 * Wraps a list of Wholesale tiers under the wholesaleRecords key.
 */
package com.welnonex.yespls.beans.productData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WholeSaleData implements Serializable {

    /**
     * Starts as an empty list, so it is non-null when the key is absent, though
     * setWholesaleRecords accepts null.
     */
    @SerializedName("wholesaleRecords")
    @Expose
    ArrayList<Wholesale> wholesaleRecords = new ArrayList<>();

    public ArrayList<Wholesale> getWholesaleRecords() {
        return wholesaleRecords;
    }

    public void setWholesaleRecords(ArrayList<Wholesale> wholesaleRecords) {
        this.wholesaleRecords = wholesaleRecords;
    }
}
