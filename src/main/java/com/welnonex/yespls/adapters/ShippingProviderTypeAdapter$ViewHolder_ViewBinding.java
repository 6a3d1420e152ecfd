/*
 * Connects the seven views of a shipping provider row to the fields of
 * ShippingProviderTypeAdapter.ViewHolder, and later disconnects them. The constructor finds each
 * view by id in the row and casts it to the type of its field. unbind first clears the stored
 * target and then sets every field to null, so a second call throws.
 */
package com.welnonex.yespls.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class ShippingProviderTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShippingProviderTypeAdapter.ViewHolder target;

  public ShippingProviderTypeAdapter$ViewHolder_ViewBinding(ShippingProviderTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an error that quotes the field name when the id is
    // missing from the row or the view has another type, so a layout mismatch shows up at binding
    // time and not as a later null.
    target.service_name_txt = Utils.findRequiredViewAsType(source, R.id.service_name_txt, "field 'service_name_txt'", TextView.class);
    target.default_iv = Utils.findRequiredViewAsType(source, R.id.default_iv, "field 'default_iv'", ImageView.class);
    target.enabled_iv = Utils.findRequiredViewAsType(source, R.id.enabled_iv, "field 'enabled_iv'", ImageView.class);
    target.cod_iv = Utils.findRequiredViewAsType(source, R.id.cod_iv, "field 'cod_iv'", ImageView.class);
    target.eco_iv = Utils.findRequiredViewAsType(source, R.id.eco_iv, "field 'eco_iv'", ImageView.class);
    target.stand_iv = Utils.findRequiredViewAsType(source, R.id.stand_iv, "field 'stand_iv'", ImageView.class);
    target.exp_iv = Utils.findRequiredViewAsType(source, R.id.exp_iv, "field 'exp_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShippingProviderTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service_name_txt = null;
    target.default_iv = null;
    target.enabled_iv = null;
    target.cod_iv = null;
    target.eco_iv = null;
    target.stand_iv = null;
    target.exp_iv = null;
  }
}
