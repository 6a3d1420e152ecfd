package com.welnonex.yespls.interfaces;

/**
 * The interface Status change listener.
 */
public interface StatusChangeListener {

    /**
     * Receives the new status value together with its display name.
     */
    public void onStatusChangeListner(String status,String statusName);
}
