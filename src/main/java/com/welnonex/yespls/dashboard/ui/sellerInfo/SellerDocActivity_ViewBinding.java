/*
 * Looks up each view by id in the given root and casts it to the type of the SellerDocActivity
 * field it fills. Clickable views get a listener that forwards the clicked view to
 * target.onViewClicked, which must pick the action from that view. The constructor fills fields in
 * a fixed order; a missing id or a wrong type stops it partway with an exception. The clickable
 * views are also kept in private fields, so that unbind can remove their listeners after nulling
 * the activity's fields.
 */
package com.welnonex.yespls.dashboard.ui.sellerInfo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

/**
 * Binds SellerDocActivity's view fields to its layout and sends clicks on 25 views to
 * onViewClicked. unbind() clears them again and may be called only once.
 */
public class SellerDocActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first by unbind; a null here is what marks the bindings as
   * cleared.
   */
  private SellerDocActivity target;

  /**
   * Each of these keeps a view whose listener was set, so unbind can detach it. This includes the
   * help icons, which have no field on the activity.
   */
  private View viewHelpIv1;
  private View viewHelpIv;
  private View viewHelpIv6;
  private View viewHelpIv7;
  private View viewHelpIv8;
  /**
   * Image-view click targets, also stored into the activity's upload_iv fields.
   */
  private View viewUploadIv1;
  private View viewUploadIv3;
  private View viewUploadIv4;
  private View viewUploadIv5;
  private View viewUploadIv6;
  private View viewUploadIv7;
  private View viewUploadIv8;
  private View viewUploadIv9;
  private View viewCancelTxt;
  /**
   * Text-view click targets, one per upload_txt field on the activity; cancel, close, terms and
   * save follow the same pattern.
   */
  private View viewUploadTxt1;
  private View viewUploadTxt3;
  private View viewUploadTxt4;
  private View viewUploadTxt5;
  private View viewUploadTxt6;
  private View viewUploadTxt7;
  private View viewUploadTxt8;
  private View viewUploadTxt9;
  private View viewCloseIv;
  private View viewTermsPageTxt;
  private View viewSaveTxt;

  /**
   * Binding against the window's decor view finds ids anywhere in the activity's content, so
   * setContentView must already have run when this is called.
   */
  public SellerDocActivity_ViewBinding(SellerDocActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every required id below. The first absent or mistyped one throws, and any
   * fields bound before it stay set.
   */
  public SellerDocActivity_ViewBinding(final SellerDocActivity target, View source) {
    // Stored so unbind can reach the activity later. The listeners capture the final parameter
    // instead, so they keep calling the activity until unbind removes them.
    this.target = target;

    // Reused for every clickable view: each block finds the view, casts it, keeps it in its own
    // field and then attaches the listener.
    View view;
    // The description string is used only in the exception message when the id is absent, naming
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.upload_txt1, "field 'upload_txt1' and method 'onViewClicked'");
    // castView checks the found view against TextView.class and throws with the field name if the
    // layout holds another type.
    target.upload_txt1 = Utils.castView(view, R.id.upload_txt1, "field 'upload_txt1'", TextView.class);
    viewUploadTxt1 = view;
    // DebouncingOnClickListener drops further clicks on debounced views until its re-enable is
    // posted to the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves every clickable view. Its argument is the view that was clicked, so
        // it must decide the action from that view alone.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_txt3, "field 'upload_txt3' and method 'onViewClicked'");
    target.upload_txt3 = Utils.castView(view, R.id.upload_txt3, "field 'upload_txt3'", TextView.class);
    viewUploadTxt3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields such as hint_tv use findRequiredViewAsType, which finds and casts in one
    // step and installs no listener.
    target.hint_tv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hint_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_txt4, "field 'upload_txt4' and method 'onViewClicked'");
    target.upload_txt4 = Utils.castView(view, R.id.upload_txt4, "field 'upload_txt4'", TextView.class);
    viewUploadTxt4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_txt5, "field 'upload_txt5' and method 'onViewClicked'");
    target.upload_txt5 = Utils.castView(view, R.id.upload_txt5, "field 'upload_txt5'", TextView.class);
    viewUploadTxt5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers are only bound for the activity's use; nothing in this class changes their
    // visibility.
    target.doc5_ll = Utils.findRequiredViewAsType(source, R.id.doc5_ll, "field 'doc5_ll'", LinearLayout.class);
    target.doc4_ll = Utils.findRequiredViewAsType(source, R.id.doc4_ll, "field 'doc4_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.upload_txt6, "field 'upload_txt6' and method 'onViewClicked'");
    target.upload_txt6 = Utils.castView(view, R.id.upload_txt6, "field 'upload_txt6'", TextView.class);
    viewUploadTxt6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.doc6_ll = Utils.findRequiredViewAsType(source, R.id.doc6_ll, "field 'doc6_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.upload_txt7, "field 'upload_txt7' and method 'onViewClicked'");
    target.upload_txt7 = Utils.castView(view, R.id.upload_txt7, "field 'upload_txt7'", TextView.class);
    viewUploadTxt7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.doc7_ll = Utils.findRequiredViewAsType(source, R.id.doc7_ll, "field 'doc7_ll'", LinearLayout.class);
    // The two radio buttons are bound as fields only; this class routes no clicks from them to
    // onViewClicked.
    target.corporate_rb = Utils.findRequiredViewAsType(source, R.id.corporate_rb, "field 'corporate_rb'", RadioButton.class);
    target.general_rb = Utils.findRequiredViewAsType(source, R.id.general_rb, "field 'general_rb'", RadioButton.class);
    // The save button forwards through the same onViewClicked as the uploads; terms_chk is not
    // read here, so forwarding happens whatever its state.
    view = Utils.findRequiredView(source, R.id.save_txt, "field 'save_txt' and method 'onViewClicked'");
    target.save_txt = Utils.castView(view, R.id.save_txt, "field 'save_txt'", TextView.class);
    viewSaveTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.brand_ll = Utils.findRequiredViewAsType(source, R.id.brand_ll, "field 'brand_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.upload_txt8, "field 'upload_txt8' and method 'onViewClicked'");
    target.upload_txt8 = Utils.castView(view, R.id.upload_txt8, "field 'upload_txt8'", TextView.class);
    viewUploadTxt8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_txt9, "field 'upload_txt9' and method 'onViewClicked'");
    target.upload_txt9 = Utils.castView(view, R.id.upload_txt9, "field 'upload_txt9'", TextView.class);
    viewUploadTxt9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding order only decides which failure is reported first when several ids are absent.
    target.doc8_ll = Utils.findRequiredViewAsType(source, R.id.doc8_ll, "field 'doc8_ll'", LinearLayout.class);
    target.doc9_ll = Utils.findRequiredViewAsType(source, R.id.doc9_ll, "field 'doc9_ll'", LinearLayout.class);
    // Bound as a LinearLayout, so the element with this id must be one or the cast throws.
    target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.upload_iv1, "field 'upload_iv1' and method 'onViewClicked'");
    target.upload_iv1 = Utils.castView(view, R.id.upload_iv1, "field 'upload_iv1'", ImageView.class);
    viewUploadIv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_iv3, "field 'upload_iv3' and method 'onViewClicked'");
    target.upload_iv3 = Utils.castView(view, R.id.upload_iv3, "field 'upload_iv3'", ImageView.class);
    viewUploadIv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_iv4, "field 'upload_iv4' and method 'onViewClicked'");
    target.upload_iv4 = Utils.castView(view, R.id.upload_iv4, "field 'upload_iv4'", ImageView.class);
    viewUploadIv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_iv5, "field 'upload_iv5' and method 'onViewClicked'");
    target.upload_iv5 = Utils.castView(view, R.id.upload_iv5, "field 'upload_iv5'", ImageView.class);
    viewUploadIv5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_iv6, "field 'upload_iv6' and method 'onViewClicked'");
    target.upload_iv6 = Utils.castView(view, R.id.upload_iv6, "field 'upload_iv6'", ImageView.class);
    viewUploadIv6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_iv7, "field 'upload_iv7' and method 'onViewClicked'");
    target.upload_iv7 = Utils.castView(view, R.id.upload_iv7, "field 'upload_iv7'", ImageView.class);
    viewUploadIv7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // terms_chk gets no listener; of the terms views, only terms_page_txt forwards clicks.
    target.terms_chk = Utils.findRequiredViewAsType(source, R.id.terms_chk, "field 'terms_chk'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.terms_page_txt, "field 'terms_page_txt' and method 'onViewClicked'");
    target.terms_page_txt = Utils.castView(view, R.id.terms_page_txt, "field 'terms_page_txt'", TextView.class);
    viewTermsPageTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_iv8, "field 'upload_iv8' and method 'onViewClicked'");
    target.upload_iv8 = Utils.castView(view, R.id.upload_iv8, "field 'upload_iv8'", ImageView.class);
    viewUploadIv8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_iv9, "field 'upload_iv9' and method 'onViewClicked'");
    target.upload_iv9 = Utils.castView(view, R.id.upload_iv9, "field 'upload_iv9'", ImageView.class);
    viewUploadIv9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // close_iv and cancel_txt also forward to onViewClicked, so dismissing is decided there like
    // any upload.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'onViewClicked'");
    target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
    viewCloseIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_txt, "field 'cancel_txt' and method 'onViewClicked'");
    target.cancel_txt = Utils.castView(view, R.id.cancel_txt, "field 'cancel_txt'", TextView.class);
    viewCancelTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description uses the Java field name saveLl rather than the id save_ll, so an error
    // names the field to look for.
    target.saveLl = Utils.findRequiredViewAsType(source, R.id.save_ll, "field 'saveLl'", LinearLayout.class);
    // Help icons are looked up only for their clicks: the description names just the method,
    // nothing is cast and no activity field receives them.
    view = Utils.findRequiredView(source, R.id.help_iv1, "method 'onViewClicked'");
    viewHelpIv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_iv, "method 'onViewClicked'");
    viewHelpIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_iv6, "method 'onViewClicked'");
    viewHelpIv6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_iv7, "method 'onViewClicked'");
    viewHelpIv7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_iv8, "method 'onViewClicked'");
    viewHelpIv8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellerDocActivity target = this.target;
    // Reading the field into a local first lets the check and the clearing use one value; a second
    // call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so if a later step throws, the bindings still count as cleared and
    // cannot be cleared twice.
    this.target = null;

    // Fields are nulled in binding order. Any field added to the constructor needs a matching line
    // here, or the activity keeps that view after unbind.
    target.upload_txt1 = null;
    target.upload_txt3 = null;
    target.hint_tv = null;
    target.upload_txt4 = null;
    target.upload_txt5 = null;
    target.doc5_ll = null;
    target.doc4_ll = null;
    target.upload_txt6 = null;
    target.doc6_ll = null;
    target.upload_txt7 = null;
    target.doc7_ll = null;
    target.corporate_rb = null;
    target.general_rb = null;
    target.save_txt = null;
    target.brand_ll = null;
    target.upload_txt8 = null;
    target.upload_txt9 = null;
    target.doc8_ll = null;
    target.doc9_ll = null;
    target.bottom_sheet = null;
    target.upload_iv1 = null;
    target.upload_iv3 = null;
    target.upload_iv4 = null;
    target.upload_iv5 = null;
    target.upload_iv6 = null;
    target.upload_iv7 = null;
    target.terms_chk = null;
    target.terms_page_txt = null;
    target.upload_iv8 = null;
    target.upload_iv9 = null;
    target.close_iv = null;
    target.cancel_txt = null;
    target.saveLl = null;

    // Listeners are removed through the stored views, not through the activity fields. That way
    // the help icons, which have no activity field, are detached too, and the fields nulled above
    // are never read.
    viewHelpIv1.setOnClickListener(null);
    // Dropping the reference after detaching lets the view be collected along with its layout.
    viewHelpIv1 = null;
    viewHelpIv.setOnClickListener(null);
    viewHelpIv = null;
    viewHelpIv6.setOnClickListener(null);
    viewHelpIv6 = null;
    viewHelpIv7.setOnClickListener(null);
    viewHelpIv7 = null;
    viewHelpIv8.setOnClickListener(null);
    viewHelpIv8 = null;
    viewUploadIv1.setOnClickListener(null);
    viewUploadIv1 = null;
    viewUploadIv3.setOnClickListener(null);
    viewUploadIv3 = null;
    viewUploadIv4.setOnClickListener(null);
    viewUploadIv4 = null;
    viewUploadIv5.setOnClickListener(null);
    viewUploadIv5 = null;
    viewUploadIv6.setOnClickListener(null);
    viewUploadIv6 = null;
    viewUploadIv7.setOnClickListener(null);
    viewUploadIv7 = null;
    viewUploadIv8.setOnClickListener(null);
    viewUploadIv8 = null;
    viewUploadIv9.setOnClickListener(null);
    viewUploadIv9 = null;
    viewCancelTxt.setOnClickListener(null);
    viewCancelTxt = null;
    viewUploadTxt1.setOnClickListener(null);
    viewUploadTxt1 = null;
    viewUploadTxt3.setOnClickListener(null);
    viewUploadTxt3 = null;
    viewUploadTxt4.setOnClickListener(null);
    viewUploadTxt4 = null;
    viewUploadTxt5.setOnClickListener(null);
    viewUploadTxt5 = null;
    viewUploadTxt6.setOnClickListener(null);
    viewUploadTxt6 = null;
    viewUploadTxt7.setOnClickListener(null);
    viewUploadTxt7 = null;
    viewUploadTxt8.setOnClickListener(null);
    viewUploadTxt8 = null;
    viewUploadTxt9.setOnClickListener(null);
    viewUploadTxt9 = null;
    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
    viewTermsPageTxt.setOnClickListener(null);
    viewTermsPageTxt = null;
    viewSaveTxt.setOnClickListener(null);
    viewSaveTxt = null;
  }
}
