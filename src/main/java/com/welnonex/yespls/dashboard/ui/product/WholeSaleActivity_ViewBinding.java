/*
 * Connects each view field of WholeSaleActivity to its view in the layout and later clears those
 * fields. The one-argument constructor searches the activity's decor view, the two-argument one
 * does the lookups, and unbind drops every reference, so it can run only once per instance.
 */
package com.welnonex.yespls.dashboard.ui.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class WholeSaleActivity_ViewBinding implements Unbinder {
  private WholeSaleActivity target;

  @UiThread
  public WholeSaleActivity_ViewBinding(WholeSaleActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeSaleActivity_ViewBinding(WholeSaleActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, with the quoted
    // field name in the error, instead of leaving a null field.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.wholesale_iv = Utils.findRequiredViewAsType(source, R.id.wholesale_iv, "field 'wholesale_iv'", ImageView.class);
    target.wholesale_rv = Utils.findRequiredViewAsType(source, R.id.wholesale_rv, "field 'wholesale_rv'", RecyclerView.class);
    target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", LinearLayout.class);
    target.cancel_txt = Utils.findRequiredViewAsType(source, R.id.cancel_txt, "field 'cancel_txt'", TextView.class);
    target.select_title_txt = Utils.findRequiredViewAsType(source, R.id.select_title_txt, "field 'select_title_txt'", TextView.class);
    target.price_tier_edt = Utils.findRequiredViewAsType(source, R.id.price_tier_edt, "field 'price_tier_edt'", EditText.class);
    target.min_edt = Utils.findRequiredViewAsType(source, R.id.min_edt, "field 'min_edt'", EditText.class);
    target.max_edt = Utils.findRequiredViewAsType(source, R.id.max_edt, "field 'max_edt'", EditText.class);
    target.unit_price_edt = Utils.findRequiredViewAsType(source, R.id.unit_price_edt, "field 'unit_price_edt'", EditText.class);
    target.countinue_txt = Utils.findRequiredViewAsType(source, R.id.countinue_txt, "field 'countinue_txt'", TextView.class);
    target.submit_txt = Utils.findRequiredViewAsType(source, R.id.submit_txt, "field 'submit_txt'", TextView.class);
    target.wholesale_hint_txt = Utils.findRequiredViewAsType(source, R.id.wholesale_hint_txt, "field 'wholesale_hint_txt'", TextView.class);
    target.skip_txt = Utils.findRequiredViewAsType(source, R.id.skip_txt, "field 'skip_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeSaleActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields, so this binding holds no reference to the activity
    // afterwards.
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.back_iv = null;
    target.wholesale_iv = null;
    target.wholesale_rv = null;
    target.bottom_sheet = null;
    target.cancel_txt = null;
    target.select_title_txt = null;
    target.price_tier_edt = null;
    target.min_edt = null;
    target.max_edt = null;
    target.unit_price_edt = null;
    target.countinue_txt = null;
    target.submit_txt = null;
    target.wholesale_hint_txt = null;
    target.skip_txt = null;
  }
}
