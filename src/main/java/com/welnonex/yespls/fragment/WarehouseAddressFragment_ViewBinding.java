/*
 * Connects the view fields of WarehouseAddressFragment to the views found by id under a given root
 * view, and nulls them again in unbind. The constructor binds twenty-six views in a fixed
 * sequence: the main address form, a bottom_sheet group with search, title, cancel and list views,
 * the cbCopyAddress checkbox, a second set of address fields whose names end in _rtn, and a
 * country spinner. findRequiredViewAsType fails if a view is missing or has another type, so the
 * layout must hold every id listed here. unbind may be called only once.
 */
package com.welnonex.yespls.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class WarehouseAddressFragment_ViewBinding implements Unbinder {
  private WarehouseAddressFragment target;

  /**
   * Every field is assigned here, so the target's view fields are non-null only after this
   * constructor and before unbind.
   */
  public WarehouseAddressFragment_ViewBinding(WarehouseAddressFragment target, View source) {
    this.target = target;

    target.fullname_edt = Utils.findRequiredViewAsType(source, R.id.fullname_edt, "field 'fullname_edt'", EditText.class);
    target.phone_edt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phone_edt'", EditText.class);
    target.email_edt = Utils.findRequiredViewAsType(source, R.id.email_edt, "field 'email_edt'", EditText.class);
    target.address_edt = Utils.findRequiredViewAsType(source, R.id.address_edt, "field 'address_edt'", EditText.class);
    target.country_txt = Utils.findRequiredViewAsType(source, R.id.country_txt, "field 'country_txt'", TextView.class);
    target.province_txt = Utils.findRequiredViewAsType(source, R.id.province_txt, "field 'province_txt'", TextView.class);
    target.district_txt = Utils.findRequiredViewAsType(source, R.id.district_txt, "field 'district_txt'", TextView.class);
    target.village_txt = Utils.findRequiredViewAsType(source, R.id.village_txt, "field 'village_txt'", TextView.class);
    target.postcode_edt = Utils.findRequiredViewAsType(source, R.id.postcode_edt, "field 'postcode_edt'", EditText.class);
    target.pobox_edt = Utils.findRequiredViewAsType(source, R.id.pobox_edt, "field 'pobox_edt'", EditText.class);
    target.submit_txt = Utils.findRequiredViewAsType(source, R.id.submit_txt, "field 'submit_txt'", TextView.class);
    // The bottom_sheet, search, title, cancel and list views are bound in the same way as the form
    // fields; they must all exist in the inflated layout.
    target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", LinearLayout.class);
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    target.select_title_txt = Utils.findRequiredViewAsType(source, R.id.select_title_txt, "field 'select_title_txt'", TextView.class);
    target.cancel_txt = Utils.findRequiredViewAsType(source, R.id.cancel_txt, "field 'cancel_txt'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.cbCopyAddress = Utils.findRequiredViewAsType(source, R.id.cbCopyAddress, "field 'cbCopyAddress'", AppCompatCheckBox.class);
    // The _rtn fields are separate views from the main form fields, with their own ids, so filling
    // one set does not change the other.
    target.address_edt_rtn = Utils.findRequiredViewAsType(source, R.id.address_edt_rtn, "field 'address_edt_rtn'", EditText.class);
    target.country_txt_rtn = Utils.findRequiredViewAsType(source, R.id.country_txt_rtn, "field 'country_txt_rtn'", TextView.class);
    target.province_txt_rtn = Utils.findRequiredViewAsType(source, R.id.province_txt_rtn, "field 'province_txt_rtn'", TextView.class);
    target.district_txt_rtn = Utils.findRequiredViewAsType(source, R.id.district_txt_rtn, "field 'district_txt_rtn'", TextView.class);
    target.village_txt_rtn = Utils.findRequiredViewAsType(source, R.id.village_txt_rtn, "field 'village_txt_rtn'", TextView.class);
    target.postcode_edt_rtn = Utils.findRequiredViewAsType(source, R.id.postcode_edt_rtn, "field 'postcode_edt_rtn'", EditText.class);
    target.pobox_edt_rtn = Utils.findRequiredViewAsType(source, R.id.pobox_edt_rtn, "field 'pobox_edt_rtn'", EditText.class);
    target.submit_txt_rtn = Utils.findRequiredViewAsType(source, R.id.submit_txt_rtn, "field 'submit_txt_rtn'", TextView.class);
    // The country spinner is bound alongside the country_txt and country_txt_rtn text views, as a
    // separate view.
    target.country_sp = Utils.findRequiredViewAsType(source, R.id.country_sp, "field 'country_sp'", Spinner.class);
  }

  @Override
  public void unbind() {
    WarehouseAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call to unbind fail at the check above.
    this.target = null;

    // Each of the twenty-six fields is nulled, so the fragment keeps no reference to the views
    // once unbind has run.
    target.fullname_edt = null;
    target.phone_edt = null;
    target.email_edt = null;
    target.address_edt = null;
    target.country_txt = null;
    target.province_txt = null;
    target.district_txt = null;
    target.village_txt = null;
    target.postcode_edt = null;
    target.pobox_edt = null;
    target.submit_txt = null;
    target.bottom_sheet = null;
    target.search_edt = null;
    target.select_title_txt = null;
    target.cancel_txt = null;
    target.recyclerview = null;
    target.cbCopyAddress = null;
    target.address_edt_rtn = null;
    target.country_txt_rtn = null;
    target.province_txt_rtn = null;
    target.district_txt_rtn = null;
    target.village_txt_rtn = null;
    target.postcode_edt_rtn = null;
    target.pobox_edt_rtn = null;
    target.submit_txt_rtn = null;
    target.country_sp = null;
  }
}
