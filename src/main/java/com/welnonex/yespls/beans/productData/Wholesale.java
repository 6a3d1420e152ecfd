/*
 * One wholesale tier holding a price, minimum and maximum stock bounds, a tier label, an id and a
 * currency symbol, bound by Gson from the annotated keys; no method checks that minStock is at
 * most maxStock.
 */
package com.welnonex.yespls.beans.productData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Wholesale implements Serializable {

    @SerializedName("priceTier")
    @Expose
    private String priceTier;
    @SerializedName("wholesaleId")
    @Expose
    private int wholesaleId;
    /**
     * A long, so the JSON price must be a whole number, and Gson rejects a fractional one.
     */
    @SerializedName("price")
    @Expose
    private long price;
    @SerializedName("maxStock")
    @Expose
    private int maxStock;
    @SerializedName("minStock")
    @Expose
    private int minStock;

    /**
     * Keeps the symbol from the initializer when the key is absent, but an explicit JSON null
     * replaces it with null.
     */
    @SerializedName("currency")
    @Expose
    private String currency = "₭";

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPriceTier(String priceTier) {
        this.priceTier = priceTier;
    }

    public String getPriceTier() {
        return priceTier;
    }

    public void setWholesaleId(int wholesaleId) {
        this.wholesaleId = wholesaleId;
    }

    public int getWholesaleId() {
        return wholesaleId;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getPrice() {
        return price;
    }

    public void setMaxStock(int maxStock) {
        this.maxStock = maxStock;
    }

    public int getMaxStock() {
        return maxStock;
    }

    public void setMinStock(int minStock) {
        this.minStock = minStock;
    }

    public int getMinStock() {
        return minStock;
    }
}
