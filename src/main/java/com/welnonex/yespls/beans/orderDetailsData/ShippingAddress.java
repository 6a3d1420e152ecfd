/*
 * Delivery address of an order as Gson reads it: the customer and the street address, with the
 * village, district and province given by name rather than by id. Every field is a String left
 * null when the reply omits its key, and there are no setters.
 */
package com.welnonex.yespls.beans.orderDetailsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where the order goes.
 */
public class ShippingAddress {

    @SerializedName("customer")
    @Expose
    private String customer;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("villageName")
    @Expose
    private String villageName;

    @SerializedName("districtName")
    @Expose
    private String districtName;

    @SerializedName("provinceName")
    @Expose
    private String provinceName;

    public String getCustomer() {
        return customer;
    }

    public String getAddress() {
        return address;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
