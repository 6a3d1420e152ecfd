/*
 * Wires HomeFragment's layout into its fields. The constructor looks up every view in source by
 * id, casts it to the field's type and stores it in target, and the four icons also get click
 * listeners that forward to target.onClick. The icon views are kept here as well so unbind can
 * later detach their listeners. target is the only state unbind relies on to tell a live binding
 * from a cleared one. The constructor must run after the views exist, and unbind must run before
 * they are thrown away.
 */
package com.welnonex.yespls.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

/**
 * Binds HomeFragment's view fields to its layout and sends clicks on its 4 arrow icons to
 * onClick. unbind() clears them again and may be called only once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * The clickable icons, kept so unbind can remove their listeners after target's own fields are
   * cleared.
   */
  private View viewOrdersIv;
  private View viewWishlistIv;
  private View viewStoreIv;
  private View viewProductsIv;

  /**
   * Each lookup fails with an exception naming the field if source has no view with that id, so a
   * layout missing any of these ids can't bind at all.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.products_iv, "field 'products_iv' and method 'onClick'");
    // castView checks the view's class and throws, quoting the field, when the view isn't an
    // ImageView.
    target.products_iv = Utils.castView(view, R.id.products_iv, "field 'products_iv'", ImageView.class);
    viewProductsIv = view;
    // The debouncing listener drops a click that arrives before the re-enable posted by the
    // previous click has run on the main thread; that gate is shared by every such listener, so a
    // tap on another icon in that window is ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four icons go to the same onClick, which receives the tapped view and so must tell
        // them apart itself.
        target.onClick(p0);
      }
    });
    // Same pattern as the products icon: required lookup, type check, kept reference and debounced
    // forwarding.
    view = Utils.findRequiredView(source, R.id.orders_iv, "field 'orders_iv' and method 'onClick'");
    target.orders_iv = Utils.castView(view, R.id.orders_iv, "field 'orders_iv'", ImageView.class);
    viewOrdersIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_iv, "field 'store_iv' and method 'onClick'");
    target.store_iv = Utils.castView(view, R.id.store_iv, "field 'store_iv'", ImageView.class);
    viewStoreIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wishlist_iv, "field 'wishlist_iv' and method 'onClick'");
    target.wishlist_iv = Utils.castView(view, R.id.wishlist_iv, "field 'wishlist_iv'", ImageView.class);
    viewWishlistIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields are found and cast in one step, with no listener and no reference kept here.
    target.orders_ll = Utils.findRequiredViewAsType(source, R.id.orders_ll, "field 'orders_ll'", LinearLayout.class);
    target.wishlist_ll = Utils.findRequiredViewAsType(source, R.id.wishlist_ll, "field 'wishlist_ll'", LinearLayout.class);
    target.store_ll = Utils.findRequiredViewAsType(source, R.id.store_ll, "field 'store_ll'", LinearLayout.class);
    // Field products_ll is bound to id product_ll; the two names differ, so renaming either side
    // must keep this pairing.
    target.products_ll = Utils.findRequiredViewAsType(source, R.id.product_ll, "field 'products_ll'", LinearLayout.class);
    target.wishlist_rv = Utils.findRequiredViewAsType(source, R.id.wishlist_rv, "field 'wishlist_rv'", RecyclerView.class);
    target.home_sr = Utils.findRequiredViewAsType(source, R.id.home_sr, "field 'home_sr'", SwipeRefreshLayout.class);
    target.orders_tv = Utils.findRequiredViewAsType(source, R.id.orders_tv, "field 'orders_tv'", TextView.class);
    target.product_tv = Utils.findRequiredViewAsType(source, R.id.product_tv, "field 'product_tv'", TextView.class);
    target.store_tv = Utils.findRequiredViewAsType(source, R.id.store_tv, "field 'store_tv'", TextView.class);
    target.wishlist_tv = Utils.findRequiredViewAsType(source, R.id.wishlist_tv, "field 'wishlist_tv'", TextView.class);
    target.warehouse_add_tv = Utils.findRequiredViewAsType(source, R.id.warehouse_add_tv, "field 'warehouse_add_tv'", TextView.class);
    target.bank_details_tv = Utils.findRequiredViewAsType(source, R.id.bank_details_tv, "field 'bank_details_tv'", TextView.class);
    target.product_title_tv = Utils.findRequiredViewAsType(source, R.id.product_title_tv, "field 'product_title_tv'", TextView.class);
    target.product_img_miss_tv = Utils.findRequiredViewAsType(source, R.id.product_img_miss_tv, "field 'product_img_miss_tv'", TextView.class);
    target.product_approve_tv = Utils.findRequiredViewAsType(source, R.id.product_approve_tv, "field 'product_approve_tv'", TextView.class);
    target.product_reject_tv = Utils.findRequiredViewAsType(source, R.id.product_reject_tv, "field 'product_reject_tv'", TextView.class);
    target.pending_total_order_tv = Utils.findRequiredViewAsType(source, R.id.pending_total_order_tv, "field 'pending_total_order_tv'", TextView.class);
    target.ordergt24_tv = Utils.findRequiredViewAsType(source, R.id.ordergt24_tv, "field 'ordergt24_tv'", TextView.class);
    target.ordergt1224_tv = Utils.findRequiredViewAsType(source, R.id.ordergt1224_tv, "field 'ordergt1224_tv'", TextView.class);
    target.orderlt12_tv = Utils.findRequiredViewAsType(source, R.id.orderlt12_tv, "field 'orderlt12_tv'", TextView.class);
    target.pending_return_order_total_tv = Utils.findRequiredViewAsType(source, R.id.pending_return_order_total_tv, "field 'pending_return_order_total_tv'", TextView.class);
    target.pending_return_request_order_tv = Utils.findRequiredViewAsType(source, R.id.pending_return_request_order_tv, "field 'pending_return_request_order_tv'", TextView.class);
    target.pending_return_qc_order_tv = Utils.findRequiredViewAsType(source, R.id.pending_return_qc_order_tv, "field 'pending_return_qc_order_tv'", TextView.class);
    target.store_followers_tv = Utils.findRequiredViewAsType(source, R.id.store_followers_tv, "field 'store_followers_tv'", TextView.class);
    target.warehouse_add_iv = Utils.findRequiredViewAsType(source, R.id.warehouse_add_iv, "field 'warehouse_add_iv'", ImageView.class);
    target.bank_details_iv = Utils.findRequiredViewAsType(source, R.id.bank_details_iv, "field 'bank_details_iv'", ImageView.class);
    target.product_title_iv = Utils.findRequiredViewAsType(source, R.id.product_title_iv, "field 'product_title_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before clearing, so the field resets below still have a target.
    HomeFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field of the fragment is null, so code in the fragment must not
    // touch these fields until the next binding.
    target.products_iv = null;
    target.orders_iv = null;
    target.store_iv = null;
    target.wishlist_iv = null;
    target.orders_ll = null;
    target.wishlist_ll = null;
    target.store_ll = null;
    target.products_ll = null;
    target.wishlist_rv = null;
    target.home_sr = null;
    target.orders_tv = null;
    target.product_tv = null;
    target.store_tv = null;
    target.wishlist_tv = null;
    target.warehouse_add_tv = null;
    target.bank_details_tv = null;
    target.product_title_tv = null;
    target.product_img_miss_tv = null;
    target.product_approve_tv = null;
    target.product_reject_tv = null;
    target.pending_total_order_tv = null;
    target.ordergt24_tv = null;
    target.ordergt1224_tv = null;
    target.orderlt12_tv = null;
    target.pending_return_order_total_tv = null;
    target.pending_return_request_order_tv = null;
    target.pending_return_qc_order_tv = null;
    target.store_followers_tv = null;
    target.warehouse_add_iv = null;
    target.bank_details_iv = null;
    target.product_title_iv = null;

    // Detaches the listeners so the icons no longer call into the fragment, then drops this
    // binding's own references.
    viewOrdersIv.setOnClickListener(null);
    viewOrdersIv = null;
    viewWishlistIv.setOnClickListener(null);
    viewWishlistIv = null;
    viewStoreIv.setOnClickListener(null);
    viewStoreIv = null;
    viewProductsIv.setOnClickListener(null);
    viewProductsIv = null;
  }
}
