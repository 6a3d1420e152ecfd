/*
 * Holds the data part of a login response as Gson reads it: registration status for the mobile
 * number and for the buyer and seller roles, an access token with its refresh token, and a seller
 * type id. The three registration flags are strings, not booleans, so callers compare whatever
 * text the server sends.
 */
package com.welnonex.yespls.beans.loginData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("mobile_number_registered")
	@Expose
	private String mobile_number_registered;

	@SerializedName("buyer_registered")
	@Expose
	private String buyer_registered;

	@SerializedName("seller_registered")
	@Expose
	private String seller_registered;

	@SerializedName("refreshtoken")
	@Expose
	private String refreshtoken;

	@SerializedName("token")
	@Expose
	private String token;

	/**
	 * A primitive int, so a response without sellerTypeId reads as 0 and cannot be told apart from
	 * a 0 that the server actually sent.
	 */
	@SerializedName("sellerTypeId")
	@Expose
	private int sellerTypeId;

	public void setSeller_registered(String seller_registered){
		this.seller_registered = seller_registered;
	}

	public String getSeller_registered(){
		return seller_registered;
	}

	public void setMobile_number_registered(String mobile_number_registered){
		this.mobile_number_registered = mobile_number_registered;
	}

	public String getMobile_number_registered(){
		return mobile_number_registered;
	}

	public void setBuyer_registered(String buyer_registered){
		this.buyer_registered = buyer_registered;
	}

	public String getBuyer_registered(){
		return buyer_registered;
	}

	public void setRefreshtoken(String refreshtoken){
		this.refreshtoken = refreshtoken;
	}

	public String getRefreshtoken(){
		return refreshtoken;
	}

	public void setToken(String token){
		this.token = token;
	}

	public String getToken(){
		return token;
	}

	public int getSellerTypeId() {
		return sellerTypeId;
	}

	public void setSellerTypeId(int sellerTypeId) {
		this.sellerTypeId = sellerTypeId;
	}
}
