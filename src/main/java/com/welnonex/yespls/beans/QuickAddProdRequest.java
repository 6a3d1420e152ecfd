/*
 * Holds the request body for a quick product add, which Gson turns into JSON under the keys in
 * each @SerializedName. The accessors store and return values as given, with no checks. An int
 * field that is never set is sent as 0. A String or list that is never set is null, and Gson's
 * default settings leave null fields out of the JSON.
 */
package com.welnonex.yespls.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickAddProdRequest{

	/**
	 * The three category levels are separate ints. Any level left unset goes out as 0 rather than
	 * being omitted.
	 */
	@SerializedName("categoryLevel1")
	private int categoryLevel1;

	/**
	 * An int, so only whole amounts can be sent. Any fraction must be dropped before setBasePrice.
	 */
	@SerializedName("basePrice")
	private int basePrice;

	@SerializedName("shippingProvider")
	private String shippingProvider;

	@SerializedName("categoryLevel3")
	private int categoryLevel3;

	@SerializedName("categoryLevel2")
	private int categoryLevel2;

	/**
	 * Kept as text, so it is sent as a JSON string rather than a number.
	 */
	@SerializedName("weight")
	private String weight;

	@SerializedName("sku")
	private String sku;

	@SerializedName("stock")
	private int stock;

	/**
	 * The setter keeps the caller's list object. Later changes to that list show up when the
	 * request is serialized.
	 */
	@SerializedName("featureImage")
	private List<String> featureImage;

	@SerializedName("productName")
	private String productName;

	@SerializedName("productDescription")
	private String productDescription;

	public void setCategoryLevel1(int categoryLevel1){
		this.categoryLevel1 = categoryLevel1;
	}

	public int getCategoryLevel1(){
		return categoryLevel1;
	}

	public void setShippingProvider(String shippingProvider){
		this.shippingProvider = shippingProvider;
	}

	public String getShippingProvider(){
		return shippingProvider;
	}

	public void setCategoryLevel3(int categoryLevel3){
		this.categoryLevel3 = categoryLevel3;
	}

	public int getCategoryLevel3(){
		return categoryLevel3;
	}

	public void setCategoryLevel2(int categoryLevel2){
		this.categoryLevel2 = categoryLevel2;
	}

	public int getCategoryLevel2(){
		return categoryLevel2;
	}

	public void setWeight(String weight){
		this.weight = weight;
	}

	public String getWeight(){
		return weight;
	}

	public void setSku(String sku){
		this.sku = sku;
	}

	public String getSku(){
		return sku;
	}

	public void setStock(int stock){
		this.stock = stock;
	}

	public int getStock(){
		return stock;
	}

	public void setFeatureImage(List<String> featureImage){
		this.featureImage = featureImage;
	}

	public List<String> getFeatureImage(){
		return featureImage;
	}

	public void setProductName(String productName){
		this.productName = productName;
	}

	public String getProductName(){
		return productName;
	}

	public void setProductDescription(String productDescription){
		this.productDescription = productDescription;
	}

	public String getProductDescription(){
		return productDescription;
	}

	public void setBasePrice(int basePrice){
		this.basePrice = basePrice;
	}

	public int getBasePrice(){
		return basePrice;
	}
}
