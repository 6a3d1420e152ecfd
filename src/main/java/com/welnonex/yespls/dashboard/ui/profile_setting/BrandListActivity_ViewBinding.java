/*
 * Looks up the four views of a BrandListActivity layout by id and assigns them to the activity's
 * fields, throwing if any is missing or of the wrong type. unbind nulls those fields again. No
 * click listeners are attached here, so the activity sets up its own back click and search
 * watcher.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class BrandListActivity_ViewBinding implements Unbinder {
  private BrandListActivity target;

  public BrandListActivity_ViewBinding(BrandListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandListActivity_ViewBinding(BrandListActivity target, View source) {
    this.target = target;

    target.drawer_iv = Utils.findRequiredViewAsType(source, R.id.drawer_iv, "field 'drawer_iv'", ImageView.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrandListActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer_iv = null;
    target.title_txt = null;
    target.search_edt = null;
    target.recyclerview = null;
  }
}
