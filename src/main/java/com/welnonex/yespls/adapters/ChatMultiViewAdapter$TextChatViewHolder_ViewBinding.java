/*
 * Binds the eight view fields of a TextChatViewHolder from its row view and wires the three audio
 * views so that a click on any of them calls the holder's onViewClick. The constructor looks up
 * each view by ID and checks its type. It keeps the three clickable views in private fields so
 * that unbind can detach their listeners. Unbind nulls every holder field, then removes those
 * listeners, and may run only once per binding.
 */
package com.welnonex.yespls.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView;

public class ChatMultiViewAdapter$TextChatViewHolder_ViewBinding implements Unbinder {
  private ChatMultiViewAdapter.TextChatViewHolder target;

  /**
   * The clickable views are kept here because unbind nulls the holder's own fields before it
   * detaches the listeners.
   */
  private View view7f080259;

  private View view7f08025a;

  private View view7f080258;

  public ChatMultiViewAdapter$TextChatViewHolder_ViewBinding(
      final ChatMultiViewAdapter.TextChatViewHolder target, View source) {
    this.target = target;

    View view;
    target.seller_chat_tv = Utils.findRequiredViewAsType(source, R.id.seller_chat_tv, "field 'seller_chat_tv'", EmojiconTextView.class);
    target.seller_chat_iv = Utils.findRequiredViewAsType(source, R.id.seller_chat_iv, "field 'seller_chat_iv'", ImageView.class);
    // findRequiredView throws if the ID is absent, and castView then checks that the view is a
    // LinearLayout, so a layout without this view fails at binding time rather than at the first
    // click.
    view = Utils.findRequiredView(source, R.id.seller_audio_ll, "field 'seller_audio_ll' and method 'onViewClick'");
    target.seller_audio_ll = Utils.castView(view, R.id.seller_audio_ll, "field 'seller_audio_ll'", LinearLayout.class);
    view7f080259 = view;
    // The debouncing listener skips any click that arrives before the re-enable step, which it
    // posts after each handled click, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_audio_tv, "field 'seller_audio_tv' and method 'onViewClick'");
    target.seller_audio_tv = Utils.castView(view, R.id.seller_audio_tv, "field 'seller_audio_tv'", TextView.class);
    view7f08025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.sendby_tv = Utils.findRequiredViewAsType(source, R.id.sendby_tv, "field 'sendby_tv'", TextView.class);
    target.sendby_name_tv = Utils.findRequiredViewAsType(source, R.id.sendby_name_tv, "field 'sendby_name_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seller_audio_iv, "field 'seller_audio_iv' and method 'onViewClick'");
    target.seller_audio_iv = Utils.castView(view, R.id.seller_audio_iv, "field 'seller_audio_iv'", ImageView.class);
    view7f080258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.chat_row_ll = Utils.findRequiredViewAsType(source, R.id.chat_row_ll, "field 'chat_row_ll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatMultiViewAdapter.TextChatViewHolder target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seller_chat_tv = null;
    target.seller_chat_iv = null;
    target.seller_audio_ll = null;
    target.seller_audio_tv = null;
    target.sendby_tv = null;
    target.sendby_name_tv = null;
    target.seller_audio_iv = null;
    target.chat_row_ll = null;

    // Removing the listeners drops the anonymous listeners' references to the holder; the view
    // fields are then nulled.
    view7f080259.setOnClickListener(null);
    view7f080259 = null;
    view7f08025a.setOnClickListener(null);
    view7f08025a = null;
    view7f080258.setOnClickListener(null);
    view7f080258 = null;
  }
}
