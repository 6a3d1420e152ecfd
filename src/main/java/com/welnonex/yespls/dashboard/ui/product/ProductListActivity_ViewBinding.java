/*
 * Binds the four fields of ProductListActivity by id and wires three containers to its setOnClick
 * handler, then undoes both in unbind. Each click view is kept in its own field so unbind can
 * remove the listener set on it.
 */
package com.welnonex.yespls.dashboard.ui.product;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  /**
   * These three hold the total_product_ll, missing_product_ll and back_iv views, in that order, so
   * unbind can detach their listeners.
   */
  private View view7f0802dd;

  private View view7f080185;

  private View view7f080065;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Looks the views up under the window's decor view, so the layout must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    target.total_product_txt = Utils.findRequiredViewAsType(source, R.id.total_product_txt, "field 'total_product_txt'", TextView.class);
    target.missing_product_txt = Utils.findRequiredViewAsType(source, R.id.missing_product_txt, "field 'missing_product_txt'", TextView.class);
    target.product_rv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'product_rv'", RecyclerView.class);
    target.productlist_sr = Utils.findRequiredViewAsType(source, R.id.productlist_sr, "field 'productlist_sr'", SwipeRefreshLayout.class);
    // findRequiredView throws if the id is missing from the layout; the text names setOnClick so
    // the failure points at the handler.
    view = Utils.findRequiredView(source, R.id.total_product_ll, "method 'setOnClick'");
    view7f0802dd = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so quick double
    // taps reach setOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.missing_product_ll, "method 'setOnClick'");
    view7f080185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'setOnClick'");
    view7f080065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    // A second unbind throws; otherwise fields and listeners are cleared so the views no longer
    // call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total_product_txt = null;
    target.missing_product_txt = null;
    target.product_rv = null;
    target.productlist_sr = null;

    view7f0802dd.setOnClickListener(null);
    view7f0802dd = null;
    view7f080185.setOnClickListener(null);
    view7f080185 = null;
    view7f080065.setOnClickListener(null);
    view7f080065 = null;
  }
}
