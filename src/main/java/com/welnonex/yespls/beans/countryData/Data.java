/*
 * Holds one country entry that Gson reads from JSON, with code, nickname, phone code and id all
 * kept as strings under their JSON key names.
 */
package com.welnonex.yespls.beans.countryData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("country_code")
	@Expose
	private String country_code;

	@SerializedName("country_nickname")
	@Expose
	private String country_nickname;

	/**
	 * A String, so the value is kept exactly as sent; Gson also accepts a JSON number here and
	 * stores its text.
	 */
	@SerializedName("country_phonecode")
	@Expose
	private String country_phonecode;

	@SerializedName("country_id")
	@Expose
	private String country_id;

	public void setCountry_code(String country_code){
		this.country_code = country_code;
	}

	public String getCountry_code(){
		return country_code;
	}

	public void setCountry_nickname(String country_nickname){
		this.country_nickname = country_nickname;
	}

	public String getCountry_nickname(){
		return country_nickname;
	}

	public void setCountry_phonecode(String country_phonecode){
		this.country_phonecode = country_phonecode;
	}

	public String getCountry_phonecode(){
		return country_phonecode;
	}

	public void setCountry_id(String country_id){
		this.country_id = country_id;
	}

	public String getCountry_id(){
		return country_id;
	}

}
