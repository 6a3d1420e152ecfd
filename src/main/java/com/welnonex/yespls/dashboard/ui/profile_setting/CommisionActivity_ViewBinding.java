/*
 * Binds the back image and the commission RecyclerView of a CommisionActivity to its fields and
 * sends debounced clicks on the back image to back(). The back image is also kept in view7f0800ec
 * so unbind can remove its listener. unbind clears the target first, so calling it twice throws.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class CommisionActivity_ViewBinding implements Unbinder {
  private CommisionActivity target;

  private View view7f0800ec;

  public CommisionActivity_ViewBinding(CommisionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommisionActivity_ViewBinding(final CommisionActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the drawer_iv field and the click listener, so both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.drawer_iv, "field 'drawer_iv' and method 'back'");
    target.drawer_iv = Utils.castView(view, R.id.drawer_iv, "field 'drawer_iv'", ImageView.class);
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    target.commision_rv = Utils.findRequiredViewAsType(source, R.id.commision_rv, "field 'commision_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommisionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer_iv = null;
    target.commision_rv = null;

    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
  }
}
