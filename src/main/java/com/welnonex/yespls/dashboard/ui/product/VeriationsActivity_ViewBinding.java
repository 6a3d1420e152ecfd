/*
 * Looks up each view that VeriationsActivity needs in its layout, assigns it to the matching
 * field, and clears those fields again on unbind. Only field assignment happens here; no click
 * listeners are attached to any of these views.
 */
package com.welnonex.yespls.dashboard.ui.product;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

/**
 * Holds the activity from construction until unbind, which is the only step that releases it.
 */
public class VeriationsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind, and it also marks that unbind has already run.
     */
    private VeriationsActivity target;

    /**
     * Searches the whole window, starting from its decor view.
     */
    public VeriationsActivity_ViewBinding(VeriationsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent from source or the view has a different type, so the
     * layout must contain all of these views before binding.
     */
    public VeriationsActivity_ViewBinding(VeriationsActivity target, View source) {
        this.target = target;

        target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
        target.add_new_var_iv = Utils.findRequiredViewAsType(source, R.id.add_new_var_iv, "field 'add_new_var_iv'", ImageView.class);
        target.add_var1_iv = Utils.findRequiredViewAsType(source, R.id.add_var1_iv, "field 'add_var1_iv'", ImageView.class);
        target.add_var2_iv = Utils.findRequiredViewAsType(source, R.id.add_var2_iv, "field 'add_var2_iv'", ImageView.class);
        target.var1_rv = Utils.findRequiredViewAsType(source, R.id.var1_rv, "field 'var1_rv'", RecyclerView.class);
        target.var2_rv = Utils.findRequiredViewAsType(source, R.id.var2_rv, "field 'var2_rv'", RecyclerView.class);
        // bottom_sheet and otherVer_ll are typed as LinearLayout, so the layout must use that
        // class or a subclass for these ids.
        target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", LinearLayout.class);
        target.otherVer_ll = Utils.findRequiredViewAsType(source, R.id.otherVer_ll, "field 'otherVer_ll'", LinearLayout.class);
        target.cancel_txt = Utils.findRequiredViewAsType(source, R.id.cancel_txt, "field 'cancel_txt'", TextView.class);
        target.select_title_txt = Utils.findRequiredViewAsType(source, R.id.select_title_txt, "field 'select_title_txt'", TextView.class);
        // The two Spinner fields and the AutoCompleteTextView are bound by their exact types, and
        // a different widget class under these ids fails the cast.
        target.name_sp = Utils.findRequiredViewAsType(source, R.id.name_sp, "field 'name_sp'", Spinner.class);
        target.veriation_sp = Utils.findRequiredViewAsType(source, R.id.veriation_sp, "field 'veriation_sp'", Spinner.class);
        target.option_atxt = Utils.findRequiredViewAsType(source, R.id.option_atxt, "field 'option_atxt'", AutoCompleteTextView.class);
        // The price, stock, discount, SKU and minimum-alert inputs must all be EditText views in
        // the layout.
        target.var_price_edt = Utils.findRequiredViewAsType(source, R.id.var_price_edt, "field 'var_price_edt'", EditText.class);
        target.var_stock_edt = Utils.findRequiredViewAsType(source, R.id.var_stock_edt, "field 'var_stock_edt'", EditText.class);
        target.var_discount_edt = Utils.findRequiredViewAsType(source, R.id.var_discount_edt, "field 'var_discount_edt'", EditText.class);
        target.var_sku_edt = Utils.findRequiredViewAsType(source, R.id.var_sku_edt, "field 'var_sku_edt'", EditText.class);
        target.min_stock_alert_edt = Utils.findRequiredViewAsType(source, R.id.min_stock_alert_edt, "field 'min_stock_alert_edt'", EditText.class);
        target.countinue_txt = Utils.findRequiredViewAsType(source, R.id.countinue_txt, "field 'countinue_txt'", TextView.class);
        target.submit_txt = Utils.findRequiredViewAsType(source, R.id.submit_txt, "field 'submit_txt'", TextView.class);
        target.skip_txt = Utils.findRequiredViewAsType(source, R.id.skip_txt, "field 'skip_txt'", TextView.class);
        target.var_img = Utils.findRequiredViewAsType(source, R.id.var_img, "field 'var_img'", ImageView.class);
        target.variation_hint_txt = Utils.findRequiredViewAsType(source, R.id.variation_hint_txt, "field 'variation_hint_txt'", TextView.class);
        target.variation2_hint_txt = Utils.findRequiredViewAsType(source, R.id.variation2_hint_txt, "field 'variation2_hint_txt'", TextView.class);
        // This is the last lookup; if an earlier one throws, the fields assigned before it stay
        // set.
        target.stock_ll = Utils.findRequiredViewAsType(source, R.id.stock_ll, "field 'stock_ll'", LinearLayout.class);
    }

    /**
     * Nulls every field set in the constructor so the activity keeps no references to the detached
     * views.
     */
    @Override
    public void unbind() {
        VeriationsActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above trips on any later call.
        this.target = null;

        target.back_iv = null;
        target.add_new_var_iv = null;
        target.add_var1_iv = null;
        target.add_var2_iv = null;
        target.var1_rv = null;
        target.var2_rv = null;
        target.bottom_sheet = null;
        target.otherVer_ll = null;
        target.cancel_txt = null;
        target.select_title_txt = null;
        target.name_sp = null;
        target.veriation_sp = null;
        target.option_atxt = null;
        target.var_price_edt = null;
        target.var_stock_edt = null;
        target.var_discount_edt = null;
        target.var_sku_edt = null;
        target.min_stock_alert_edt = null;
        target.countinue_txt = null;
        target.submit_txt = null;
        target.skip_txt = null;
        target.var_img = null;
        target.variation_hint_txt = null;
        target.variation2_hint_txt = null;
        target.stock_ll = null;
    }
}
