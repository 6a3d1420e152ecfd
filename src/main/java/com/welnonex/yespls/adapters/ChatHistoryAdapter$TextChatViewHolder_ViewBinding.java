/*
 * Binds the five @BindView fields of ChatHistoryAdapter.TextChatViewHolder. The constructor looks
 * up each id in the row view and casts it to the field's type, and unbind() sets the fields back
 * to null. ButterKnife.bind, called in the holder's constructor, finds this class by its name.
 */
package com.welnonex.yespls.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

import de.hdodenhof.circleimageview.CircleImageView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView;

public class ChatHistoryAdapter$TextChatViewHolder_ViewBinding implements Unbinder {
  private ChatHistoryAdapter.TextChatViewHolder target;

  public ChatHistoryAdapter$TextChatViewHolder_ViewBinding(
      ChatHistoryAdapter.TextChatViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // row layout must contain all five views.
    target.product_name_tv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'product_name_tv'", EmojiconTextView.class);
    target.sendby_tv = Utils.findRequiredViewAsType(source, R.id.sendby_tv, "field 'sendby_tv'", EmojiconTextView.class);
    target.chat_history_cv = Utils.findRequiredViewAsType(source, R.id.chat_history_cv, "field 'chat_history_cv'", CardView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.countText, "field 'countText'", TextView.class);
    target.shop_img = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shop_img'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    ChatHistoryAdapter.TextChatViewHolder target = this.target;
    // A second unbind() throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.product_name_tv = null;
    target.sendby_tv = null;
    target.chat_history_cv = null;
    target.countText = null;
    target.shop_img = null;
  }
}
