package com.welnonex.yespls.interfaces;

/**
 * The interface Selection listner.
 */
public interface SelectionListner {
    /**
     * On selected.
     *
     * @param obj the obj
     * @param pos the pos
     */
    public void onSelected(Object obj, int pos);
    /**
     * On fav selected.
     *
     * @param obj the obj
     * @param pos the pos
     */
    public void onFavSelected(Object obj, int pos);
}
