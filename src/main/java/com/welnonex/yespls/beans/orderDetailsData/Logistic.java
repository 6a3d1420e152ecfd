/*
 * Carries the shipping-provider details of an order as Gson maps them from the logistic JSON
 * object: a numeric provider id, its display name and a shipping fee. The fee here is separate
 * from the shippingFees held in the customer and transaction sections.
 */
package com.welnonex.yespls.beans.orderDetailsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Logistic {

	/**
	 * Both int fields default to 0 when their key is absent.
	 */
	@SerializedName("shippingFees")
	@Expose
	private int shippingFees;
	@SerializedName("shippingProviderId")
	@Expose
	private int shippingProviderId;
	@SerializedName("shippingProviderName")
	@Expose
	private String shippingProviderName;

	public void setShippingFees(int shippingFees){
		this.shippingFees = shippingFees;
	}

	public int getShippingFees(){
		return shippingFees;
	}

	public void setShippingProviderId(int shippingProviderId){
		this.shippingProviderId = shippingProviderId;
	}

	public int getShippingProviderId(){
		return shippingProviderId;
	}

	public void setShippingProviderName(String shippingProviderName){
		this.shippingProviderName = shippingProviderName;
	}

	public String getShippingProviderName(){
		return shippingProviderName;
	}
}
