/*
 * Connects the thirteen views of one product row to the matching fields of
 * ProductListAdapter.ViewHolder by resource id, and detaches them again on unbind. The constructor
 * runs once per holder, through ButterKnife.bind in the holder's constructor, and looks up every
 * field in the inflated row. The field text passed with each id is only used to name the field in
 * the error ButterKnife raises when a required view is missing or has the wrong type. unbind may
 * run only once for a binding, because the first call clears target.
 */
package com.welnonex.yespls.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class ProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
   /**
    * The holder whose fields are filled. It is null after unbind, and that null is how a second
    * unbind is detected.
    */
   private ProductListAdapter.ViewHolder target;

   /**
    * Each lookup is a required one, so the row layout must contain every one of these ids with the
    * stated widget type, or binding fails while the holder is created.
    */
   public ProductListAdapter$ViewHolder_ViewBinding(ProductListAdapter.ViewHolder target, View view) {
      this.target = target;
      target.product_name_txt = Utils.findRequiredViewAsType(view, R.id.product_name_txt, "field 'product_name_txt'", TextView.class);
      target.product_sku_txt = Utils.findRequiredViewAsType(view, R.id.product_sku_txt, "field 'product_sku_txt'", TextView.class);
      target.product_retail_price_txt = Utils.findRequiredViewAsType(view, R.id.product_retail_price_txt, "field 'product_retail_price_txt'", TextView.class);
      target.product_saleprice_txt = Utils.findRequiredViewAsType(view, R.id.product_saleprice_txt, "field 'product_saleprice_txt'", TextView.class);
      target.product_available_txt = Utils.findRequiredViewAsType(view, R.id.product_available_txt, "field 'product_available_txt'", TextView.class);
      target.product_status_txt = Utils.findRequiredViewAsType(view, R.id.product_status_txt, "field 'product_status_txt'", TextView.class);
      target.product_visible_txt = Utils.findRequiredViewAsType(view, R.id.product_visible_txt, "field 'product_visible_txt'", TextView.class);
      target.product_cardView = Utils.findRequiredViewAsType(view, R.id.product_cardView, "field 'product_cardView'", LinearLayout.class);
      target.isActive_iv = Utils.findRequiredViewAsType(view, R.id.isActive_iv, "field 'isActive_iv'", ImageView.class);
      target.action_iv = Utils.findRequiredViewAsType(view, R.id.action_iv, "field 'action_iv'", ImageView.class);
      target.isVisiblity_iv = Utils.findRequiredViewAsType(view, R.id.isVisiblity_iv, "field 'isVisiblity_iv'", ImageView.class);
      target.prod_img = Utils.findRequiredViewAsType(view, R.id.prod_img, "field 'prod_img'", ImageView.class);
      target.isVisiblity_info_iv = Utils.findRequiredViewAsType(view, R.id.isVisiblity_info_iv, "field 'isVisiblity_info_iv'", ImageView.class);
   }

   @Override
   public void unbind() {
      // The holder is copied to a local before this.target is cleared, so the fields below can
      // still be nulled through it.
      ProductListAdapter.ViewHolder target = this.target;
      // A second call finds target already null and throws instead of silently doing nothing.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // Nulling every field drops the holder's references to the row's views, so they can be
         // collected even while the holder object is still reachable.
         target.product_name_txt = null;
         target.product_sku_txt = null;
         target.product_retail_price_txt = null;
         target.product_saleprice_txt = null;
         target.product_available_txt = null;
         target.product_status_txt = null;
         target.product_visible_txt = null;
         target.product_cardView = null;
         target.isActive_iv = null;
         target.action_iv = null;
         target.isVisiblity_iv = null;
         target.prod_img = null;
         target.isVisiblity_info_iv = null;
      }
   }
}
