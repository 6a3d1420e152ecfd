/*
 * Holds a product list response as Gson fills it from JSON: a list of product entries and two int
 * counters, each read from the JSON key named in its annotation.
 */
package com.welnonex.yespls.beans.productListData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("missingProductCount")
	private int missingProductCount;

	/**
	 * Elements are the productData package's Data type, written fully qualified because that
	 * simple name clashes with this class.
	 */
	@SerializedName("productList")
	private List<com.welnonex.yespls.beans.productData.Data> productList;

	@SerializedName("totalCount")
	private int totalCount;

	public int getTotalCount(){
		return totalCount;
	}

	public void setTotalCount(int totalCount){
		this.totalCount = totalCount;
	}

	public int getMissingProductCount(){
		return missingProductCount;
	}

	public void setMissingProductCount(int missingProductCount){
		this.missingProductCount = missingProductCount;
	}

	public List<com.welnonex.yespls.beans.productData.Data> getProductList(){
		return productList;
	}

	public void setProductList(List<com.welnonex.yespls.beans.productData.Data> productList){
		this.productList = productList;
	}


}
