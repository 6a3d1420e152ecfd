package com.welnonex.yespls.interfaces;

import android.view.View;

/**
 * The interface  Stock management item click listner.
 */
public interface StockManagementItemClickListner {
    /**
     * On stock management item click listner.
     *
     * @param v         the v
     * @param productId the product id
     * @param isCart    the is cart
     */
    public void onStockManagementItemClickListner(View v, String productId, boolean isCart);


}
