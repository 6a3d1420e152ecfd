package com.welnonex.yespls.interfaces;

/**
 * on item click listener
 */
public interface OnItemClickListener {
    /**
     * its call back method to handle item click event
     *
     * @param pos pos of the item
     */
    void onItemClickListener(int pos);
}
