/*
 * Connects StockManagementActivity's fields to views in its layout and routes taps on the back,
 * save and var_ll views to onViewClick. The views that carry click listeners are also kept in
 * fields so that unbind can detach them. unbind then clears every reference and may run only once.
 */
package com.welnonex.yespls.dashboard.ui.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class StockManagementActivity_ViewBinding implements Unbinder {
    private StockManagementActivity target;

    private View backIvView;
    private View saveTxtView;
    private View varLlView;

    /**
     * Uses the window's decor view as the root for all lookups.
     */
    public StockManagementActivity_ViewBinding(StockManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StockManagementActivity_ViewBinding(final StockManagementActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the back_iv field and its click listener; castView then checks
        // that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onViewClick'");
        target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
        backIvView = view;
        // DebouncingOnClickListener filters repeated taps that arrive in quick succession before
        // it passes the view to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.basic_name_txt = Utils.findRequiredViewAsType(source, R.id.basic_name_txt, "field 'basic_name_txt'", TextView.class);
        target.total_txt = Utils.findRequiredViewAsType(source, R.id.total_txt, "field 'total_txt'", TextView.class);
        target.remaining_txt = Utils.findRequiredViewAsType(source, R.id.remaining_txt, "field 'remaining_txt'", EditText.class);
        target.sold_txt = Utils.findRequiredViewAsType(source, R.id.sold_txt, "field 'sold_txt'", TextView.class);
        target.alert_txt = Utils.findRequiredViewAsType(source, R.id.alert_txt, "field 'alert_txt'", EditText.class);
        target.stockmanag_rv = Utils.findRequiredViewAsType(source, R.id.stockmanag_rv, "field 'stockmanag_rv'", RecyclerView.class);
        // save_txt and var_ll are bound only for clicks and are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.save_txt, "method 'onViewClick'");
        saveTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.var_ll, "method 'onViewClick'");
        varLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StockManagementActivity target = this.target;
        // A second unbind fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_iv = null;
        target.basic_name_txt = null;
        target.total_txt = null;
        target.remaining_txt = null;
        target.sold_txt = null;
        target.alert_txt = null;
        target.stockmanag_rv = null;

        // The listeners are removed so these views no longer reach the activity through them.
        backIvView.setOnClickListener(null);
        backIvView = null;
        saveTxtView.setOnClickListener(null);
        saveTxtView = null;
        varLlView.setOnClickListener(null);
        varLlView = null;
    }
}
