/*
 * Binds EnterMobileActivity's annotated fields to views found by id under a source view, which is
 * the decor view by default. It also attaches click listeners to process_txt and signin_txt that
 * forward to onViewClicked. unbind reverses this by clearing the fields and the listeners, and it
 * may be called only once.
 */
package com.welnonex.yespls.startup;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class EnterMobileActivity_ViewBinding implements Unbinder {
  private EnterMobileActivity target;

  /**
   * Kept so that unbind can detach the process_txt listener; view7f08027c plays the same role for
   * signin_txt.
   */
  private View view7f0801e9;

  private View view7f08027c;

  @UiThread
  public EnterMobileActivity_ViewBinding(EnterMobileActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterMobileActivity_ViewBinding(final EnterMobileActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type.
    target.country_sp = Utils.findRequiredViewAsType(source, R.id.country_sp, "field 'country_sp'", Spinner.class);
    target.phone_edt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phone_edt'", EditText.class);
    // process_txt is first found without a type because the same view is both stored in a field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.process_txt, "field 'process_txt' and method 'onViewClicked'");
    target.process_txt = Utils.castView(view, R.id.process_txt, "field 'process_txt'", TextView.class);
    view7f0801e9 = view;
    // The debouncing listener ignores clicks that follow another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_txt, "field 'signin_txt' and method 'onViewClicked'");
    target.signin_txt = Utils.castView(view, R.id.signin_txt, "field 'signin_txt'", TextView.class);
    view7f08027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.mobileInputLl = Utils.findRequiredViewAsType(source, R.id.mobile_input_ll, "field 'mobileInputLl'", LinearLayout.class);
    target.country_code_txt = Utils.findRequiredViewAsType(source, R.id.country_code_txt, "field 'country_code_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterMobileActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.country_sp = null;
    target.phone_edt = null;
    target.process_txt = null;
    target.signin_txt = null;
    target.title_txt = null;
    target.mobileInputLl = null;
    target.country_code_txt = null;

    // The listeners are removed so the views no longer hold the anonymous listeners that capture
    // the activity.
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
    view7f08027c.setOnClickListener(null);
    view7f08027c = null;
  }
}
