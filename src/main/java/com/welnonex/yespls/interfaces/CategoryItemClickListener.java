package com.welnonex.yespls.interfaces;

/**
 * Category item click listener
 */
public interface CategoryItemClickListener {

    /**
     * On cat item click listener.
     *
     * @param pos the pos
     */
    public void onCatItemClickListener(int pos);
}
