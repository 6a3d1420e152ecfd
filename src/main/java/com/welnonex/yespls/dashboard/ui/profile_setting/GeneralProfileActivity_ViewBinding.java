/*
 * Assigns the back image, title, tab layout and CustomViewPager of a GeneralProfileActivity from
 * its view tree, throwing on a missing or wrongly typed view, and nulls those fields again in
 * unbind. The tabLayout field is bound to the id tabs. No click listeners are attached here, so
 * the activity handles clicks itself.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;
import com.welnonex.yespls.utils.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class GeneralProfileActivity_ViewBinding implements Unbinder {
  private GeneralProfileActivity target;

  public GeneralProfileActivity_ViewBinding(GeneralProfileActivity target) {
    // Searching from the window's decor view covers the whole window, so the content view must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GeneralProfileActivity_ViewBinding(GeneralProfileActivity target, View source) {
    this.target = target;

    target.drawer_iv = Utils.findRequiredViewAsType(source, R.id.drawer_iv, "field 'drawer_iv'", ImageView.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    // target is read and cleared before the fields are nulled, so a second unbind throws instead
    // of running again.
    GeneralProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer_iv = null;
    target.title_txt = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
