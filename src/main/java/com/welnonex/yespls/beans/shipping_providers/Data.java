/*
 * Describes one shipping option as a Serializable Gson bean with its id, name, type, fee,
 * currency, terms and two selection flags. Several Java field names differ from their JSON keys,
 * so the SerializedName values, not the field names, set the wire format. Gson builds the object
 * through the implicit no-arg constructor. That runs the field initializers, so an absent key
 * leaves the default set here.
 */
package com.welnonex.yespls.beans.shipping_providers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Data implements Serializable {

    /**
     * The Java name providerId differs from the JSON key shippingProviderId; renaming the field
     * does not change the key.
     */
    @SerializedName("shippingProviderId")
    @Expose
    private int providerId;
    @SerializedName("shippingProviderName")
    @Expose
    private String providerName;
    @SerializedName("shippingProviderType")
    @Expose
    private String providerType;
    /**
     * Starts as an empty list so the getter returns non-null until JSON or setTermAndCondition
     * supplies null.
     */
    @SerializedName("termAndCondition")
    @Expose
    private List<String> termAndCondition = new ArrayList<>();
    /**
     * Read from the JSON key isSelected and exposed through isIsactive and setIsactive. It is
     * separate from isChecked below, which has its own key.
     */
    @SerializedName("isSelected")
    @Expose
    private boolean isactive;
    /**
     * Filled from the key shippingAmount; it stays 0 when that key is absent.
     */
    @SerializedName("shippingAmount")
    @Expose
    private double shippingFee = 0;
    /**
     * Defaults to the currency symbol literal assigned here unless the JSON supplies currency.
     */
    @SerializedName("currency")
    @Expose
    private String currency = "₭";

    @SerializedName("isChecked")
    @Expose
    private boolean isChecked;

    public void setShippingFee(double shippingFee){
        this.shippingFee = shippingFee;
    }
    public double getShippingFee(){
        return this.shippingFee;
    }

    public void setProviderId(int providerId){
        this.providerId = providerId;
    }
    public int getProviderId(){
        return this.providerId;
    }

    public void setProviderName(String providerName){
        this.providerName = providerName;
    }
    public String getProviderName(){
        return this.providerName;
    }

    public void setProviderType(String providerType){
        this.providerType = providerType;
    }
    public String getProviderType(){
        return this.providerType;
    }

    public List<String> getTermAndCondition() {
        return termAndCondition;
    }

    public void setTermAndCondition(List<String> termAndCondition) {
        this.termAndCondition = termAndCondition;
    }

    public boolean isIsactive() {
        return isactive;
    }

    public void setIsactive(boolean isactive) {
        this.isactive = isactive;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
