/*
 * Gathers a seller's profile as Gson reads it from one JSON object, mapping each annotated key to
 * a nested object or list whose class sits in this package. Gson builds the nested objects
 * recursively from their own annotations, and a key absent from the JSON leaves its field null.
 * Getters return the stored references directly, so changes made to a returned list or object show
 * up in this one.
 */
package com.welnonex.yespls.beans.sellerInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("sellerBankInfo")
    @Expose
    private SellerBankInfo sellerBankInfo;
    @SerializedName("returnAdd")
    @Expose
    private ReturnAdd returnAdd;
    @SerializedName("sellerBusinessInfo")
    @Expose
    private SellerBusinessInfo sellerBusinessInfo;
    @SerializedName("sellerAccount")
    @Expose
    private SellerAccount sellerAccount;
    /**
     * Each element pairs a document name with its Documents URL lists, as laid out in OtherDoc.
     */
    @SerializedName("otherDoc")
    @Expose
    private List<OtherDoc> otherDoc;
    @SerializedName("warehouseAdd")
    @Expose
    private WarehouseAdd warehouseAdd;

    /**
     * These are plain strings, unlike the other document fields, which go through the Documents
     * type.
     */
    @SerializedName("sellerLogo")
    @Expose
    private List<String> sellerLogo;

    public void setSellerBankInfo(SellerBankInfo sellerBankInfo) {
        this.sellerBankInfo = sellerBankInfo;
    }

    public SellerBankInfo getSellerBankInfo() {
        return sellerBankInfo;
    }

    public void setReturnAdd(ReturnAdd returnAdd) {
        this.returnAdd = returnAdd;
    }

    public ReturnAdd getReturnAdd() {
        return returnAdd;
    }

    public void setSellerBusinessInfo(SellerBusinessInfo sellerBusinessInfo) {
        this.sellerBusinessInfo = sellerBusinessInfo;
    }

    public SellerBusinessInfo getSellerBusinessInfo() {
        return sellerBusinessInfo;
    }

    public void setSellerAccount(SellerAccount sellerAccount) {
        this.sellerAccount = sellerAccount;
    }

    public SellerAccount getSellerAccount() {
        return sellerAccount;
    }

    public List<OtherDoc> getOtherDoc() {
        return otherDoc;
    }

    public void setOtherDoc(List<OtherDoc> otherDoc) {
        this.otherDoc = otherDoc;
    }

    public void setWarehouseAdd(WarehouseAdd warehouseAdd) {
        this.warehouseAdd = warehouseAdd;
    }

    public WarehouseAdd getWarehouseAdd() {
        return warehouseAdd;
    }

    public void setSellerLogo(List<String> sellerLogo) {
        this.sellerLogo = sellerLogo;
    }

    public List<String> getSellerLogo() {
        return sellerLogo;
    }

}
