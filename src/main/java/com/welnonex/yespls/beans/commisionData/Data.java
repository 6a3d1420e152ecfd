/*
 * Describes one commission category that Gson reads from JSON: its id, name, whole-number
 * commission, a nested SubCategory list and an expand flag. The flag's initializer runs because
 * Gson builds the object through the implicit no-argument constructor, so the flag stays true
 * unless the JSON sets isExpand.
 */
package com.welnonex.yespls.beans.commisionData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("isExpand")
	@Expose
	private boolean isExpand=true;

	@SerializedName("subCategory")
	@Expose
	private List<SubCategory> subCategory;

	/**
	 * Boxed, so an absent or null key leaves null, and unboxing it without a check throws.
	 */
	@SerializedName("commision")
	@Expose
	private Integer commision;

	@SerializedName("categoryName")
	@Expose
	private String categoryName;

	@SerializedName("categoryId")
	@Expose
	private Integer categoryId;

	public void setSubCategory(List<SubCategory> subCategory){
		this.subCategory = subCategory;
	}

	public List<SubCategory> getSubCategory(){
		return subCategory;
	}

	public void setCommision(Integer commision){
		this.commision = commision;
	}

	public Integer getCommision(){
		return commision;
	}

	public void setCategoryName(String categoryName){
		this.categoryName = categoryName;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public void setCategoryId(Integer categoryId){
		this.categoryId = categoryId;
	}

	public Integer getCategoryId(){
		return categoryId;
	}
	public boolean isExpand() {
		return isExpand;
	}

	public void setExpand(boolean expand) {
		isExpand = expand;
	}
}
