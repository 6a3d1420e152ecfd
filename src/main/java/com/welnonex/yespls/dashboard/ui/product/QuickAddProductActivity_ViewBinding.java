/*
 * Looks up the views of QuickAddProductActivity under a root view, stores fourteen of them in the
 * activity's fields and sends clicks on nine of them to the activity's one onClick method. The
 * constructor does all lookups and wiring in a single pass. unbind reverses it: it clears the
 * activity's fields, removes every listener it set and drops its own references, so it may run
 * only once per binding.
 */
package com.welnonex.yespls.dashboard.ui.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class QuickAddProductActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is what makes a second unbind
   * fail.
   */
  private QuickAddProductActivity target;

  /**
   * Each view field holds one clicked view so unbind can remove its listener later; seven of the
   * nine (countinue_txt through show_price_txt) are not kept on the activity, so these fields are
   * the only handle to them.
   */
  private View view7f0800ec;
  private View view7f080175;
  private View view7f0800b5;
  private View view7f08014d;
  private View view7f080086;
  private View view7f080087;
  private View view7f080088;
  private View view7f0801e2;
  private View view7f08027b;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; the
   * content view must already be set, or the required lookups fail.
   */
  public QuickAddProductActivity_ViewBinding(QuickAddProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickAddProductActivity_ViewBinding(final QuickAddProductActivity target, View source) {
    this.target = target;

    // Reused as a scratch holder for each view that needs both a field and a click listener, or a
    // listener only.
    View view;
    // A required lookup fails with an exception carrying the description string when the id is
    // absent or the view is of a different type, so the layout must contain every id used here.
    target.productImg = Utils.findRequiredViewAsType(source, R.id.productImg, "field 'productImg'", ImageView.class);
    target.productname_edt = Utils.findRequiredViewAsType(source, R.id.productname_edt, "field 'productname_edt'", EditText.class);
    target.category_name_sp = Utils.findRequiredViewAsType(source, R.id.category_name_sp, "field 'category_name_sp'", Spinner.class);
    target.sub_category_name_sp1 = Utils.findRequiredViewAsType(source, R.id.sub_category_name_sp1, "field 'sub_category_name_sp1'", Spinner.class);
    target.sub_category_name_sp2 = Utils.findRequiredViewAsType(source, R.id.sub_category_name_sp2, "field 'sub_category_name_sp2'", Spinner.class);
    target.main_sku_edt = Utils.findRequiredViewAsType(source, R.id.main_sku_edt, "field 'main_sku_edt'", EditText.class);
    target.product_desc_txt = Utils.findRequiredViewAsType(source, R.id.product_desc_txt, "field 'product_desc_txt'", EditText.class);
    target.total_weight_edt = Utils.findRequiredViewAsType(source, R.id.total_weight_edt, "field 'total_weight_edt'", EditText.class);
    target.price_edt = Utils.findRequiredViewAsType(source, R.id.price_edt, "field 'price_edt'", EditText.class);
    target.stock_edt = Utils.findRequiredViewAsType(source, R.id.stock_edt, "field 'stock_edt'", EditText.class);
    // Looked up as a plain View first so the same object can be cast into the typed field and also
    // stored for its listener.
    view = Utils.findRequiredView(source, R.id.drawer_iv, "field 'drawer_iv' and method 'onClick'");
    target.drawer_iv = Utils.castView(view, R.id.drawer_iv, "field 'drawer_iv'", ImageView.class);
    view7f0800ec = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine listeners forward to the same onClick, so the activity must tell the views
        // apart by the clicked view's id.
        target.onClick(clicked);
      }
    });
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_sku_hint, "field 'main_sku_hint' and method 'onClick'");
    target.main_sku_hint = Utils.castView(view, R.id.main_sku_hint, "field 'main_sku_hint'", TextView.class);
    view7f080175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shipping_rv = Utils.findRequiredViewAsType(source, R.id.shipping_rv, "field 'shipping_rv'", RecyclerView.class);
    // Bound only for its click; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.countinue_txt, "method 'onClick'");
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onClick'");
    view7f08014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_hint1, "method 'onClick'");
    view7f080086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_hint2, "method 'onClick'");
    view7f080087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_hint3, "method 'onClick'");
    view7f080088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_hint, "method 'onClick'");
    view7f0801e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_price_txt, "method 'onClick'");
    view7f08027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the activity's fields can still be reached
    // below.
    QuickAddProductActivity target = this.target;
    // A second call ends here with an exception instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to views so they are not reached through it after unbinding.
    target.productImg = null;
    target.productname_edt = null;
    target.category_name_sp = null;
    target.sub_category_name_sp1 = null;
    target.sub_category_name_sp2 = null;
    target.main_sku_edt = null;
    target.product_desc_txt = null;
    target.total_weight_edt = null;
    target.price_edt = null;
    target.stock_edt = null;
    target.drawer_iv = null;
    target.title_txt = null;
    target.main_sku_hint = null;
    target.shipping_rv = null;

    // Each listener is removed before its view reference is dropped, because the listener holds
    // the activity and would keep it reachable from the view.
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
    view7f080175.setOnClickListener(null);
    view7f080175 = null;
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
    view7f08014d.setOnClickListener(null);
    view7f08014d = null;
    view7f080086.setOnClickListener(null);
    view7f080086 = null;
    view7f080087.setOnClickListener(null);
    view7f080087 = null;
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
    view7f0801e2.setOnClickListener(null);
    view7f0801e2 = null;
    view7f08027b.setOnClickListener(null);
    view7f08027b = null;
  }
}
