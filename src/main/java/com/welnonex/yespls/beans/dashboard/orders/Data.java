/*
 * Carries the order section of a dashboard response as Gson reads it: a pending order count with
 * its PendingOrders breakdown, and a pending return count with its PendingReturnOrder breakdown.
 * The counts are primitive ints, so an absent key reads as 0, while an absent breakdown object
 * leaves its field null.
 */
package com.welnonex.yespls.beans.dashboard.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("countPendingOrders")
	@Expose
	private int countPendingOrders;

	/**
	 * May be null when the JSON omits this object, so check it before reading its counts.
	 */
	@SerializedName("pendingOrders")
	@Expose
	private PendingOrders pendingOrders;

	@SerializedName("countPendingReturnOrder")
	@Expose
	private int countPendingReturnOrder;

	@SerializedName("pendingReturnOrder")
	@Expose
	private PendingReturnOrder pendingReturnOrder;

	public void setCountPendingOrders(int countPendingOrders){
		this.countPendingOrders = countPendingOrders;
	}

	public int getCountPendingOrders(){
		return countPendingOrders;
	}

	public void setPendingOrders(PendingOrders pendingOrders){
		this.pendingOrders = pendingOrders;
	}

	public PendingOrders getPendingOrders(){
		return pendingOrders;
	}

	public void setCountPendingReturnOrder(int countPendingReturnOrder){
		this.countPendingReturnOrder = countPendingReturnOrder;
	}

	public int getCountPendingReturnOrder(){
		return countPendingReturnOrder;
	}

	public void setPendingReturnOrder(PendingReturnOrder pendingReturnOrder){
		this.pendingReturnOrder = pendingReturnOrder;
	}

	public PendingReturnOrder getPendingReturnOrder(){
		return pendingReturnOrder;
	}

}
