/*
 * Connects the view fields of SellerAccountFragment to the views in a given root, looked up by id,
 * and clears them again on unbind. The constructor looks up ten ids; findRequiredViewAsType fails
 * if a view is missing or has another type. unbind works once only.
 */
package com.welnonex.yespls.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class SellerAccountFragment_ViewBinding implements Unbinder {
  private SellerAccountFragment target;

  /**
   * Keeps the target so unbind can later clear the same fragment's fields.
   */
  public SellerAccountFragment_ViewBinding(SellerAccountFragment target, View source) {
    this.target = target;

    target.seller_id_edt = Utils.findRequiredViewAsType(source, R.id.seller_id_edt, "field 'seller_id_edt'", EditText.class);
    target.fullname_edt = Utils.findRequiredViewAsType(source, R.id.fullname_edt, "field 'fullname_edt'", EditText.class);
    target.email_edt = Utils.findRequiredViewAsType(source, R.id.email_edt, "field 'email_edt'", EditText.class);
    target.shopname_eng_edt = Utils.findRequiredViewAsType(source, R.id.shopname_eng_edt, "field 'shopname_eng_edt'", EditText.class);
    target.shopname_loa_edt = Utils.findRequiredViewAsType(source, R.id.shopname_loa_edt, "field 'shopname_loa_edt'", EditText.class);
    target.holiday_rb = Utils.findRequiredViewAsType(source, R.id.holiday_rb, "field 'holiday_rb'", CheckBox.class);
    target.holiday_period_ll = Utils.findRequiredViewAsType(source, R.id.holiday_period_ll, "field 'holiday_period_ll'", LinearLayout.class);
    target.holiday_mode_period_txt = Utils.findRequiredViewAsType(source, R.id.holiday_mode_period_txt, "field 'holiday_mode_period_txt'", TextView.class);
    target.submit_txt = Utils.findRequiredViewAsType(source, R.id.submit_txt, "field 'submit_txt'", TextView.class);
    target.view_doc_txt = Utils.findRequiredViewAsType(source, R.id.view_doc_txt, "field 'view_doc_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    SellerAccountFragment target = this.target;
    // target was set to null by an earlier unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seller_id_edt = null;
    target.fullname_edt = null;
    target.email_edt = null;
    target.shopname_eng_edt = null;
    target.shopname_loa_edt = null;
    target.holiday_rb = null;
    target.holiday_period_ll = null;
    target.holiday_mode_period_txt = null;
    target.submit_txt = null;
    target.view_doc_txt = null;
  }
}
