/*
 * Wires the views of a BankChangeActivity layout to the activity's fields and sends clicks on five
 * views to its onClick method, then undoes both in unbind. The constructor looks up each view by
 * id under a source view and throws if one is absent or of the wrong type. Each clickable view is
 * also kept in a field of this object so unbind can detach its listener after the activity's
 * fields are nulled. The one-argument constructor uses the window's decor view as that source.
 * unbind works once per instance, and a second call throws.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class BankChangeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private BankChangeActivity target;

  /**
   * Each view7f… field holds one view that got a click listener, kept only so unbind can remove
   * that listener.
   */
  private View view7f0800ec;

  private View view7f0802ff;

  private View view7f0802fe;

  private View view7f0802ae;

  private View view7f080253;

  public BankChangeActivity_ViewBinding(BankChangeActivity target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BankChangeActivity_ViewBinding(final BankChangeActivity target, View source) {
    this.target = target;

    View view;
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    // The drawer image is both a field and a click target, so it is looked up once as a plain
    // View, cast to ImageView for the field, and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.drawer_iv, "field 'drawer_iv' and method 'onClick'");
    target.drawer_iv = Utils.castView(view, R.id.drawer_iv, "field 'drawer_iv'", ImageView.class);
    view7f0800ec = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread
    // re-enables clicks, so a fast double tap reaches onClick once; the clicked view is passed
    // through so one onClick can serve every clickable view here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.bank_account_edt = Utils.findRequiredViewAsType(source, R.id.bank_account_edt, "field 'bank_account_edt'", EditText.class);
    target.phone_edt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phone_edt'", EditText.class);
    target.address_edt = Utils.findRequiredViewAsType(source, R.id.address_edt, "field 'address_edt'", EditText.class);
    target.current_acc_name_edt = Utils.findRequiredViewAsType(source, R.id.current_acc_name_edt, "field 'current_acc_name_edt'", EditText.class);
    target.current_bank_name_edt = Utils.findRequiredViewAsType(source, R.id.current_bank_name_edt, "field 'current_bank_name_edt'", EditText.class);
    target.current_acc_no_edt = Utils.findRequiredViewAsType(source, R.id.current_acc_no_edt, "field 'current_acc_no_edt'", EditText.class);
    target.new_acc_name_edt = Utils.findRequiredViewAsType(source, R.id.new_acc_name_edt, "field 'new_acc_name_edt'", EditText.class);
    // The new bank name is bound as a Spinner; the current account fields and the other inputs are
    // EditTexts.
    target.new_bank_name_sp = Utils.findRequiredViewAsType(source, R.id.new_bank_name_sp, "field 'new_bank_name_sp'", Spinner.class);
    target.new_acc_no_edt = Utils.findRequiredViewAsType(source, R.id.new_acc_no_edt, "field 'new_acc_no_edt'", EditText.class);
    target.bank_details_edt = Utils.findRequiredViewAsType(source, R.id.bank_details_edt, "field 'bank_details_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.upload_bank_photo_txt, "field 'upload_bank_photo_txt' and method 'onClick'");
    target.upload_bank_photo_txt = Utils.castView(view, R.id.upload_bank_photo_txt, "field 'upload_bank_photo_txt'", TextView.class);
    view7f0802ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_bank_photo_iv, "field 'upload_bank_photo_iv' and method 'onClick'");
    target.upload_bank_photo_iv = Utils.castView(view, R.id.upload_bank_photo_iv, "field 'upload_bank_photo_iv'", ImageView.class);
    view7f0802fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_edt, "field 'submit_edt' and method 'onClick'");
    // submit_edt is cast to TextView, not EditText, so the layout only has to supply a TextView or
    // a subclass of it.
    target.submit_edt = Utils.castView(view, R.id.submit_edt, "field 'submit_edt'", TextView.class);
    view7f0802ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.status_msg_tv = Utils.findRequiredViewAsType(source, R.id.status_msg_tv, "field 'status_msg_tv'", TextView.class);
    // The bank-selection hint gets a click listener but no activity field, so the only reference
    // to it is view7f080253, which unbind uses to clear the listener.
    view = Utils.findRequiredView(source, R.id.select_bank_hint, "method 'onClick'");
    view7f080253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BankChangeActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.title_txt = null;
    target.drawer_iv = null;
    target.bank_account_edt = null;
    target.phone_edt = null;
    target.address_edt = null;
    target.current_acc_name_edt = null;
    target.current_bank_name_edt = null;
    target.current_acc_no_edt = null;
    target.new_acc_name_edt = null;
    target.new_bank_name_sp = null;
    target.new_acc_no_edt = null;
    target.bank_details_edt = null;
    target.upload_bank_photo_txt = null;
    target.upload_bank_photo_iv = null;
    target.submit_edt = null;
    target.status_msg_tv = null;

    // Listeners are cleared through the stored views because the activity's fields were already
    // nulled above; each stored view is then dropped too.
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
    view7f0802ff.setOnClickListener(null);
    view7f0802ff = null;
    view7f0802fe.setOnClickListener(null);
    view7f0802fe = null;
    view7f0802ae.setOnClickListener(null);
    view7f0802ae = null;
    view7f080253.setOnClickListener(null);
    view7f080253 = null;
  }
}
