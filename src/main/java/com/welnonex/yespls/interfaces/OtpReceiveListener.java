package com.welnonex.yespls.interfaces;

/**
 * The interface Otp receive listener.
 */
public interface OtpReceiveListener {
    /**
     * On otp received.
     *
     * @param message the message
     */
    void onOTPReceived(String message);


}
