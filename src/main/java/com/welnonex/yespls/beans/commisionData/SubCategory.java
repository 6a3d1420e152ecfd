/*
 * One node in the commission category tree, read by Gson; its subCategory list holds more
 * SubCategory nodes, so the tree is as deep as the JSON nesting. As in the category Data class,
 * isExpand starts true and keeps that value when the key is absent.
 */
package com.welnonex.yespls.beans.commisionData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategory {

	@SerializedName("isExpand")
	@Expose
	private boolean isExpand=true;

	/**
	 * Null when the key is absent, so a leaf may have no list at all rather than an empty one;
	 * walking the tree needs a null check at each level.
	 */
	@SerializedName("subCategory")
	@Expose
	private List<SubCategory> subCategory;

	@SerializedName("commision")
	@Expose
	private Integer commision;

	@SerializedName("subCategoryName")
	@Expose
	private String subCategoryName;

	@SerializedName("subCategoryId")
	@Expose
	private Integer subCategoryId;

	public void setSubCategory(List<SubCategory> subCategory){
		this.subCategory = subCategory;
	}

	public List<SubCategory> getSubCategory(){
		return subCategory;
	}

	public void setSubCategoryId(Integer subCategoryId){
		this.subCategoryId = subCategoryId;
	}

	public Integer getSubCategoryId(){
		return subCategoryId;
	}

	public void setCommision(Integer commision){
		this.commision = commision;
	}

	public Integer getCommision(){
		return commision;
	}

	public void setSubCategoryName(String subCategoryName){
		this.subCategoryName = subCategoryName;
	}

	public String getSubCategoryName(){
		return subCategoryName;
	}

	public boolean isExpand() {
		return isExpand;
	}

	public void setExpand(boolean expand) {
		isExpand = expand;
	}
}
