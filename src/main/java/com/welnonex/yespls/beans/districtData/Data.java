/*
 * Holds one district entry that Gson reads from JSON, with the name, id and province code all kept
 * as strings.
 */
package com.welnonex.yespls.beans.districtData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("district_name")
	@Expose
	private String district_name;

	@SerializedName("id")
	@Expose
	private String id;

	/**
	 * Kept as the code string from the JSON, so matching a district to its province compares
	 * strings, not numbers.
	 */
	@SerializedName("province_code")
	@Expose
	private String province_code;

	public void setDistrict_name(String district_name){
		this.district_name = district_name;
	}

	public String getDistrict_name(){
		return district_name;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setProvince_code(String province_code){
		this.province_code = province_code;
	}

	public String getProvince_code(){
		return province_code;
	}

}
