/*
 * Wraps a list of VeriationRecord entries read from the capitalized JSON key "VeriationRecord";
 * the field is named variations, but the key is not.
 */
package com.welnonex.yespls.beans.veriationData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VeriationRecordData implements Serializable {

    /**
     * Starts empty so getVariations returns non-null until something sets null.
     */
    @SerializedName("VeriationRecord")
    @Expose
    private List<VeriationRecord> variations = new ArrayList<>();

    public List<VeriationRecord> getVariations() {
        return variations;
    }

    public void setVariations(List<VeriationRecord> variations) {
        this.variations = variations;
    }
}
