/*
 * Connects each view field of LoginActivity to the view with the matching id under a root view,
 * and clears those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as the root and hands off to the two-argument form, which does the lookups. Each
 * lookup fails if the id is missing or the view has the wrong type. unbind nulls every field and
 * the stored target, so a second call throws.
 */
package com.welnonex.yespls.startup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The window's decor view covers the whole content view set in onCreate, so every bound id can
   * be found under it.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the lookup fails.
    target.country_sp = Utils.findRequiredViewAsType(source, R.id.country_sp, "field 'country_sp'", Spinner.class);
    target.phone_edt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phone_edt'", EditText.class);
    target.email_edt = Utils.findRequiredViewAsType(source, R.id.email_edt, "field 'email_edt'", EditText.class);
    target.password_edt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'password_edt'", EditText.class);
    target.login_ll = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'login_ll'", LinearLayout.class);
    target.signup_txt = Utils.findRequiredViewAsType(source, R.id.signup_txt, "field 'signup_txt'", TextView.class);
    target.forgot_txt = Utils.findRequiredViewAsType(source, R.id.forgot_txt, "field 'forgot_txt'", TextView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tvFirst, "field 'tvFirst'", TextView.class);
    // vFirst and vSecond are plain View fields, so they are looked up without a type check.
    target.vFirst = Utils.findRequiredView(source, R.id.vFirst, "field 'vFirst'");
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
    target.vSecond = Utils.findRequiredView(source, R.id.vSecond, "field 'vSecond'");
    target.mobileInputLl = Utils.findRequiredViewAsType(source, R.id.mobile_input_ll, "field 'mobileInputLl'", LinearLayout.class);
    target.email_input_ll = Utils.findRequiredViewAsType(source, R.id.email_input_ll, "field 'email_input_ll'", LinearLayout.class);
    target.country_code_txt = Utils.findRequiredViewAsType(source, R.id.country_code_txt, "field 'country_code_txt'", TextView.class);
    target.phone_hint_iv = Utils.findRequiredViewAsType(source, R.id.phone_hint_iv, "field 'phone_hint_iv'", ImageView.class);
    target.email_hint_iv = Utils.findRequiredViewAsType(source, R.id.email_hint_iv, "field 'email_hint_iv'", ImageView.class);
    target.pass_hint_iv = Utils.findRequiredViewAsType(source, R.id.pass_hint_iv, "field 'pass_hint_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran; the target is cleared before the fields so a
    // repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.country_sp = null;
    target.phone_edt = null;
    target.email_edt = null;
    target.password_edt = null;
    target.login_ll = null;
    target.signup_txt = null;
    target.forgot_txt = null;
    target.tvFirst = null;
    target.vFirst = null;
    target.tvSecond = null;
    target.vSecond = null;
    target.mobileInputLl = null;
    target.email_input_ll = null;
    target.country_code_txt = null;
    target.phone_hint_iv = null;
    target.email_hint_iv = null;
    target.pass_hint_iv = null;
  }
}
