/*
 * Connects an OrderListAdapter.ViewHolder to the views of an order list row, then lets them be
 * released. The constructor finds each required view in the row by resource id and stores it, cast
 * to the expected widget type, in the matching holder field; the quoted field name labels the
 * error when a view is absent. Note that paymentmothed_txt is filled from the view with id
 * ordermethod_txt. unbind() may run only once: it drops the holder reference first and then clears
 * all eleven fields, and a second call throws IllegalStateException because the holder reference
 * is already gone.
 */
package com.welnonex.yespls.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder to fill and later clear; null after unbind(), which is how a repeated call is detected.
   */
  private OrderListAdapter.ViewHolder target;

  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // All lookups use the order_list_item layout, so every id here must exist in it or binding
    // fails when the row holder is made.
    target.orderno_txt = Utils.findRequiredViewAsType(source, R.id.orderno_txt, "field 'orderno_txt'", TextView.class);
    target.orderdate_txt = Utils.findRequiredViewAsType(source, R.id.orderdate_txt, "field 'orderdate_txt'", TextView.class);
    target.ordertype_txt = Utils.findRequiredViewAsType(source, R.id.ordertype_txt, "field 'ordertype_txt'", TextView.class);
    target.paymentmothed_txt = Utils.findRequiredViewAsType(source, R.id.ordermethod_txt, "field 'paymentmothed_txt'", TextView.class);
    target.retail_price_txt = Utils.findRequiredViewAsType(source, R.id.retail_price_txt, "field 'retail_price_txt'", TextView.class);
    target.document_txt = Utils.findRequiredViewAsType(source, R.id.document_txt, "field 'document_txt'", TextView.class);
    target.status_txt = Utils.findRequiredViewAsType(source, R.id.status_txt, "field 'status_txt'", TextView.class);
    target.printed_txt = Utils.findRequiredViewAsType(source, R.id.printed_txt, "field 'printed_txt'", TextView.class);
    target.product_cardView = Utils.findRequiredViewAsType(source, R.id.product_cardView, "field 'product_cardView'", CardView.class);
    target.action_iv = Utils.findRequiredViewAsType(source, R.id.action_iv, "field 'action_iv'", ImageView.class);
    target.document_ll = Utils.findRequiredViewAsType(source, R.id.document_ll, "field 'document_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderno_txt = null;
    target.orderdate_txt = null;
    target.ordertype_txt = null;
    target.paymentmothed_txt = null;
    target.retail_price_txt = null;
    target.document_txt = null;
    target.status_txt = null;
    target.printed_txt = null;
    target.product_cardView = null;
    target.action_iv = null;
    target.document_ll = null;
  }
}
