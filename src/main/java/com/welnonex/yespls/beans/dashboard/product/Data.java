/*
 * Holds three product counts for the dashboard (rejected, approved and missing an image) that Gson
 * reads into primitive ints. Because they are primitives, callers cannot tell a missing key from a
 * real count of zero.
 */
package com.welnonex.yespls.beans.dashboard.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("rejectedProducts")
	@Expose
	private int rejectedProducts;

	@SerializedName("approvedProducts")
	@Expose
	private int approvedProducts;

	@SerializedName("missingProductImage")
	@Expose
	private int missingProductImage;

	public void setRejectedProducts(int rejectedProducts){
		this.rejectedProducts = rejectedProducts;
	}

	public int getRejectedProducts(){
		return rejectedProducts;
	}

	public void setApprovedProducts(int approvedProducts){
		this.approvedProducts = approvedProducts;
	}

	public int getApprovedProducts(){
		return approvedProducts;
	}

	public void setMissingProductImage(int missingProductImage){
		this.missingProductImage = missingProductImage;
	}

	public int getMissingProductImage(){
		return missingProductImage;
	}

}
