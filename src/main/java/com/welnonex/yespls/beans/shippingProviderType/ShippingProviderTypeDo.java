/*
 * Gson maps error, message and data. data is a list of this package's Data entries, each carrying
 * its own Services and Type. An absent data key leaves the list null rather than empty, and error
 * then defaults to false.
 */
package com.welnonex.yespls.beans.shippingProviderType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnonex.yespls.webservices.Message;

import java.util.List;

/**
 * Reply of GETSHIPPINGPROVIDERTYPES: data is the list of providers with their flags.
 */
public class ShippingProviderTypeDo {

    @SerializedName("error")
    @Expose
    private boolean error;

    @SerializedName("message")
    @Expose
    private Message message;

    @SerializedName("data")
    @Expose
    private List<Data> data;

    public boolean isError() {
        return error;
    }

    public Message getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }
}
