/*
 * Binds NotificationsListActivity's views in the ButterKnife pattern. The constructor looks up
 * each required view by id under the source view, which defaults to the window's decor view, and
 * stores it in the activity's fields. It routes back-button clicks to onViewClick. unbind clears
 * those fields and the click listener, and it can run only once.
 */
package com.welnonex.yespls.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class NotificationsListActivity_ViewBinding implements Unbinder {
  private NotificationsListActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View drawerIvClickable;

  public NotificationsListActivity_ViewBinding(NotificationsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationsListActivity_ViewBinding(final NotificationsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this id. The text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.drawer_iv, "field 'drawer_iv' and method 'onViewClick'");
    target.drawer_iv = Utils.castView(view, R.id.drawer_iv, "field 'drawer_iv'", ImageView.class);
    drawerIvClickable = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap
    // calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.notification_history_rv = Utils.findRequiredViewAsType(source, R.id.notification_history_rv, "field 'notification_history_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationsListActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer_iv = null;
    target.titleTxt = null;
    target.notification_history_rv = null;

    drawerIvClickable.setOnClickListener(null);
    drawerIvClickable = null;
  }
}
