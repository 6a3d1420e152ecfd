/*
 * Gson reads name and the nested services and type objects from one provider entry. Either nested
 * object stays null when its key is missing, so check it before reading flags.
 */
package com.welnonex.yespls.beans.shippingProviderType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One shipping provider with its service and type flags.
 */
public class Data {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("services")
    @Expose
    private Services services;

    @SerializedName("type")
    @Expose
    private Type type;

    public String getName() {
        return name;
    }

    public Services getServices() {
        return services;
    }

    public Type getType() {
        return type;
    }
}
