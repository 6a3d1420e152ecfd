/*
 * Holds a product's shipping details as decoded by Gson: a provider string, a weight, a ParcelSize
 * object, a list of provider records from the shipping_providers package, a self-ship amount and a
 * terms flag. Because it implements Serializable, Java serialization also writes parcelSize and
 * every provider in the list, and each of those classes must be serializable or writing fails with
 * NotSerializableException.
 */
package com.welnonex.yespls.beans.productData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Shipping implements Serializable {

    @SerializedName("providers")
    @Expose
    private String providers;
    /**
     * Kept as text with a non-null empty default, unlike the numeric fields; an absent key keeps
     * that default.
     */
    @SerializedName("totalWeight")
    @Expose
    private String totalWeight = "";

    @SerializedName("parcelSize")
    @Expose
    private ParcelSize parcelSize;

    @SerializedName("shippingProviders")
    @Expose
    private List<com.welnonex.yespls.beans.shipping_providers.Data> shippingProviders;

    /**
     * Whole units only, since Gson cannot read a fractional value into a long; 0 when absent.
     */
    @SerializedName("selfShipAmount")
    @Expose
    private long selfShipAmount = 0;

    @SerializedName("termAndCondition")
    @Expose
    private boolean termAndCondition  = false;


    public void setShippingProviders(List<com.welnonex.yespls.beans.shipping_providers.Data> shippingProviders) {
        this.shippingProviders = shippingProviders;
    }

    public List<com.welnonex.yespls.beans.shipping_providers.Data> getShippingProviders() {
        return shippingProviders;
    }

    public String getProviders() {
        return providers;
    }

    public void setProviders(String providers) {
        this.providers = providers;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setParcelSize(ParcelSize parcelSize) {
        this.parcelSize = parcelSize;
    }

    public ParcelSize getParcelSize() {
        return parcelSize;
    }

    public long getSelfShipAmount() {
        return selfShipAmount;
    }

    public void setSelfShipAmount(long selfShipAmount) {
        this.selfShipAmount = selfShipAmount;
    }

    public boolean isTermAndCondition() {
        return termAndCondition;
    }

    public void setTermAndCondition(boolean termAndCondition) {
        this.termAndCondition = termAndCondition;
    }
}
