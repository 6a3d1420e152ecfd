/*
 * Binds the three views of AddProductImageActivity by id and clears them again; ButterKnife.bind
 * in the activity's onCreate creates it, and unbind undoes it.
 */
package com.welnonex.yespls.dashboard.ui.product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class AddProductImageActivity_ViewBinding implements Unbinder {
  private AddProductImageActivity target;

  @UiThread
  public AddProductImageActivity_ViewBinding(AddProductImageActivity target) {
    // The one-argument form looks the views up under the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProductImageActivity_ViewBinding(AddProductImageActivity target, View source) {
    this.target = target;

    target.product_img_rv = Utils.findRequiredViewAsType(source, R.id.product_img_rv, "field 'product_img_rv'", RecyclerView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.submit_txt = Utils.findRequiredViewAsType(source, R.id.submit_txt, "field 'submit_txt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductImageActivity target = this.target;
    // A second unbind throws instead of clearing the fields again; the target reference is dropped
    // before its fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.product_img_rv = null;
    target.back_iv = null;
    target.submit_txt = null;
  }
}
