/*
 * Gson fills id and description from keys of the same names. Missing keys leave null, and numeric
 * ids are kept as text.
 */
package com.welnonex.yespls.beans.warrantyData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One option of the warranty lists. The id is text.
 */
public class WarrantyRequirements {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("description")
    @Expose
    private String description;

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
