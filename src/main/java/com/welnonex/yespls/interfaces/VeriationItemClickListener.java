package com.welnonex.yespls.interfaces;

import android.view.View;

/**
 * variation selected  item click listener.
 */
public interface VeriationItemClickListener {
    /**
     * On variation selected click listener.
     */
    void onVeriationItemClickListener(View v, int pos, boolean isItemEdit);

}
