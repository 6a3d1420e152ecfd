/*
 * Holds one brand entry that Gson reads from JSON, mapping the brand_name and id keys to two
 * string fields with plain accessors.
 */
package com.welnonex.yespls.beans.brandData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("brand_name")
	@Expose
	private String brand_name;

	@SerializedName("id")
	@Expose
	private String id;

	public void setBrand_name(String brand_name){
		this.brand_name = brand_name;
	}

	public String getBrand_name(){
		return brand_name;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

}
