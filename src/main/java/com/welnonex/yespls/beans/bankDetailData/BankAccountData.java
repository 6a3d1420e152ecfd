/*
 * Carries a bank-account change request: the current and new bank ids, account names and numbers,
 * an address, free-text details, uploaded document URLs, a type and a contact value. Gson maps
 * each field by its @SerializedName key. Every field is marked @Expose, so all of them are still
 * included when Gson only handles exposed fields. The accessors store and return values as given,
 * with no checks.
 */
package com.welnonex.yespls.beans.bankDetailData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankAccountData {
    /**
     * Both bank ids are ints, so an id that is never set is sent as 0.
     */
    @SerializedName("currentBankId")
    @Expose
    private int currentBankId;

    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("currentAccNo")
    @Expose
    private String currentAccNo;
    @SerializedName("newBankId")
    @Expose
    private int newBankId;
    @SerializedName("currentAccName")
    @Expose
    private String currentAccName;
    @SerializedName("newAccName")
    @Expose
    private String newAccName;
    @SerializedName("newAccNo")
    @Expose
    private String newAccNo;
    @SerializedName("requestDetails")
    @Expose
    private String requestDetails;
    /**
     * Null until set, and Gson's default settings omit null fields.
     */
    @SerializedName("uploadDocUrl")
    @Expose
    private List<String> uploadDocUrl;
    /**
     * Starts as "seller", so the key is always sent unless setType gives null.
     */
    @SerializedName("type")
    @Expose
    private String type = "seller";
    /**
     * The accessors for this field are setPhone and getPhone, but the JSON key stays "emailPhone".
     */
    @SerializedName("emailPhone")
    @Expose
    private String emailPhone;

    public void setPhone(String emailPhone) {
        this.emailPhone = emailPhone;
    }

    public String getPhone() {
        return this.emailPhone;
    }

    public void setCurrentAccName(String currentAccName) {
        this.currentAccName = currentAccName;
    }

    public String getCurrentAccName() {
        return this.currentAccName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return this.address;
    }

    public void setUploadDocUrl(List<String> uploadDocUrl) {
        this.uploadDocUrl = uploadDocUrl;
    }

    public List<String> getUploadDocUrl() {
        return this.uploadDocUrl;
    }

    public void setRequestDetails(String requestDetails) {
        this.requestDetails = requestDetails;
    }

    public String getRequestDetails() {
        return this.requestDetails;
    }

    public void setCurrentAccNo(String currentAccNo) {
        this.currentAccNo = currentAccNo;
    }

    public String getCurrentAccNo() {
        return this.currentAccNo;
    }

    public void setNewAccName(String newAccName) {
        this.newAccName = newAccName;
    }

    public String getNewAccName() {
        return this.newAccName;
    }

    public void setNewAccNo(String newAccNo) {
        this.newAccNo = newAccNo;
    }

    public String getNewAccNo() {
        return this.newAccNo;
    }

    public void setType(String type) { this.type = type; }

    public String getType() { return this.type; }

    public int getCurrentBankId() {
        return currentBankId;
    }

    public void setCurrentBankId(int currentBankId) {
        this.currentBankId = currentBankId;
    }

    public int getNewBankId() {
        return newBankId;
    }

    public void setNewBankId(int newBankId) {
        this.newBankId = newBankId;
    }
}
