/*
 * Binds the five view fields of a CommisionAdapter.ViewHolder, including the nested cat_rv
 * RecyclerView, from the row view, and nulls them again in unbind. Each lookup throws if the ID is
 * missing or the view has another type.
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

public class CommisionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommisionAdapter.ViewHolder target;

  /**
   * target is kept only so that unbind can clear its fields later.
   */
  public CommisionAdapter$ViewHolder_ViewBinding(CommisionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.main_cat_txt = Utils.findRequiredViewAsType(source, R.id.main_cat_txt, "field 'main_cat_txt'", TextView.class);
    target.commision_txt = Utils.findRequiredViewAsType(source, R.id.commision_txt, "field 'commision_txt'", TextView.class);
    target.main_cat_iv = Utils.findRequiredViewAsType(source, R.id.main_cat_iv, "field 'main_cat_iv'", ImageView.class);
    target.main_cat_ll = Utils.findRequiredViewAsType(source, R.id.main_cat_ll, "field 'main_cat_ll'", LinearLayout.class);
    target.cat_rv = Utils.findRequiredViewAsType(source, R.id.cat_rv, "field 'cat_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommisionAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_cat_txt = null;
    target.commision_txt = null;
    target.main_cat_iv = null;
    target.main_cat_ll = null;
    target.cat_rv = null;
  }
}
