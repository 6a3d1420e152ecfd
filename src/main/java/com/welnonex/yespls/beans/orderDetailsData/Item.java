/*
 * Describes the single product line of an order-details response as Gson maps it from JSON. Only
 * itemId and retailPrice are numbers. Every other field, including promotions, shipping, refund
 * and status, is kept as a plain string exactly as sent, with no parsing and no fixed set of
 * values enforced here.
 */
package com.welnonex.yespls.beans.orderDetailsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

	/**
	 * itemId and retailPrice are primitives, so an absent key leaves 0, which cannot be told apart
	 * from a real zero; a fractional JSON number is rejected by Gson.
	 */
	@SerializedName("itemId")
	@Expose
	private int itemId;
	@SerializedName("promotions")
	@Expose
	private String promotions;
	@SerializedName("shipping")
	@Expose
	private String shipping;
	/**
	 * variation1 and variation2 are independent optional strings, and either may be null when its
	 * key is absent from the response.
	 */
	@SerializedName("variation1")
	@Expose
	private String variation1;
	@SerializedName("variation2")
	@Expose
	private String variation2;
	@SerializedName("productName")
	@Expose
	private String productName;
	@SerializedName("sellerSku")
	@Expose
	private String sellerSku;
	@SerializedName("retailPrice")
	@Expose
	private int retailPrice;
	@SerializedName("refund")
	@Expose
	private String refund;
	@SerializedName("status")
	@Expose
	private String status;

	public void setItemId(int itemId){
		this.itemId = itemId;
	}

	public int getItemId(){
		return itemId;
	}

	public void setPromotions(String promotions){
		this.promotions = promotions;
	}

	public String getPromotions(){
		return promotions;
	}

	public void setShipping(String shipping){
		this.shipping = shipping;
	}

	public String getShipping(){
		return shipping;
	}

	public String getVariation1() {
		return variation1;
	}

	public void setVariation1(String variation1) {
		this.variation1 = variation1;
	}

	public String getVariation2() {
		return variation2;
	}

	public void setVariation2(String variation2) {
		this.variation2 = variation2;
	}

	public void setProductName(String productName){
		this.productName = productName;
	}

	public String getProductName(){
		return productName;
	}

	public void setSellerSku(String sellerSku){
		this.sellerSku = sellerSku;
	}

	public String getSellerSku(){
		return sellerSku;
	}

	public void setRetailPrice(int retailPrice){
		this.retailPrice = retailPrice;
	}

	public int getRetailPrice(){
		return retailPrice;
	}

	public void setRefund(String refund){
		this.refund = refund;
	}

	public String getRefund(){
		return refund;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}
}
