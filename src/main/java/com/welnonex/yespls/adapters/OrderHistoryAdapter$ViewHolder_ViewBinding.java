/*
 * Connects an OrderHistoryAdapter.ViewHolder to the views of its inflated row, then lets them be
 * released. The constructor looks up each required view by its resource id in the given source
 * view and stores it, cast to the expected widget type, in the matching holder field; the quoted
 * field name is the label used when a view cannot be found. unbind() must be called at most once:
 * it drops the holder reference and then clears every field it set. A second call finds no holder
 * and throws IllegalStateException.
 */
package com.welnonex.yespls.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class OrderHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is set to null by unbind(), which is how a repeated
   * unbind is detected.
   */
  private OrderHistoryAdapter.ViewHolder target;

  public OrderHistoryAdapter$ViewHolder_ViewBinding(OrderHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the whole row view by id, so all ten ids must exist in both order
    // history row layouts the adapter inflates.
    target.statusName_txt = Utils.findRequiredViewAsType(source, R.id.statusName_txt, "field 'statusName_txt'", TextView.class);
    target.reason_rejection_txt = Utils.findRequiredViewAsType(source, R.id.reason_rejection_txt, "field 'reason_rejection_txt'", TextView.class);
    target.comment_txt = Utils.findRequiredViewAsType(source, R.id.comment_txt, "field 'comment_txt'", TextView.class);
    target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'date_txt'", TextView.class);
    target.type_txt = Utils.findRequiredViewAsType(source, R.id.type_txt, "field 'type_txt'", TextView.class);
    target.return_qty_txt = Utils.findRequiredViewAsType(source, R.id.return_qty_txt, "field 'return_qty_txt'", TextView.class);
    target.reason_rejection_qty_txt = Utils.findRequiredViewAsType(source, R.id.reason_rejection_qty_txt, "field 'reason_rejection_qty_txt'", TextView.class);
    target.reason_rejection_qty_ll = Utils.findRequiredViewAsType(source, R.id.reason_rejection_qty_ll, "field 'reason_rejection_qty_ll'", LinearLayout.class);
    target.reason_rejection_ll = Utils.findRequiredViewAsType(source, R.id.reason_rejection_ll, "field 'reason_rejection_ll'", LinearLayout.class);
    target.order_img_rv = Utils.findRequiredViewAsType(source, R.id.order_img_rv, "field 'order_img_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied and the field nulled before the fields are cleared, so an unbind
    // that fails part way still counts as done.
    OrderHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusName_txt = null;
    target.reason_rejection_txt = null;
    target.comment_txt = null;
    target.date_txt = null;
    target.type_txt = null;
    target.return_qty_txt = null;
    target.reason_rejection_qty_txt = null;
    target.reason_rejection_qty_ll = null;
    target.reason_rejection_ll = null;
    target.order_img_rv = null;
  }
}
