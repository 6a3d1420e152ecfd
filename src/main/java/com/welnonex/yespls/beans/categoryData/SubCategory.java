/*
 * Recursive node of the embedded category tree: each node has an int id and a name, and below it a
 * list of the same type. The depth of the tree is therefore set by the JSON alone.
 */
package com.welnonex.yespls.beans.categoryData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Embedded sub-category; it may hold its own sub-categories. The list is null at the leaves.
 */
public class SubCategory {

    @SerializedName("subCategoryId")
    @Expose
    private int subCategoryId;

    @SerializedName("subCategoryName")
    @Expose
    private String subCategoryName;

    /**
     * Null at a leaf, so a walk of the tree stops where this returns null.
     */
    @SerializedName("subCategory")
    @Expose
    private List<SubCategory> subCategory;

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public List<SubCategory> getSubCategory() {
        return subCategory;
    }
}
