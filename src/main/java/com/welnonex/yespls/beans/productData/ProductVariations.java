/*
 * Groups one variation type, with its id and name, together with the list of options for it, each
 * decoded as FinalVariations from another package; Gson fills it from the keys in the annotations.
 */
package com.welnonex.yespls.beans.productData;

import com.welnonex.yespls.beans.veriationData.FinalVariations;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductVariations {

    @SerializedName("variations")
    @Expose
    private List<FinalVariations> variations;
    @SerializedName("variationTypeName")
    @Expose
    private String variationTypeName;
    /**
     * Integer rather than int, so it is null when the key is missing, and auto-unboxing it into an
     * int then throws NullPointerException.
     */
    @SerializedName("variationTypeId")
    @Expose
    private Integer variationTypeId;

    public void setVariations(List<FinalVariations> variations) {
        this.variations = variations;
    }

    public List<FinalVariations> getVariations() {
        return variations;
    }

    public void setVariationTypeId(Integer variationTypeId) {
        this.variationTypeId = variationTypeId;
    }

    public Integer getVariationTypeId() {
        return variationTypeId;
    }

    public void setVariationTypeName(String variationTypeName) {
        this.variationTypeName = variationTypeName;
    }

    public String getVariationTypeName() {
        return variationTypeName;
    }
}
