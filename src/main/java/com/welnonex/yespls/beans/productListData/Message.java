/*
 * Holds two strings that Gson reads from the JSON keys "lao" and "en"; a key absent from the JSON
 * leaves its field null.
 */
package com.welnonex.yespls.beans.productListData;

import com.google.gson.annotations.SerializedName;

public class Message {
	@SerializedName("lao")
	private String lao;

	@SerializedName("en")
	private String en;

	public void setEn(String en){
		this.en = en;
	}

	public String getEn(){
		return en;
	}

	public void setLao(String lao){
		this.lao = lao;
	}

	public String getLao(){
		return lao;
	}

}
