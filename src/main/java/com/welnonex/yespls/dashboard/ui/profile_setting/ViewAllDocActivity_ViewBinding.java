/*
 * Connects ViewAllDocActivity's two views to its fields and sends taps on the back icon to back().
 * unbind later undoes all of this. The one-argument constructor searches the window's decor view,
 * so setContentView must already have run.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class ViewAllDocActivity_ViewBinding implements Unbinder {
  private ViewAllDocActivity target;

  private View drawerIvView;

  public ViewAllDocActivity_ViewBinding(ViewAllDocActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewAllDocActivity_ViewBinding(final ViewAllDocActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the message names both the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.drawer_iv, "field 'drawer_iv' and method 'back'");
    target.drawer_iv = Utils.castView(view, R.id.drawer_iv, "field 'drawer_iv'", ImageView.class);
    drawerIvView = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.doc_rv = Utils.findRequiredViewAsType(source, R.id.doc_rv, "field 'doc_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViewAllDocActivity target = this.target;
    // A second unbind call throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer_iv = null;
    target.doc_rv = null;

    // The listener is removed from the kept view reference, because the activity field was cleared
    // just above.
    drawerIvView.setOnClickListener(null);
    drawerIvView = null;
  }
}
