/*
 * Groups FinalVariations under one variation type id and name. Through
 * FinalVariations.subVariation, it is the recursive level of the variation tree.
 */
package com.welnonex.yespls.beans.veriationData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubVariation implements Serializable {

    @SerializedName("variationTypeId")
    @Expose
    private int variationTypeId;
    @SerializedName("variationTypeName")
    @Expose
    private String variationTypeName;
    /**
     * Has no default, so it is null when the key is absent. The setter keeps the caller's list
     * reference rather than copying it, so both sides share later changes.
     */
    @SerializedName("variations")
    @Expose
    private List<FinalVariations> variations;

    public void setVariations(List<FinalVariations> variations){
        this.variations = variations;
    }
    public List<FinalVariations> getVariations(){
        return this.variations;
    }


    public void setVariationTypeId(int variationTypeId){
        this.variationTypeId = variationTypeId;
    }
    public int getVariationTypeId(){
        return this.variationTypeId;
    }

    public void setVariationTypeName(String variationTypeName){
        this.variationTypeName = variationTypeName;
    }
    public String getVariationTypeName(){
        return this.variationTypeName;
    }

}
