/*
 * Holds the customer and money part of an order-details response, filled by Gson, which maps each
 * JSON key named in @SerializedName onto its field; getters and setters are the only access.
 * Nothing is computed here: subTotal, discountTotal, sellerDiscount, shippingFees and grandTotal
 * are stored as received, so no sum among them is checked.
 */
package com.welnonex.yespls.beans.orderDetailsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerInfo {

	@SerializedName("date")
	@Expose
	private String date;
	/**
	 * Amount fields are int: a missing key leaves 0, and Gson rejects a JSON value with a fraction
	 * such as 12.5 instead of rounding it.
	 */
	@SerializedName("shippingFees")
	@Expose
	private int shippingFees;
	@SerializedName("discountTotal")
	@Expose
	private int discountTotal;
	@SerializedName("grandTotal")
	@Expose
	private int grandTotal;
	@SerializedName("sellerDiscount")
	@Expose
	private int sellerDiscount;
	@SerializedName("paymentMethod")
	@Expose
	private String paymentMethod;
	/**
	 * Boxed Long, so an absent or null key gives null rather than 0, and callers that unbox it
	 * must check for null first. Being numeric, it keeps no leading zeros or separators.
	 */
	@SerializedName("mobileNo")
	@Expose
	private Long mobileNo;
	@SerializedName("subTotal")
	@Expose
	private int subTotal;
	@SerializedName("customer")
	@Expose
	private String customer;

	public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}

	public void setShippingFees(int shippingFees){
		this.shippingFees = shippingFees;
	}

	public int getShippingFees(){
		return shippingFees;
	}

	public void setDiscountTotal(int discountTotal){
		this.discountTotal = discountTotal;
	}

	public int getDiscountTotal(){
		return discountTotal;
	}

	public void setGrandTotal(int grandTotal){
		this.grandTotal = grandTotal;
	}

	public int getGrandTotal(){
		return grandTotal;
	}

	public void setSellerDiscount(int sellerDiscount){
		this.sellerDiscount = sellerDiscount;
	}

	public int getSellerDiscount(){
		return sellerDiscount;
	}

	public void setPaymentMethod(String paymentMethod){
		this.paymentMethod = paymentMethod;
	}

	public String getPaymentMethod(){
		return paymentMethod;
	}

	public void setMobileNo(Long mobileNo){
		this.mobileNo = mobileNo;
	}

	public Long getMobileNo(){
		return mobileNo;
	}

	public void setSubTotal(int subTotal){
		this.subTotal = subTotal;
	}

	public int getSubTotal(){
		return subTotal;
	}

	public void setCustomer(String customer){
		this.customer = customer;
	}

	public String getCustomer(){
		return customer;
	}
}
