/*
 * Fills ten view fields of ShippingActivity from a root view and clears them again in unbind. It
 * sets no listeners, because the activity wires its own clicks in setClickListener. The
 * one-argument constructor searches the window's decor view, so binding must come after
 * setContentView, as in onCreate.
 */
package com.welnonex.yespls.dashboard.ui.product;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class ShippingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeat call fail.
   */
  private ShippingActivity target;

  public ShippingActivity_ViewBinding(ShippingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShippingActivity_ViewBinding(ShippingActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when its id is missing or
    // holds another view type.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.total_weight_edt = Utils.findRequiredViewAsType(source, R.id.total_weight_edt, "field 'total_weight_edt'", EditText.class);
    target.width_edt = Utils.findRequiredViewAsType(source, R.id.width_edt, "field 'width_edt'", EditText.class);
    target.length_edt = Utils.findRequiredViewAsType(source, R.id.length_edt, "field 'length_edt'", EditText.class);
    target.height_edt = Utils.findRequiredViewAsType(source, R.id.height_edt, "field 'height_edt'", EditText.class);
    target.submit_txt = Utils.findRequiredViewAsType(source, R.id.submit_txt, "field 'submit_txt'", Button.class);
    target.shipping_rv = Utils.findRequiredViewAsType(source, R.id.shipping_rv, "field 'shipping_rv'", RecyclerView.class);
    target.save_txt = Utils.findRequiredViewAsType(source, R.id.save_txt, "field 'save_txt'", Button.class);
    target.weight_hint_txt = Utils.findRequiredViewAsType(source, R.id.weight_hint_txt, "field 'weight_hint_txt'", TextView.class);
    target.shipping_hint_txt = Utils.findRequiredViewAsType(source, R.id.shipping_hint_txt, "field 'shipping_hint_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    ShippingActivity target = this.target;
    // A second unbind stops here, leaving the cleared fields untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.total_weight_edt = null;
    target.width_edt = null;
    target.length_edt = null;
    target.height_edt = null;
    target.submit_txt = null;
    target.shipping_rv = null;
    target.save_txt = null;
    target.weight_hint_txt = null;
    target.shipping_hint_txt = null;
  }
}
