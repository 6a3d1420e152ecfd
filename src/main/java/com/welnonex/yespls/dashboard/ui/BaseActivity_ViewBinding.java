/*
 * Binds BaseActivity's notification row, bottom navigation, drawer, drawer icon, navigation view,
 * expandable list and notification count to views looked up by id, and clears those fields again
 * in unbind. The constructor does every lookup at once, so each id must already be in the inflated
 * layout, and unbind can run only once per binding.
 */
package com.welnonex.yespls.dashboard.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // With no source view given, lookups search the window's decor view, so setContentView must
    // have run before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type. Note that
    // nav_view fills navigation while nav_view2 fills headerView.
    target.ll_notification = Utils.findRequiredViewAsType(source, R.id.ll_notification, "field 'll_notification'", LinearLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigation'", BottomNavigationView.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.drawer_iv = Utils.findRequiredViewAsType(source, R.id.drawer_iv, "field 'drawer_iv'", ImageView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.nav_view2, "field 'headerView'", NavigationView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.tvNotifCount = Utils.findRequiredViewAsType(source, R.id.tvNotifCount, "field 'tvNotifCount'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A null target marks a binding that was already unbound, so a second call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_notification = null;
    target.navigation = null;
    target.drawer_layout = null;
    target.drawer_iv = null;
    target.headerView = null;
    target.expandableListView = null;
    target.tvNotifCount = null;
  }
}
