/*
 * Holds two pending return counts, under the returnRequestPending and returnQcPending keys, that
 * Gson reads into primitive ints, so a missing key reads as 0 and never as null.
 */
package com.welnonex.yespls.beans.dashboard.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingReturnOrder{

	@SerializedName("returnRequestPending")
	@Expose
	private int returnRequestPending;

	@SerializedName("returnQcPending")
	@Expose
	private int returnQcPending;

	public void setReturnRequestPending(int returnRequestPending){
		this.returnRequestPending = returnRequestPending;
	}

	public int getReturnRequestPending(){
		return returnRequestPending;
	}

	public void setReturnQcPending(int returnQcPending){
		this.returnQcPending = returnQcPending;
	}

	public int getReturnQcPending(){
		return returnQcPending;
	}

}
