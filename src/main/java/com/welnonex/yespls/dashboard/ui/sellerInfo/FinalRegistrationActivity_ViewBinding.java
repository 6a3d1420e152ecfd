/*
 * Finds FinalRegistrationActivity's four views by id and assigns them to its fields, then clears
 * those fields again in unbind. It attaches no listeners, because the activity sets its own click
 * handling in onCreate.
 */
package com.welnonex.yespls.dashboard.ui.sellerInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class FinalRegistrationActivity_ViewBinding implements Unbinder {
  private FinalRegistrationActivity target;

  public FinalRegistrationActivity_ViewBinding(FinalRegistrationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FinalRegistrationActivity_ViewBinding(FinalRegistrationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.add_prod_txt = Utils.findRequiredViewAsType(source, R.id.add_prod_txt, "field 'add_prod_txt'", TextView.class);
    target.home_txt = Utils.findRequiredViewAsType(source, R.id.home_txt, "field 'home_txt'", TextView.class);
    target.drawer_iv = Utils.findRequiredViewAsType(source, R.id.drawer_iv, "field 'drawer_iv'", ImageView.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    FinalRegistrationActivity target = this.target;
    // Calling unbind twice throws rather than nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_prod_txt = null;
    target.home_txt = null;
    target.drawer_iv = null;
    target.title_txt = null;
  }
}
