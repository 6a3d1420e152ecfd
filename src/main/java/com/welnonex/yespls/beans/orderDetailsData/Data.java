/*
 * Groups the sections of one order-details response. Gson builds each nested object from the JSON
 * object under the matching key, and callers reach the sections through the getters. Shipping fees
 * appear in three places (customer info, logistic and transaction info), and each is read
 * separately with no link kept between them.
 */
package com.welnonex.yespls.beans.orderDetailsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

	/**
	 * Any section whose key is missing or null stays null, so check each getter's result for null
	 * before use.
	 */
	@SerializedName("item")
	@Expose
	private Item item;
	@SerializedName("logistic")
	@Expose
	private Logistic logistic;
	@SerializedName("customerInfo")
	@Expose
	private CustomerInfo customerInfo;
	@SerializedName("shippingAddress")
	@Expose
	private ShippingAddress shippingAddress;
	@SerializedName("transactionInfo")
	@Expose
	private TransactionInfo transactionInfo;

	public void setItem(Item item){
		this.item = item;
	}

	public Item getItem(){
		return item;
	}

	public void setLogistic(Logistic logistic){
		this.logistic = logistic;
	}

	public Logistic getLogistic(){
		return logistic;
	}

	public void setCustomerInfo(CustomerInfo customerInfo){
		this.customerInfo = customerInfo;
	}

	public CustomerInfo getCustomerInfo(){
		return customerInfo;
	}

	public void setShippingAddress(ShippingAddress shippingAddress){
		this.shippingAddress = shippingAddress;
	}

	public ShippingAddress getShippingAddress(){
		return shippingAddress;
	}

	public void setTransactionInfo(TransactionInfo transactionInfo){
		this.transactionInfo = transactionInfo;
	}

	public TransactionInfo getTransactionInfo(){
		return transactionInfo;
	}
}
