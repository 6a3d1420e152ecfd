/*
 * Looks up each view of AddProductActivity by id in a root view, casts it to the field's type and
 * stores it in the activity's field. Lookup throws as soon as a required view is missing or has
 * the wrong type. Fifteen views also get a debouncing click listener that passes the clicked view
 * to target.onClick, which must tell them apart by id. The clickable views are also kept in this
 * object's own fields so unbind() can detach their listeners. unbind() then nulls every bound
 * field and drops the target, after which a second call throws.
 */
package com.welnonex.yespls.dashboard.ui.product;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

/**
 * Binds AddProductActivity's view fields to its layout and sends clicks on 15 views to onClick.
 * unbind() clears them again and may be called only once.
 */
public class AddProductActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null here means the bindings are already
   * cleared.
   */
  private AddProductActivity target;

  /**
   * Each view* field holds a view that got a click listener, so unbind() can detach it without
   * going through the activity.
   */
  private View viewAddBrandIv;
  private View viewTypeHint;
  private View viewModelNoHint;
  private View viewRequirementHint;
  private View viewBrandHint;
  private View viewCatHint1;
  private View viewCatHint2;
  private View viewCatHint3;
  private View viewCancelTxt;
  private View viewCountinueTxt;
  private View viewDrawerIv;
  private View viewDiscPriceHint;
  private View viewDurationHint;
  private View viewMainSkuHint;
  private View viewPriceHint;

  public AddProductActivity_ViewBinding(AddProductActivity target) {
    // The window's decor view is the root, so the activity must have set its content view first;
    // otherwise every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
    // Views are bound in a fixed order. The first missing or mistyped id throws and leaves every
    // later field unset.
    this.target = target;

    // view is reused for every view that also needs a listener: it is found untyped, cast and
    // stored, then given the listener.
    View view;
    // The description string goes into the exception message when the id is missing from source,
    // naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.add_brand_iv, "field 'add_brand_iv' and method 'onClick'");
    target.add_brand_iv = Utils.castView(view, R.id.add_brand_iv, "field 'add_brand_iv'", ImageView.class);
    viewAddBrandIv = view;
    // A debouncing listener ignores a click that arrives before clicks are enabled again, so a
    // fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onClick must branch on its id.
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.base_info_chk = Utils.findRequiredViewAsType(source, R.id.base_info_chk, "field 'base_info_chk'", CheckBox.class);
    target.base_info_ll = Utils.findRequiredViewAsType(source, R.id.base_info_ll, "field 'base_info_ll'", LinearLayout.class);
    target.base_info_txt = Utils.findRequiredViewAsType(source, R.id.base_info_txt, "field 'base_info_txt'", TextView.class);
    target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", LinearLayout.class);
    target.brand_atxt = Utils.findRequiredViewAsType(source, R.id.brand_atxt, "field 'brand_atxt'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_txt, "field 'cancel_txt' and method 'onClick'");
    target.cancel_txt = Utils.castView(view, R.id.cancel_txt, "field 'cancel_txt'", TextView.class);
    viewCancelTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.category_name_sp = Utils.findRequiredViewAsType(source, R.id.category_name_sp, "field 'category_name_sp'", Spinner.class);
    // countinue_txt is spelled the same in the layout id and in the activity field; renaming only
    // one side makes the lookup fail when the screen opens.
    view = Utils.findRequiredView(source, R.id.countinue_txt, "field 'countinue_txt' and method 'onClick'");
    target.countinue_txt = Utils.castView(view, R.id.countinue_txt, "field 'countinue_txt'", TextView.class);
    viewCountinueTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.discount_edt = Utils.findRequiredViewAsType(source, R.id.discount_edt, "field 'discount_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.drawer_iv, "field 'drawer_iv' and method 'onClick'");
    target.drawer_iv = Utils.castView(view, R.id.drawer_iv, "field 'drawer_iv'", ImageView.class);
    viewDrawerIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each spinner must really be a Spinner in the layout, or castView throws and names the field.
    target.hazardous_goods_sp = Utils.findRequiredViewAsType(source, R.id.hazardous_goods_sp, "field 'hazardous_goods_sp'", Spinner.class);
    target.main_sku_edt = Utils.findRequiredViewAsType(source, R.id.main_sku_edt, "field 'main_sku_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.main_sku_hint, "field 'main_sku_hint' and method 'onClick'");
    target.main_sku_hint = Utils.castView(view, R.id.main_sku_hint, "field 'main_sku_hint'", TextView.class);
    viewMainSkuHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These edit fields are only stored; no listener is attached, so unbind() handles them just by
    // nulling the field.
    target.min_stock_alert_edt = Utils.findRequiredViewAsType(source, R.id.min_stock_alert_edt, "field 'min_stock_alert_edt'", EditText.class);
    target.model_no_edt = Utils.findRequiredViewAsType(source, R.id.model_no_edt, "field 'model_no_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.model_no_hint, "field 'model_no_hint' and method 'onClick'");
    target.model_no_hint = Utils.castView(view, R.id.model_no_hint, "field 'model_no_hint'", TextView.class);
    viewModelNoHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.over_stock_tv = Utils.findRequiredViewAsType(source, R.id.over_stock_tv, "field 'over_stock_tv'", TextView.class);
    target.price_edt = Utils.findRequiredViewAsType(source, R.id.price_edt, "field 'price_edt'", EditText.class);
    // product_desc_lo_txt is bound as an EditText despite the txt in its name, so the layout must
    // hold an EditText under this id.
    target.product_desc_lo_txt = Utils.findRequiredViewAsType(source, R.id.product_desc_lo_txt, "field 'product_desc_lo_txt'", EditText.class);
    target.product_desc_txt = Utils.findRequiredViewAsType(source, R.id.product_desc_txt, "field 'product_desc_txt'", EditText.class);
    target.product_img_rv = Utils.findRequiredViewAsType(source, R.id.product_img_rv, "field 'product_img_rv'", RecyclerView.class);
    target.productname_edt = Utils.findRequiredViewAsType(source, R.id.productname_edt, "field 'productname_edt'", EditText.class);
    target.productname_lo_edt = Utils.findRequiredViewAsType(source, R.id.productname_lo_edt, "field 'productname_lo_edt'", EditText.class);
    // recyclerview and product_img_rv are two separate RecyclerViews, each needing its own id in
    // the layout.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.requirement_atxt = Utils.findRequiredViewAsType(source, R.id.requirement_atxt, "field 'requirement_atxt'", AutoCompleteTextView.class);
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    target.select_title_txt = Utils.findRequiredViewAsType(source, R.id.select_title_txt, "field 'select_title_txt'", TextView.class);
    target.stock_edt = Utils.findRequiredViewAsType(source, R.id.stock_edt, "field 'stock_edt'", EditText.class);
    target.sub_category_name_sp1 = Utils.findRequiredViewAsType(source, R.id.sub_category_name_sp1, "field 'sub_category_name_sp1'", Spinner.class);
    target.sub_category_name_sp2 = Utils.findRequiredViewAsType(source, R.id.sub_category_name_sp2, "field 'sub_category_name_sp2'", Spinner.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.warranty_chk = Utils.findRequiredViewAsType(source, R.id.warranty_chk, "field 'warranty_chk'", CheckBox.class);
    target.warranty_duration_sp = Utils.findRequiredViewAsType(source, R.id.warranty_duration_sp, "field 'warranty_duration_sp'", Spinner.class);
    target.warranty_ll = Utils.findRequiredViewAsType(source, R.id.warranty_ll, "field 'warranty_ll'", LinearLayout.class);
    target.warranty_txt = Utils.findRequiredViewAsType(source, R.id.warranty_txt, "field 'warranty_txt'", TextView.class);
    target.warranty_type_sp = Utils.findRequiredViewAsType(source, R.id.warranty_type_sp, "field 'warranty_type_sp'", Spinner.class);
    // fda_cb and fda_ll are bound last among the typed fields; like the others, each is required.
    target.fda_cb = Utils.findRequiredViewAsType(source, R.id.fda_cb, "field 'fda_cb'", CheckBox.class);
    target.fda_ll = Utils.findRequiredViewAsType(source, R.id.fda_ll, "field 'fda_ll'", LinearLayout.class);
    // The remaining nine views are found only for their click listener. The activity has no field
    // for them, so nothing is cast and the description names only the method.
    view = Utils.findRequiredView(source, R.id.type_hint, "method 'onClick'");
    viewTypeHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.requirement_hint, "method 'onClick'");
    viewRequirementHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each hint view gets its own listener instance, but all of them end in the same onClick.
    view = Utils.findRequiredView(source, R.id.brand_hint, "method 'onClick'");
    viewBrandHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three category hints are bound one by one, with no shared listener object.
    view = Utils.findRequiredView(source, R.id.cat_hint1, "method 'onClick'");
    viewCatHint1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_hint2, "method 'onClick'");
    viewCatHint2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_hint3, "method 'onClick'");
    viewCatHint3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.disc_price_hint, "method 'onClick'");
    viewDiscPriceHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // duration_hint and price_hint follow the same find-store-listen steps as the hints above.
    view = Utils.findRequiredView(source, R.id.duration_hint, "method 'onClick'");
    viewDurationHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last binding; once it is set, every field of this object holds a view.
    view = Utils.findRequiredView(source, R.id.price_hint, "method 'onClick'");
    viewPriceHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The first call clears everything; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // target is read into a local and the field is nulled before any clearing, so a repeated call
    // sees null and throws instead of clearing twice.
    AddProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be freed with the layout. Any use of these
    // fields after unbind() throws NullPointerException.
    target.add_brand_iv = null;
    target.base_info_chk = null;
    target.base_info_ll = null;
    target.base_info_txt = null;
    target.bottom_sheet = null;
    target.brand_atxt = null;
    target.cancel_txt = null;
    target.category_name_sp = null;
    target.countinue_txt = null;
    target.discount_edt = null;
    target.drawer_iv = null;
    target.hazardous_goods_sp = null;
    target.main_sku_edt = null;
    target.main_sku_hint = null;
    target.min_stock_alert_edt = null;
    target.model_no_edt = null;
    target.model_no_hint = null;
    target.over_stock_tv = null;
    target.price_edt = null;
    target.product_desc_lo_txt = null;
    target.product_desc_txt = null;
    target.product_img_rv = null;
    target.productname_edt = null;
    target.productname_lo_edt = null;
    target.recyclerview = null;
    target.requirement_atxt = null;
    target.search_edt = null;
    target.select_title_txt = null;
    target.stock_edt = null;
    target.sub_category_name_sp1 = null;
    target.sub_category_name_sp2 = null;
    target.title_txt = null;
    target.warranty_chk = null;
    target.warranty_duration_sp = null;
    target.warranty_ll = null;
    target.warranty_txt = null;
    target.warranty_type_sp = null;
    target.fda_cb = null;
    target.fda_ll = null;

    // Listeners are removed through this object's own references, because nine of these views
    // never had an activity field and the rest were just nulled.
    viewAddBrandIv.setOnClickListener(null);
    // Each reference is dropped right after its listener is removed, so the binding keeps no views
    // afterwards.
    viewAddBrandIv = null;
    viewTypeHint.setOnClickListener(null);
    viewTypeHint = null;
    viewModelNoHint.setOnClickListener(null);
    viewModelNoHint = null;
    viewRequirementHint.setOnClickListener(null);
    viewRequirementHint = null;
    viewBrandHint.setOnClickListener(null);
    viewBrandHint = null;
    viewCatHint1.setOnClickListener(null);
    viewCatHint1 = null;
    viewCatHint2.setOnClickListener(null);
    viewCatHint2 = null;
    viewCatHint3.setOnClickListener(null);
    viewCatHint3 = null;
    viewCancelTxt.setOnClickListener(null);
    viewCancelTxt = null;
    viewCountinueTxt.setOnClickListener(null);
    viewCountinueTxt = null;
    viewDrawerIv.setOnClickListener(null);
    viewDrawerIv = null;
    viewDiscPriceHint.setOnClickListener(null);
    viewDiscPriceHint = null;
    viewDurationHint.setOnClickListener(null);
    viewDurationHint = null;
    viewMainSkuHint.setOnClickListener(null);
    viewMainSkuHint = null;
    // None of these fields is checked for null, so unbind() requires the constructor to have
    // completed.
    viewPriceHint.setOnClickListener(null);
    // After this, both the activity and this object are free of view references and listeners.
    viewPriceHint = null;
  }
}
