/*
 * Carries one warranty entry as two numeric ids plus a free-text requirement string. Gson reads
 * all three from matching keys by reflection.
 */
package com.welnonex.yespls.beans.warrantyData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WarrantyData {

    /**
     * A missing key leaves the id at 0, so treat 0 with care when you look up a duration.
     */
    @SerializedName("warrantyDurationId")
    @Expose
    private int warrantyDurationId;
    /**
     * Unlike the two ids, this is null rather than a default value when the key is absent.
     */
    @SerializedName("warrantyRequirement")
    @Expose
    private String warrantyRequirement;
    @SerializedName("warrantyId")
    @Expose
    private int warrantyId;

    public void setWarrantyDurationId(int warrantyDurationId) {
        this.warrantyDurationId = warrantyDurationId;
    }

    public int getWarrantyDurationId() {
        return warrantyDurationId;
    }

    public void setWarrantyRequirement(String warrantyRequirement) {
        this.warrantyRequirement = warrantyRequirement;
    }

    public String getWarrantyRequirement() {
        return warrantyRequirement;
    }

    public void setWarrantyId(int warrantyId) {
        this.warrantyId = warrantyId;
    }

    public int getWarrantyId() {
        return warrantyId;
    }

}
