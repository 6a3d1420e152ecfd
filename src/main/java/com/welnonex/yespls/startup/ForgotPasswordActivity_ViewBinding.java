/*
 * Looks up ForgotPasswordActivity's six annotated views by id under a source view and stores them
 * in its fields; unbind clears them again. No click listeners are set here, because the activity
 * registers its own in setClickListener.
 */
package com.welnonex.yespls.startup;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.welnonex.yespls.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup fail with an exception naming the
    // field. The layout must therefore contain all six views with matching types.
    target.otpPinView = Utils.findRequiredViewAsType(source, R.id.otpPinView, "field 'otpPinView'", PinView.class);
    target.resend_txt = Utils.findRequiredViewAsType(source, R.id.resend_txt, "field 'resend_txt'", TextView.class);
    target.newpassword_edt = Utils.findRequiredViewAsType(source, R.id.newpassword_edt, "field 'newpassword_edt'", EditText.class);
    target.cpassword_edt = Utils.findRequiredViewAsType(source, R.id.cpassword_edt, "field 'cpassword_edt'", EditText.class);
    target.submit_ll = Utils.findRequiredViewAsType(source, R.id.submit_ll, "field 'submit_ll'", LinearLayout.class);
    // root is cast to TextView, so the view with the root id in the layout must be a TextView.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpPinView = null;
    target.resend_txt = null;
    target.newpassword_edt = null;
    target.cpassword_edt = null;
    target.submit_ll = null;
    target.root = null;
  }
}
