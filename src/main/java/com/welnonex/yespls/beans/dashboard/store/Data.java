/*
 * Holds a single following count that Gson reads from JSON; an absent key reads as 0.
 */
package com.welnonex.yespls.beans.dashboard.store;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("following")
	@Expose
	private int following;

	public void setFollowing(int following){
		this.following = following;
	}

	public int getFollowing(){
		return following;
	}

}
