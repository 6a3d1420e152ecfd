/*
 * Connects the views of the product-details screen to its activity. It fills the title and
 * back-arrow fields and sends taps on the six clickable views to onClick. It keeps each clicked
 * view so that unbind can remove the listeners and clear the fields.
 */
package com.welnonex.yespls.dashboard.ui.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class AddProductDetailsActivity_ViewBinding implements Unbinder {
  private AddProductDetailsActivity target;

  private View view7f0800ec;

  private View view7f080325;

  private View view7f08033a;

  private View view7f080051;

  private View view7f080271;

  private View view7f0802b0;

  /**
   * For an activity, the root to search is the window's decor view.
   */
  public AddProductDetailsActivity_ViewBinding(AddProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout without one of these ids fails here, when the binding is
   * created.
   */
  public AddProductDetailsActivity_ViewBinding(final AddProductDetailsActivity target, View source
      ) {
    this.target = target;

    View view;
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.drawer_iv, "field 'drawer_iv' and method 'onClick'");
    target.drawer_iv = Utils.castView(view, R.id.drawer_iv, "field 'drawer_iv'", ImageView.class);
    view7f0800ec = view;
    // ButterKnife's debouncing listener drops repeated taps that come in quick succession before
    // it forwards the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.veriation_txt, "method 'onClick'");
    view7f080325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wholesale_txt, "method 'onClick'");
    view7f08033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_prod_img_txt, "method 'onClick'");
    view7f080051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shipping_img_txt, "method 'onClick'");
    view7f080271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_txt, "method 'onClick'");
    view7f0802b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddProductDetailsActivity target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_txt = null;
    target.drawer_iv = null;

    // Clearing the listeners stops the views from holding a reference to the activity after
    // unbind.
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
    view7f080325.setOnClickListener(null);
    view7f080325 = null;
    view7f08033a.setOnClickListener(null);
    view7f08033a = null;
    view7f080051.setOnClickListener(null);
    view7f080051 = null;
    view7f080271.setOnClickListener(null);
    view7f080271 = null;
    view7f0802b0.setOnClickListener(null);
    view7f0802b0 = null;
  }
}
