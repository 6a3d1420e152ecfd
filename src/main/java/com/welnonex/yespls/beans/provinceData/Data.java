/*
 * Holds one province entry as two strings whose field names equal their JSON keys; @Expose only
 * matters when the Gson instance is built to skip fields that lack it.
 */
package com.welnonex.yespls.beans.provinceData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("province_id")
	@Expose
	private String province_id;

	@SerializedName("province_name")
	@Expose
	private String province_name;

	public void setProvince_id(String province_id){
		this.province_id = province_id;
	}

	public String getProvince_id(){
		return province_id;
	}

	public void setProvince_name(String province_name){
		this.province_name = province_name;
	}

	public String getProvince_name(){
		return province_name;
	}
}
