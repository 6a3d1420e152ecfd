/*
 * Gathers four lookup lists from one JSON object: warranty durations, warranty requirements,
 * warranty types and hazardous goods. Each list maps its elements to its own bean type, and Gson
 * fills each list independently from its serialized key. An absent key leaves only that list null
 * while the others are still read, so callers should null-check each list separately.
 */
package com.welnonex.yespls.beans.warrantyData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("warrantyDuration")
    @Expose
    private List<WarrantyDuration> warrantyDuration;
    @SerializedName("warrantyRequirements")
    @Expose
    private List<WarrantyRequirements> warrantyRequirements;
    @SerializedName("warrantyType")
    @Expose
    private List<WarrantyType> warrantyType;
    /**
     * This list is read from the same object as the warranty lists, even though its key is not
     * warranty-specific.
     */
    @SerializedName("hazardousGoods")
    @Expose
    private List<HazardousGoods> hazardousGoods;

    public void setWarrantyDuration(List<WarrantyDuration> warrantyDuration) {
        this.warrantyDuration = warrantyDuration;
    }

    public List<WarrantyDuration> getWarrantyDuration() {
        return warrantyDuration;
    }

    public void setWarrantyRequirements(List<WarrantyRequirements> warrantyRequirements) {
        this.warrantyRequirements = warrantyRequirements;
    }

    public List<WarrantyRequirements> getWarrantyRequirements() {
        return warrantyRequirements;
    }

    public void setWarrantyType(List<WarrantyType> warrantyType) {
        this.warrantyType = warrantyType;
    }

    public List<WarrantyType> getWarrantyType() {
        return warrantyType;
    }

    public void setHazardousGoods(List<HazardousGoods> hazardousGoods) {
        this.hazardousGoods = hazardousGoods;
    }

    public List<HazardousGoods> getHazardousGoods() {
        return hazardousGoods;
    }

}
