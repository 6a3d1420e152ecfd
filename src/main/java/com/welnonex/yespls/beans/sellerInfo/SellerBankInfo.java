/*
 * Holds a seller's bank account as three strings plus a Documents object of URL lists, all read by
 * Gson from the keys in their annotations.
 */
package com.welnonex.yespls.beans.sellerInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellerBankInfo{

	@SerializedName("accountNo")
	@Expose
	private String accountNo;

	@SerializedName("accountName")
	@Expose
	private String accountName;

	@SerializedName("bank")
	@Expose
	private String bank;

	/**
	 * Gson builds this nested object from the "documents" key; it is null when that key is absent.
	 */
	@SerializedName("documents")
	@Expose
	private Documents documents;

	public void setBank(String bank){
		this.bank = bank;
	}

	public String getBank(){
		return bank;
	}

	public void setAccountName(String accountName){
		this.accountName = accountName;
	}

	public String getAccountName(){
		return accountName;
	}

	public Documents getDocuments() {
		return documents;
	}

	public void setDocuments(Documents documents) {
		this.documents = documents;
	}

	public void setAccountNo(String accountNo){
		this.accountNo = accountNo;
	}

	public String getAccountNo(){
		return accountNo;
	}


}
