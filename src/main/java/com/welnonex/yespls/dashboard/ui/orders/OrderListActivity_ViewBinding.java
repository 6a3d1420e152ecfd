/*
 * Connects OrderListActivity's view fields to views found by id under a root view, and sends
 * clicks on drawer_iv and request_st_txt to its onClick. Each lookup is required, so a missing or
 * wrongly typed view stops binding at once. The two clickable views are kept so that unbind can
 * remove their listeners; unbind also nulls the target's fields and may run only once.
 */
package com.welnonex.yespls.dashboard.ui.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Kept so unbind can clear the drawer_iv click listener.
   */
  private View view7f0800ec;

  /**
   * Kept so unbind can clear the request_st_txt click listener.
   */
  private View view7f080222;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.drawer_iv, "field 'drawer_iv' and method 'onClick'");
    target.drawer_iv = Utils.castView(view, R.id.drawer_iv, "field 'drawer_iv'", ImageView.class);
    view7f0800ec = view;
    // The debouncing listener drops a click that closely follows another, so a quick double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.request_st_txt, "field 'request_st_txt' and method 'onClick'");
    target.request_st_txt = Utils.castView(view, R.id.request_st_txt, "field 'request_st_txt'", TextView.class);
    view7f080222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.order_rv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'order_rv'", RecyclerView.class);
    target.orderlist_sr = Utils.findRequiredViewAsType(source, R.id.orderlist_sr, "field 'orderlist_sr'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer_iv = null;
    target.title_txt = null;
    target.request_st_txt = null;
    target.order_rv = null;
    target.orderlist_sr = null;

    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
    view7f080222.setOnClickListener(null);
    view7f080222 = null;
  }
}
