/*
 * Binds a TermsChatViewHolder's terms_tv to the terms_tv view found in the row's source view and
 * clears it again on unbind; the constructor throws if that view is missing or is not a TextView.
 */
package com.welnonex.yespls.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class ChatMultiViewAdapter$TermsChatViewHolder_ViewBinding implements Unbinder {
  private ChatMultiViewAdapter.TermsChatViewHolder target;

  public ChatMultiViewAdapter$TermsChatViewHolder_ViewBinding(ChatMultiViewAdapter.TermsChatViewHolder target,
      View source) {
    this.target = target;

    target.terms_tv = Utils.findRequiredViewAsType(source, R.id.terms_tv, "field 'terms_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatMultiViewAdapter.TermsChatViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.terms_tv = null;
  }
}
