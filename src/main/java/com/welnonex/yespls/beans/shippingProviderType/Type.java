/*
 * Carries three independent Boolean flags read from the JSON keys "standard", "express" and
 * "economy". Nothing here links them, so several can be true at once or all can be null.
 */
package com.welnonex.yespls.beans.shippingProviderType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Type {

    /**
     * Using the Boolean wrapper lets a missing key stay null, which is distinct from false;
     * callers must check for null before unboxing.
     */
    @SerializedName("standard")
    @Expose
    private Boolean standard;
    @SerializedName("express")
    @Expose
    private Boolean express;
    @SerializedName("economy")
    @Expose
    private Boolean economy;

    public void setStandard(Boolean standard){
        this.standard = standard;
    }
    public Boolean getStandard(){
        return this.standard;
    }

    public void setExpress(Boolean express){
        this.express = express;
    }
    public Boolean getExpress(){
        return this.express;
    }

    public void setEconomy(Boolean economy){
        this.economy = economy;
    }
    public Boolean getEconomy(){
        return this.economy;
    }

}
