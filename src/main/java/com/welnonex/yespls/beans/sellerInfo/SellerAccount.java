/*
 * Holds a seller's account fields as strings, each read by Gson from the JSON key in its
 * annotation; the setters store values as given, without checks.
 */
package com.welnonex.yespls.beans.sellerInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellerAccount{

	/**
	 * Both holiday fields are kept as raw strings, so callers must interpret the mode value and
	 * the period format themselves.
	 */
	@SerializedName("holidayModePeriod")
	@Expose
	private String holidayModePeriod;

	@SerializedName("holidayMode")
	@Expose
	private String holidayMode;

	@SerializedName("fullName")
	@Expose
	private String fullName;

	@SerializedName("email")
	@Expose
	private String email;

	/**
	 * The shop name is stored twice, in shopNameLao and shopNameEng, and nothing keeps the two in
	 * step.
	 */
	@SerializedName("shopNameLao")
	@Expose
	private String shopNameLao;

	/**
	 * Kept as a string, so the JSON value comes through as text rather than being parsed as a
	 * number.
	 */
	@SerializedName("sellerId")
	@Expose
	private String sellerId;

	@SerializedName("shopNameEng")
	@Expose
	private String shopNameEng;

	public void setShopNameEng(String shopNameEng){
		this.shopNameEng = shopNameEng;
	}

	public String getShopNameEng(){
		return shopNameEng;
	}

	public void setSellerId(String sellerId){
		this.sellerId = sellerId;
	}

	public String getSellerId(){
		return sellerId;
	}

	public void setShopNameLao(String shopNameLao){
		this.shopNameLao = shopNameLao;
	}

	public String getShopNameLao(){
		return shopNameLao;
	}

	public void setHolidayMode(String holidayMode){
		this.holidayMode = holidayMode;
	}

	public String getHolidayMode(){
		return holidayMode;
	}

	public void setFullName(String fullName){
		this.fullName = fullName;
	}

	public String getFullName(){
		return fullName;
	}

	public void setHolidayModePeriod(String holidayModePeriod){
		this.holidayModePeriod = holidayModePeriod;
	}

	public String getHolidayModePeriod(){
		return holidayModePeriod;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

}
