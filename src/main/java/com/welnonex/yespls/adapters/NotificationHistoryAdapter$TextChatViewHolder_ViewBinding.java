/*
 * Binds a NotificationHistoryAdapter.TextChatViewHolder to its two text views by id and releases
 * them in unbind, which throws if called a second time.
 */
package com.welnonex.yespls.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class NotificationHistoryAdapter$TextChatViewHolder_ViewBinding implements Unbinder {
  private NotificationHistoryAdapter.TextChatViewHolder target;

  public NotificationHistoryAdapter$TextChatViewHolder_ViewBinding(
      NotificationHistoryAdapter.TextChatViewHolder target, View source) {
    this.target = target;

    // Throws at once if the row layout lacks either id or holds a view of another type.
    target.notification_tv = Utils.findRequiredViewAsType(source, R.id.notification_tv, "field 'notification_tv'", TextView.class);
    target.notification_time_tv = Utils.findRequiredViewAsType(source, R.id.notification_time_tv, "field 'notification_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationHistoryAdapter.TextChatViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call hits the check above.
    this.target = null;

    target.notification_tv = null;
    target.notification_time_tv = null;
  }
}
