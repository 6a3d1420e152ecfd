package com.welnonex.yespls.interfaces;

/**
 * product image click listener.
 */
public interface ProductImageClickListener {
    /**
     * On  product image click listener.
     */
    void onProductImageClickListener(int pos,boolean isProductEdit);

}
