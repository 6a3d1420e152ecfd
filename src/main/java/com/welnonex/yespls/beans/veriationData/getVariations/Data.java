/*
 * Holds one variation type parsed from JSON by Gson: its numeric id, its display name and the list
 * of option entries under the "variations" key. Gson fills the fields by reflection using the
 * serialized names, so the setters serve only code that builds or edits an instance by hand.
 */
package com.welnonex.yespls.beans.veriationData.getVariations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * No default is assigned, so this stays null when the JSON has no "variations" key; check for
     * null before iterating.
     */
    @SerializedName("variations")
    @Expose
    private List<Variations> variations;
    /**
     * A primitive int, so a missing key leaves 0 and cannot be told apart from a real id of 0.
     */
    @SerializedName("variationTypeId")
    @Expose
    private int variationTypeId;
    @SerializedName("variationTypeName")
    @Expose
    private String variationTypeName;

    public void setVariations(List<Variations> variations) {
        this.variations = variations;
    }

    public List<Variations> getVariations() {
        return variations;
    }

    public void setVariationTypeId(int variationTypeId) {
        this.variationTypeId = variationTypeId;
    }

    public int getVariationTypeId() {
        return variationTypeId;
    }

    public void setVariationTypeName(String variationTypeName) {
        this.variationTypeName = variationTypeName;
    }

    public String getVariationTypeName() {
        return variationTypeName;
    }

}
