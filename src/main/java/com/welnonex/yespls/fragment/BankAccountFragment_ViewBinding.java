/*
 * Wires the views of a BankAccountFragment's layout into that fragment's fields, and later clears
 * them. The constructor looks up each id in the given root view and writes the typed result
 * straight into the fragment, so those fields can be used only after this object is built. unbind
 * drops the fragment reference and every view field, and it may run only once.
 */
package com.welnonex.yespls.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class BankAccountFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment. Setting it to null on unbind marks this binding as
   * spent.
   */
  private BankAccountFragment target;

  public BankAccountFragment_ViewBinding(BankAccountFragment target, View source) {
    this.target = target;

    // Each lookup searches the source tree for the id. It throws, naming the quoted field, if the
    // view is absent or of another class, so every one of these ids must exist in the inflated
    // layout.
    target.acccount_name_edt = Utils.findRequiredViewAsType(source, R.id.acccount_name_edt, "field 'acccount_name_edt'", EditText.class);
    target.acccount_no_edt = Utils.findRequiredViewAsType(source, R.id.acccount_no_edt, "field 'acccount_no_edt'", EditText.class);
    target.bank_name_txt = Utils.findRequiredViewAsType(source, R.id.bank_name_txt, "field 'bank_name_txt'", TextView.class);
    target.bank_info_doc = Utils.findRequiredViewAsType(source, R.id.bank_info_doc, "field 'bank_info_doc'", TextView.class);
    target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", LinearLayout.class);
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    target.select_title_txt = Utils.findRequiredViewAsType(source, R.id.select_title_txt, "field 'select_title_txt'", TextView.class);
    target.cancel_txt = Utils.findRequiredViewAsType(source, R.id.cancel_txt, "field 'cancel_txt'", TextView.class);
    target.submit_txt = Utils.findRequiredViewAsType(source, R.id.submit_txt, "field 'submit_txt'", TextView.class);
    target.change_txt = Utils.findRequiredViewAsType(source, R.id.change_txt, "field 'change_txt'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.download_img = Utils.findRequiredViewAsType(source, R.id.download_img, "field 'download_img'", ImageView.class);
    target.change_cv = Utils.findRequiredViewAsType(source, R.id.change_cv, "field 'change_cv'", CardView.class);
  }

  @Override
  public void unbind() {
    BankAccountFragment target = this.target;
    // A second call finds the reference already null and throws, so unbind must be called at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, so any later use of them by the
    // fragment must expect that.
    target.acccount_name_edt = null;
    target.acccount_no_edt = null;
    target.bank_name_txt = null;
    target.bank_info_doc = null;
    target.bottom_sheet = null;
    target.search_edt = null;
    target.select_title_txt = null;
    target.cancel_txt = null;
    target.submit_txt = null;
    target.change_txt = null;
    target.recyclerview = null;
    target.download_img = null;
    target.change_cv = null;
  }
}
