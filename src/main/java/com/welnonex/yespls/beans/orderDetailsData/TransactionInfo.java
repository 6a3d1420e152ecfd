/*
 * Holds the money-movement figures of an order as Gson maps them from the transactionInfo JSON
 * object. Values are stored as received and not reconciled against each other or against the
 * customer totals.
 */
package com.welnonex.yespls.beans.orderDetailsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionInfo {

	@SerializedName("shippingFees")
	@Expose
	private int shippingFees;
	@SerializedName("shippingFeesPaidbyCustomer")
	@Expose
	private int shippingFeesPaidbyCustomer;
	/**
	 * This is the only float field, so paymentFees can carry a fraction (for example 2.5) that the
	 * int fields would reject. A float keeps about seven significant digits, so large amounts may
	 * lose precision.
	 */
	@SerializedName("paymentFees")
	@Expose
	private float paymentFees;
	@SerializedName("itemPriceCredit")
	@Expose
	private int itemPriceCredit;

	public void setShippingFees(int shippingFees){
		this.shippingFees = shippingFees;
	}

	public int getShippingFees(){
		return shippingFees;
	}

	public void setShippingFeesPaidbyCustomer(int shippingFeesPaidbyCustomer){
		this.shippingFeesPaidbyCustomer = shippingFeesPaidbyCustomer;
	}

	public int getShippingFeesPaidbyCustomer(){
		return shippingFeesPaidbyCustomer;
	}

	public void setPaymentFees(float paymentFees){
		this.paymentFees = paymentFees;
	}

	public float getPaymentFees(){
		return paymentFees;
	}

	public void setItemPriceCredit(int itemPriceCredit){
		this.itemPriceCredit = itemPriceCredit;
	}

	public int getItemPriceCredit(){
		return itemPriceCredit;
	}
}
