package com.welnonex.yespls.interfaces;

/**
 * The interface Take input listener.
 */
public interface TakeInputListener {
    /**
     * Passes the entered input back to the listener as one string.
     */
    void takeInputListener(String message);
}
