/*
 * Describes one selectable option inside a variation type, pairing the option's name with its
 * numeric id.
 */
package com.welnonex.yespls.beans.veriationData.getVariations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Variations {

    /**
     * The initializers give an empty name and a zero id when a key is absent, but an explicit JSON
     * null still overwrites the name with null.
     */
    @SerializedName("variationOptionName")
    @Expose
    private String variationOptionName = "";
    @SerializedName("variationOptionId")
    @Expose
    private int variationOptionId = 0;

    public void setVariationOptionName(String variationOptionName) {
        this.variationOptionName = variationOptionName;
    }

    public String getVariationOptionName() {
        return variationOptionName;
    }

    public void setVariationOptionId(int variationOptionId) {
        this.variationOptionId = variationOptionId;
    }

    public int getVariationOptionId() {
        return variationOptionId;
    }

}
