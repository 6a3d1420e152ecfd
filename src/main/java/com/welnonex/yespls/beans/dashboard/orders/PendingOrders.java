/*
 * Holds three pending order counts that Gson reads under the keys pre12hrs, peri12to24 and
 * post24hrs; each is a primitive int that reads as 0 when its key is absent.
 */
package com.welnonex.yespls.beans.dashboard.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingOrders{

	@SerializedName("peri12to24")
	@Expose
	private int peri12to24;

	@SerializedName("pre12hrs")
	@Expose
	private int pre12hrs;

	@SerializedName("post24hrs")
	@Expose
	private int post24hrs;

	public void setPeri12to24(int peri12to24){
		this.peri12to24 = peri12to24;
	}

	public int getPeri12to24(){
		return peri12to24;
	}

	public void setPre12hrs(int pre12hrs){
		this.pre12hrs = pre12hrs;
	}

	public int getPre12hrs(){
		return pre12hrs;
	}

	public void setPost24hrs(int post24hrs){
		this.post24hrs = post24hrs;
	}

	public int getPost24hrs(){
		return post24hrs;
	}

}
