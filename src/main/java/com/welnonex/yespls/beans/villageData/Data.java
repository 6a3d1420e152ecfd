/*
 * Gson fills id and village_name from keys of the same names. Because id is a String, a numeric id
 * in the reply is read as text.
 */
package com.welnonex.yespls.beans.villageData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One village entry; the id is text, like the district ids.
 */
public class Data {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("village_name")
    @Expose
    private String village_name;

    public String getId() {
        return id;
    }

    public String getVillage_name() {
        return village_name;
    }
}
