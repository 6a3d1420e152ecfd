/*
 * Binds ChangePasswordActivity's three password fields, submit label and root view by id, routes
 * submit clicks to onViewClicked, and undoes both in unbind.
 */
package com.welnonex.yespls.dashboard.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View submitTxtView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    target.old_pass_edt = Utils.findRequiredViewAsType(source, R.id.old_pass_edt, "field 'old_pass_edt'", EditText.class);
    target.newpassword_edt = Utils.findRequiredViewAsType(source, R.id.newpassword_edt, "field 'newpassword_edt'", EditText.class);
    target.cpassword_edt = Utils.findRequiredViewAsType(source, R.id.cpassword_edt, "field 'cpassword_edt'", EditText.class);
    View view;
    // The description names both the field and the method so a missing id reports both in the
    // failure message.
    view = Utils.findRequiredView(source, R.id.submit_txt, "field 'submit_txt' and method 'onViewClicked'");
    target.submit_txt = Utils.castView(view, R.id.submit_txt, "field 'submit_txt'", TextView.class);
    submitTxtView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.old_pass_edt = null;
    target.newpassword_edt = null;
    target.cpassword_edt = null;
    target.submit_txt = null;
    target.root = null;

    // Removing the listener stops the view from keeping a reference to the activity after unbind.
    submitTxtView.setOnClickListener(null);
    submitTxtView = null;
  }
}
