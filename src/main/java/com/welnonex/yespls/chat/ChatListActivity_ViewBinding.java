/*
 * Looks up ChatListActivity's drawer_iv, titleTxt and chat_history_rv under a root view and sends
 * drawer_iv clicks to onViewClick through a debouncing listener; unbind clears the fields and that
 * listener once, and throws if called again.
 */
package com.welnonex.yespls.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class ChatListActivity_ViewBinding implements Unbinder {
  private ChatListActivity target;

  /**
   * Holds drawer_iv so unbind can detach its listener.
   */
  private View view7f0800ec;

  public ChatListActivity_ViewBinding(ChatListActivity target) {
    // The decor view is the search root, so setContentView must run first, as ChatListActivity
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ChatListActivity_ViewBinding(final ChatListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.drawer_iv, "field 'drawer_iv' and method 'onViewClick'");
    target.drawer_iv = Utils.castView(view, R.id.drawer_iv, "field 'drawer_iv'", ImageView.class);
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.chat_history_rv = Utils.findRequiredViewAsType(source, R.id.chat_history_rv, "field 'chat_history_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatListActivity target = this.target;
    // A repeated unbind throws here instead of dereferencing the nulled view field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer_iv = null;
    target.titleTxt = null;
    target.chat_history_rv = null;

    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
  }
}
