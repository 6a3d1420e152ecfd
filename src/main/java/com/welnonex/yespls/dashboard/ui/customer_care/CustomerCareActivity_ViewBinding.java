/*
 * Binds CustomerCareActivity's back icon, title, three contact labels, message field and submit
 * label by id. Clicks on both the icon and the submit label go to the same onViewClick, which
 * tells them apart by view id. unbind clears every field and detaches both listeners, and can run
 * only once.
 */
package com.welnonex.yespls.dashboard.ui.customer_care;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class CustomerCareActivity_ViewBinding implements Unbinder {
  private CustomerCareActivity target;

  /**
   * Held with submitTxtView so unbind can remove the listeners it attached.
   */
  private View drawerIvView;

  private View submitTxtView;

  public CustomerCareActivity_ViewBinding(CustomerCareActivity target) {
    // Lookups search the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerCareActivity_ViewBinding(final CustomerCareActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent; the description names the method so the error shows why the view
    // is required.
    view = Utils.findRequiredView(source, R.id.drawer_iv, "field 'drawer_iv' and method 'onViewClick'");
    target.drawer_iv = Utils.castView(view, R.id.drawer_iv, "field 'drawer_iv'", ImageView.class);
    drawerIvView = view;
    // Passes the clicked view p0 through so onViewClick's switch can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.email_tv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'email_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.message_edt = Utils.findRequiredViewAsType(source, R.id.message_edt, "field 'message_edt'", EditText.class);
    // The same local is reused for the second clickable view after the first has been stored in
    // drawerIvView.
    view = Utils.findRequiredView(source, R.id.submit_txt, "field 'submit_txt' and method 'onViewClick'");
    target.submit_txt = Utils.castView(view, R.id.submit_txt, "field 'submit_txt'", TextView.class);
    submitTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerCareActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer_iv = null;
    target.title_txt = null;
    target.email_tv = null;
    target.phone_tv = null;
    target.address_tv = null;
    target.message_edt = null;
    target.submit_txt = null;

    // Both listeners are cleared so neither view keeps a reference to the activity after unbind.
    drawerIvView.setOnClickListener(null);
    drawerIvView = null;
    submitTxtView.setOnClickListener(null);
    submitTxtView = null;
  }
}
