/*
 * Top level of an order-status response. It carries the same six keys as Action, and its action
 * list holds Action objects that may hold their own lists, so the whole status tree hangs from
 * this root.
 */
package com.welnonex.yespls.beans.orderStatusData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	/**
	 * Null when the response has no action key; getAction returns the stored list itself, not a
	 * copy.
	 */
	@SerializedName("action")
	@Expose
	private List<Action> action;
	/**
	 * statusId is an int, so an absent key reads as 0, while the string fields read as null.
	 */
	@SerializedName("statusId")
	@Expose
	private int statusId;
	@SerializedName("statusName")
	@Expose
	private String statusName;
	@SerializedName("statusDisplayName")
	@Expose
	private String statusDisplayName;
	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("actionName")
	@Expose
	private String actionName;

	public void setStatusId(int statusId){
		this.statusId = statusId;
	}

	public int getStatusId(){
		return statusId;
	}

	public void setStatusDisplayName(String statusDisplayName){
		this.statusDisplayName = statusDisplayName;
	}

	public String getStatusDisplayName(){
		return statusDisplayName;
	}

	public void setStatusName(String statusName){
		this.statusName = statusName;
	}

	public String getStatusName(){
		return statusName;
	}

	public void setAction(List<Action> action){
		this.action = action;
	}

	public List<Action> getAction(){
		return action;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	public void setActionName(String actionName){
		this.actionName = actionName;
	}

	public String getActionName(){
		return actionName;
	}
}
