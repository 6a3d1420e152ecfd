/*
 * Holds two strings that Gson reads from the JSON keys "relatesto" and "url"; unlike Documents,
 * its url is a single string rather than a list.
 */
package com.welnonex.yespls.beans.sellerInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Document{

	@SerializedName("relatesto")
	@Expose
	private String relatesto;

	@SerializedName("url")
	@Expose
	private String url;


	public void setRelatesto(String relatesto){
		this.relatesto = relatesto;
	}

	public String getRelatesto(){
		return relatesto;
	}

	public void setUrl(String url){
		this.url = url;
	}

	public String getUrl(){
		return url;
	}

}
