/*
 * Looks up ChatActivity's views under a root view, stores them in the activity's fields, and sends
 * clicks on eight views to target.onViewClick through debouncing listeners. Each lookup uses
 * ButterKnife's Utils, which fails with an exception naming the described field or method when an
 * id is absent or has the wrong type. Each clickable view is also kept in a private field so that
 * unbind can detach its listener. Construct once, then call unbind at most once: a second call
 * throws IllegalStateException.
 */
package com.welnonex.yespls.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.safety.audio_recorder.AudioRecordButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Each of the eight View fields from here down holds a view that got a click listener, so unbind
   * can remove it; all are set in the constructor and nulled in unbind.
   */
  private View view7f080264;

  private View view7f080061;

  private View view7f0800d0;

  private View view7f08007f;

  private View view7f0801db;

  private View view7f0801d0;

  private View view7f0801cf;

  private View view7f080065;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or every required lookup fails.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and cast in one step; an id that is absent from source, or a view of
    // the wrong class, stops binding with an exception.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.emojiconEditText = Utils.findRequiredViewAsType(source, R.id.emojicon_edit_text, "field 'emojiconEditText'", EmojiconEditText.class);
    target.emoji_iv = Utils.findRequiredViewAsType(source, R.id.emoji_iv, "field 'emoji_iv'", ImageButton.class);
    // The view is found once and reused for both the field and the listener, which is why the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.send_iv, "field 'send_iv' and method 'onViewClick'");
    target.send_iv = Utils.castView(view, R.id.send_iv, "field 'send_iv'", ImageView.class);
    view7f080264 = view;
    // The debouncing listener collapses rapid repeated taps, so onViewClick is not run twice back
    // to back for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into the same onViewClick, which must tell them apart by
        // the clicked view's id.
        target.onViewClick(p0);
      }
    });
    target.seller_iv = Utils.findRequiredViewAsType(source, R.id.seller_iv, "field 'seller_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.attachment_iv, "field 'attachment_iv' and method 'onViewClick'");
    target.attachment_iv = Utils.castView(view, R.id.attachment_iv, "field 'attachment_iv'", ImageView.class);
    view7f080061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.attachment_ll = Utils.findRequiredViewAsType(source, R.id.attachment_ll, "field 'attachment_ll'", LinearLayout.class);
    target.mAudioRecordButton = Utils.findRequiredViewAsType(source, R.id.audio_record_button, "field 'mAudioRecordButton'", AudioRecordButton.class);
    target.chat_rv = Utils.findRequiredViewAsType(source, R.id.chat_rv, "field 'chat_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'delete_iv' and method 'onViewClick'");
    target.delete_iv = Utils.castView(view, R.id.delete_iv, "field 'delete_iv'", ImageView.class);
    view7f0800d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.buyer_name_tv = Utils.findRequiredViewAsType(source, R.id.buyer_name_tv, "field 'buyer_name_tv'", TextView.class);
    // camera_iv has no field on the activity; it is looked up only to attach the handler, so the
    // private field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.camera_iv, "method 'onViewClick'");
    view7f08007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_iv, "method 'onViewClick'");
    view7f0801db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Both pdf_ll and pdf_iv get the same handler, so a tap on either reaches onViewClick with its
    // own id.
    view = Utils.findRequiredView(source, R.id.pdf_ll, "method 'onViewClick'");
    view7f0801d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pdf_iv, "method 'onViewClick'");
    view7f0801cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClick'");
    view7f080065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind finds target already null and throws here, before any of the view fields,
    // which are null by then, are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these view fields gets null rather than views from the
    // old layout.
    target.rootView = null;
    target.emojiconEditText = null;
    target.emoji_iv = null;
    target.send_iv = null;
    target.seller_iv = null;
    target.attachment_iv = null;
    target.attachment_ll = null;
    target.mAudioRecordButton = null;
    target.chat_rv = null;
    target.delete_iv = null;
    target.buyer_name_tv = null;

    // Each listener is removed before its field is nulled; reversing a pair would call
    // setOnClickListener on null.
    view7f080264.setOnClickListener(null);
    view7f080264 = null;
    view7f080061.setOnClickListener(null);
    view7f080061 = null;
    view7f0800d0.setOnClickListener(null);
    view7f0800d0 = null;
    view7f08007f.setOnClickListener(null);
    view7f08007f = null;
    view7f0801db.setOnClickListener(null);
    view7f0801db = null;
    view7f0801d0.setOnClickListener(null);
    view7f0801d0 = null;
    view7f0801cf.setOnClickListener(null);
    view7f0801cf = null;
    view7f080065.setOnClickListener(null);
    view7f080065 = null;
  }
}
