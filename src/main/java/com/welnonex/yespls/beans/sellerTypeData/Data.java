/*
 * Gson fills id and name from reply keys of the same names. The screen flips select on the parsed
 * objects through setSelect.
 */
package com.welnonex.yespls.beans.sellerTypeData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One seller type. select is only the screen's choice and is not read from the reply.
 */
public class Data {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Transient, so every parsed item starts out false.
     */
    private transient boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
