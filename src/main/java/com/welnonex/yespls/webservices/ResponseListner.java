/*
 * Single-method callback through which a ResponseDO is handed to its receiver.
 */
package com.welnonex.yespls.webservices;

public interface ResponseListner {
    void onResponseReceived(ResponseDO response);
}
