/*
 * Has the same fields and JSON keys as SubVariation, a variation type id and name with a list of
 * FinalVariations, but is a separate class. It is the element type of VeriationRecordData's list.
 */
package com.welnonex.yespls.beans.veriationData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VeriationRecord implements Serializable {

    @SerializedName("variationTypeId")
    @Expose
    private int variationTypeId;
    @SerializedName("variationTypeName")
    @Expose
    private String variationTypeName;
    /**
     * Null when the key is absent. setVariations stores the given list itself, so the caller and
     * this record share it.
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
