/*
 * The seller's return address as Gson reads it: a free-text address, post code, PO box and country
 * name. Province, district and village come as ids kept as strings, with "0" marking an unset
 * level. isCopied is a boolean that reads false when its key is missing.
 */
package com.welnonex.yespls.beans.sellerInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Return address of the seller. Ids are text; "0" means not set.
 */
public class ReturnAdd {

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("postCode")
    @Expose
    private String postCode;

    @SerializedName("poBox")
    @Expose
    private String poBox;

    @SerializedName("countryName")
    @Expose
    private String countryName;

    /**
     * Compare with "0" as text, and parse to an int before using it as a numeric id.
     */
    @SerializedName("provinceId")
    @Expose
    private String provinceId;

    @SerializedName("districtId")
    @Expose
    private String districtId;

    @SerializedName("villageId")
    @Expose
    private String villageId;

    @SerializedName("isCopied")
    @Expose
    private boolean isCopied;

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

    public boolean getIsCopied() {
        return isCopied;
    }
}
