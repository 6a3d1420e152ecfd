/*
 * A plain holder filled through setters; until it is set, the call is null, the flag false, the
 * code 0, and the body and message null.
 */
package com.welnonex.yespls.webservices;

/**
 * The outcome of one call: which call it was, the error flag, HTTP code, raw body and message.
 */
public class ResponseDO {

    private ServiceMethods serviceMethods;
    private boolean error;
    private int code;
    /**
     * The body stays raw text, and parsing it is left to whoever reads it.
     */
    private String response;
    private Message message;

    public ServiceMethods getServiceMethods() {
        return serviceMethods;
    }

    public void setServiceMethods(ServiceMethods serviceMethods) {
        this.serviceMethods = serviceMethods;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
