/*
 * Gson maps error, message and data. Here data is a single object of this package's Data type, not
 * a list. If the key is absent, data stays null and error reads false.
 */
package com.welnonex.yespls.beans.seller_doc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnonex.yespls.webservices.Message;

/**
 * Reply of UPLOAD_DOC and UPLOADPRODIMAGE: data holds the stored and the signed links.
 */
public class SellerDocDo {

    @SerializedName("error")
    @Expose
    private boolean error;

    @SerializedName("message")
    @Expose
    private Message message;

    @SerializedName("data")
    @Expose
    private Data data;

    public boolean isError() {
        return error;
    }

    public Message getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
