/*
 * One category as Gson reads it, with a numeric categoryId, a name and an optional embedded
 * subCategory tree. Unlike the reply wrapper, this class has setters, so code can build or edit a
 * category in memory.
 */
package com.welnonex.yespls.beans.categoryData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One category. Sub-levels come either embedded in subCategory or from another CATEGORY call.
 */
public class Data {

    @SerializedName("categoryId")
    @Expose
    private int categoryId;

    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    /**
     * Null when the JSON has no subCategory key, so callers must check before iterating.
     */
    @SerializedName("subCategory")
    @Expose
    private List<SubCategory> subCategory;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<SubCategory> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(List<SubCategory> subCategory) {
        this.subCategory = subCategory;
    }
}
