/*
 * Gson reads id and duration from keys of the same names. duration is a String, so this class
 * never turns it into a number.
 */
package com.welnonex.yespls.beans.warrantyData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One option of the warranty lists. The id is text.
 */
public class WarrantyDuration {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("duration")
    @Expose
    private String duration;

    public String getId() {
        return id;
    }

    public String getDuration() {
        return duration;
    }
}
