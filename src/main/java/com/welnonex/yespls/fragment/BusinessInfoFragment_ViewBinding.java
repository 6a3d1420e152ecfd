/*
 * Connects the views of a BusinessInfoFragment's layout to its fields. These cover company and
 * contact inputs, an address split into country, province, district and village text views,
 * postcode and PO box inputs, and a bottom sheet holding a search input, a title, a cancel text
 * and a RecyclerView. Every lookup runs once in the constructor, so the fragment can use the
 * fields only after this object exists. unbind clears them and the fragment reference, and it may
 * be called only once.
 */
package com.welnonex.yespls.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnonex.yespls.R;

public class BusinessInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what lets a repeated unbind be
   * detected.
   */
  private BusinessInfoFragment target;

  public BusinessInfoFragment_ViewBinding(BusinessInfoFragment target, View source) {
    this.target = target;

    // Lookups fail fast: a missing id, or a view of a different class, throws with the quoted
    // field name in the message. Renaming a view id in the layout therefore needs the matching
    // change here.
    target.company_name_edt = Utils.findRequiredViewAsType(source, R.id.company_name_edt, "field 'company_name_edt'", EditText.class);
    target.person_charge_edt = Utils.findRequiredViewAsType(source, R.id.person_charge_edt, "field 'person_charge_edt'", EditText.class);
    target.business_reg_edt = Utils.findRequiredViewAsType(source, R.id.business_reg_edt, "field 'business_reg_edt'", EditText.class);
    target.upload_id_txt = Utils.findRequiredViewAsType(source, R.id.upload_id_txt, "field 'upload_id_txt'", TextView.class);
    target.tin_no_edt = Utils.findRequiredViewAsType(source, R.id.tin_no_edt, "field 'tin_no_edt'", EditText.class);
    target.id_card_no_edt = Utils.findRequiredViewAsType(source, R.id.id_card_no_edt, "field 'id_card_no_edt'", EditText.class);
    target.address_edt = Utils.findRequiredViewAsType(source, R.id.address_edt, "field 'address_edt'", EditText.class);
    target.country_txt = Utils.findRequiredViewAsType(source, R.id.country_txt, "field 'country_txt'", TextView.class);
    target.province_txt = Utils.findRequiredViewAsType(source, R.id.province_txt, "field 'province_txt'", TextView.class);
    target.district_txt = Utils.findRequiredViewAsType(source, R.id.district_txt, "field 'district_txt'", TextView.class);
    target.village_txt = Utils.findRequiredViewAsType(source, R.id.village_txt, "field 'village_txt'", TextView.class);
    target.postcode_edt = Utils.findRequiredViewAsType(source, R.id.postcode_edt, "field 'postcode_edt'", EditText.class);
    target.pobox_edt = Utils.findRequiredViewAsType(source, R.id.pobox_edt, "field 'pobox_edt'", EditText.class);
    target.submit_txt = Utils.findRequiredViewAsType(source, R.id.submit_txt, "field 'submit_txt'", TextView.class);
    // The bottom sheet and the views after it use the same id names as the bank account binding.
    // Each binding resolves them only inside its own source tree, so the two layouts do not clash.
    target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", LinearLayout.class);
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    target.select_title_txt = Utils.findRequiredViewAsType(source, R.id.select_title_txt, "field 'select_title_txt'", TextView.class);
    target.cancel_txt = Utils.findRequiredViewAsType(source, R.id.cancel_txt, "field 'cancel_txt'", TextView.class);
    target.download_img = Utils.findRequiredViewAsType(source, R.id.download_img, "field 'download_img'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusinessInfoFragment target = this.target;
    // Throws on a second call because the first call already set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there must also be cleared
    // here, or the fragment keeps holding that view after unbind.
    target.company_name_edt = null;
    target.person_charge_edt = null;
    target.business_reg_edt = null;
    target.upload_id_txt = null;
    target.tin_no_edt = null;
    target.id_card_no_edt = null;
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
    target.download_img = null;
    target.recyclerview = null;
  }
}
