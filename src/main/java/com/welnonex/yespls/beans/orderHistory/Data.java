/*
 * Models one order-history entry as Gson builds it from JSON, with its fields read and replaced
 * only through getters and setters. Reason and status each come in two forms (reasonId with
 * reasonName, statusName with displayName), and nothing here keeps either pair consistent.
 */
package com.welnonex.yespls.beans.orderHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	@SerializedName("msg")
	@Expose
	private String msg;
	/**
	 * createdDate is kept as the raw string sent; no date format is parsed or checked here.
	 */
	@SerializedName("createdDate")
	@Expose
	private String createdDate;
	@SerializedName("reasonName")
	@Expose
	private String reasonName;
	/**
	 * The list comes straight from the JSON array: null when the key is absent and empty for [].
	 * The getter hands back this same list object, so changes made through it alter this entry.
	 */
	@SerializedName("imageUrl")
	@Expose
	private List<String> imageUrl;
	@SerializedName("type")
	@Expose
	private String type;
	/**
	 * reasonId, refundAmount and returnQty are ints: an absent key leaves 0, and Gson rejects a
	 * fractional JSON number rather than truncating it.
	 */
	@SerializedName("reasonId")
	@Expose
	private int reasonId;
	@SerializedName("refundAmount")
	@Expose
	private int refundAmount;
	@SerializedName("statusName")
	@Expose
	private String statusName;
	@SerializedName("displayName")
	@Expose
	private String displayName;
	@SerializedName("returnQty")
	@Expose
	private int returnQty;
	@SerializedName("returnOption")
	@Expose
	private String returnOption;

	public void setMsg(String msg){
		this.msg = msg;
	}

	public String getMsg(){
		return msg;
	}

	public void setReasonName(String reasonName){
		this.reasonName = reasonName;
	}

	public String getReasonName(){
		return reasonName;
	}

	public void setReturnOption(String returnOption){
		this.returnOption = returnOption;
	}

	public String getReturnOption(){
		return returnOption;
	}

	public void setCreatedDate(String createdDate){
		this.createdDate = createdDate;
	}

	public String getCreatedDate(){
		return createdDate;
	}

	public void setReasonId(int reasonId){
		this.reasonId = reasonId;
	}

	public int getReasonId(){
		return reasonId;
	}

	public void setReturnQty(int returnQty){
		this.returnQty = returnQty;
	}

	public int getReturnQty(){
		return returnQty;
	}

	public void setImageUrl(List<String> imageUrl){
		this.imageUrl = imageUrl;
	}

	public List<String> getImageUrl(){
		return imageUrl;
	}

	public void setStatusName(String statusName){
		this.statusName = statusName;
	}

	public String getStatusName(){
		return statusName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	public void setRefundAmount(int refundAmount){
		this.refundAmount = refundAmount;
	}

	public int getRefundAmount(){
		return refundAmount;
	}
}
