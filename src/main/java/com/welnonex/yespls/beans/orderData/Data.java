/*
 * Holds an order list response as Gson reads it: the OrderList entries and a separate totalCount.
 */
package com.welnonex.yespls.beans.orderData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	/**
	 * Read from its own key rather than derived from the list, so it can differ from
	 * orderList.size().
	 */
	@SerializedName("totalCount")
	@Expose
	private int totalCount;

	@SerializedName("orderList")
	@Expose
	private List<OrderList> orderList;

	public void setOrderList(List<OrderList> orderList){
		this.orderList = orderList;
	}

	public List<OrderList> getOrderList(){
		return orderList;
	}

	public void setTotalCount(int totalCount){
		this.totalCount = totalCount;
	}

	public int getTotalCount(){
		return totalCount;
	}

}
