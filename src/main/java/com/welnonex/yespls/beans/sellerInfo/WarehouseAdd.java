/*
 * The seller's warehouse address as Gson reads it: contact name, phone and email, then the street
 * address, post code, PO box and country name. Province, district and village come as string ids,
 * with "0" marking a level that is not set, so callers compare them as text or parse them first.
 * There are no setters, and every field is null when the reply omits its key.
 */
package com.welnonex.yespls.beans.sellerInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Warehouse address of the seller. Ids are text; "0" means not set.
 */
public class WarehouseAdd {

    @SerializedName("fullName")
    @Expose
    private String fullName;

    /**
     * Phone is kept as a string, so any leading zero or plus sign survives as sent.
     */
    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Post code is also kept as text, so leading zeros are not lost.
     */
    @SerializedName("postCode")
    @Expose
    private String postCode;

    @SerializedName("poBox")
    @Expose
    private String poBox;

    @SerializedName("countryName")
    @Expose
    private String countryName;

    @SerializedName("provinceId")
    @Expose
    private String provinceId;

    @SerializedName("districtId")
    @Expose
    private String districtId;

    @SerializedName("villageId")
    @Expose
    private String villageId;

    public String getFullName() {
        return fullName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getPoBox() {
        return poBox;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getVillageId() {
        return villageId;
    }
}
