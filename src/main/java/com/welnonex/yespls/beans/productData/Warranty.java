/*
 * Three int ids describing a product's warranty, bound by Gson from the annotated keys.
 */
package com.welnonex.yespls.beans.productData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Warranty {

    /**
     * All three fields are primitive ints, so a missing key reads as 0 and cannot be told apart
     * from an id of 0; a JSON null likewise leaves 0.
     */
    @SerializedName("warrantyDurationId")
    @Expose
    private int warrantyDurationId;
    @SerializedName("warrantyRequirement")
    @Expose
    private int warrantyRequirement;
    @SerializedName("warrantyId")
    @Expose
    private int warrantyId;

    public void setWarrantyDurationId(int warrantyDurationId) {
        this.warrantyDurationId = warrantyDurationId;
    }

    public int getWarrantyDurationId() {
        return warrantyDurationId;
    }

    public void setWarrantyRequirement(int warrantyRequirement) {
        this.warrantyRequirement = warrantyRequirement;
    }

    public int getWarrantyRequirement() {
        return warrantyRequirement;
    }

    public void setWarrantyId(int warrantyId) {
        this.warrantyId = warrantyId;
    }

    public int getWarrantyId() {
        return warrantyId;
    }
}
