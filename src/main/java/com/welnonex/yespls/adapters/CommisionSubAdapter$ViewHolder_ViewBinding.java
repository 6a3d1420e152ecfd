/*
 * Connects a CommisionSubAdapter.ViewHolder to the views in its row layout and later releases
 * them. The constructor looks up each view by id inside the row and stores it in the holder's
 * matching field, and unbind clears those fields and may run only once per binding.
 */
package com.welnonex.yespls.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class CommisionSubAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommisionSubAdapter.ViewHolder target;

  public CommisionSubAdapter$ViewHolder_ViewBinding(CommisionSubAdapter.ViewHolder target,
      View source) {
    // Kept so unbind knows which holder to clear; a null value marks the binding as already
    // released.
    this.target = target;

    // Each lookup throws if the row lacks the id or holds a view of another type, naming the
    // quoted field, so a layout change fails here and not later.
    target.sub_cat_txt = Utils.findRequiredViewAsType(source, R.id.sub_cat_txt, "field 'sub_cat_txt'", TextView.class);
    target.commision_txt = Utils.findRequiredViewAsType(source, R.id.commision_txt, "field 'commision_txt'", TextView.class);
    target.sub_cat_iv = Utils.findRequiredViewAsType(source, R.id.sub_cat_iv, "field 'sub_cat_iv'", ImageView.class);
    target.sub_cat_ll = Utils.findRequiredViewAsType(source, R.id.sub_cat_ll, "field 'sub_cat_ll'", LinearLayout.class);
    target.cat_rv = Utils.findRequiredViewAsType(source, R.id.cat_rv, "field 'cat_rv'", RecyclerView.class);
    target.line_v = Utils.findRequiredView(source, R.id.line_v, "field 'line_v'");
  }

  @Override
  public void unbind() {
    CommisionSubAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sub_cat_txt = null;
    target.commision_txt = null;
    target.sub_cat_iv = null;
    target.sub_cat_ll = null;
    target.cat_rv = null;
    target.line_v = null;
  }
}
