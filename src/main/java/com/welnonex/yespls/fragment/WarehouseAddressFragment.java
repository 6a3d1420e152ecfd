/*
 * Edits a seller's warehouse address and return address on one screen and sends each to the server
 * on its own. When the view is created, it fills the fields from the seller data held by the host
 * activity, falling back to business info and stored preferences, then attaches listeners and
 * requests countries and provinces. Country, province, district and village are chosen from one
 * shared bottom-sheet list, and the chosen ids are kept in paired fields: plain names for the
 * warehouse and _rtn names for the return address. Network replies arrive in onResponseReceived,
 * which stores each list and, for provinces, districts and villages, re-selects the saved entry
 * and requests the next level, so a saved address is restored one level at a time. While the copy
 * checkbox is ticked, text watchers on the warehouse fields copy edits and ids into the disabled
 * return fields.
 */
package com.welnonex.yespls.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.BrandAdapter;
import com.welnonex.yespls.adapters.CountryAdapter;
import com.welnonex.yespls.beans.countryData.CountryDo;
import com.welnonex.yespls.beans.countryData.Data;
import com.welnonex.yespls.beans.districtData.DistrictDo;
import com.welnonex.yespls.beans.provinceData.ProvinceDo;
import com.welnonex.yespls.beans.sellerInfo.ReturnAdd;
import com.welnonex.yespls.beans.sellerInfo.SellerAccount;
import com.welnonex.yespls.beans.sellerInfo.SellerBusinessInfo;
import com.welnonex.yespls.beans.sellerInfo.SellerInfoDo;
import com.welnonex.yespls.beans.sellerInfo.WarehouseAdd;
import com.welnonex.yespls.beans.villageData.VillageDo;
import com.welnonex.yespls.dashboard.ui.profile_setting.GeneranProfileLanuncherActivity;
import com.welnonex.yespls.interfaces.OnItemClickListener;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.PreferenceUtils;
import com.welnonex.yespls.utils.StringToPrimitives;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;

public class WarehouseAddressFragment extends Fragment implements View.OnClickListener, OnItemClickListener, ResponseListner {
    /**
     * Holds the one instance handed out by newInstance; being static, it lives for as long as the
     * class is loaded, not for one view.
     */
    private static WarehouseAddressFragment fragment;
    /**
     * Seller data read from the host activity in onCreateView; every restore method reads the
     * warehouse, return, account and business parts from it and tolerates a null object or null
     * data.
     */
    public SellerInfoDo sellerInfoDo;
    @BindView(R.id.fullname_edt)
    EditText fullname_edt;
    @BindView(R.id.phone_edt)
    EditText phone_edt;
    @BindView(R.id.email_edt)
    EditText email_edt;
    @BindView(R.id.address_edt)
    EditText address_edt;
    @BindView(R.id.country_sp)
    Spinner country_sp;
    @BindView(R.id.postcode_edt)
    EditText postcode_edt;
    @BindView(R.id.cbCopyAddress)
    AppCompatCheckBox cbCopyAddress;
    @BindView(R.id.address_edt_rtn)
    EditText address_edt_rtn;
    @BindView(R.id.postcode_edt_rtn)
    EditText postcode_edt_rtn;
    @BindView(R.id.submit_txt)
    TextView submit_txt;
    @BindView(R.id.country_txt_rtn)
    TextView country_txt_rtn;
    @BindView(R.id.province_txt_rtn)
    TextView province_txt_rtn;
    @BindView(R.id.district_txt_rtn)
    TextView district_txt_rtn;
    @BindView(R.id.village_txt_rtn)
    TextView village_txt_rtn;
    @BindView(R.id.pobox_edt)
    EditText pobox_edt;
    @BindView(R.id.pobox_edt_rtn)
    EditText pobox_edt_rtn;
    @BindView(R.id.submit_txt_rtn)
    TextView submit_txt_rtn;
    @BindView(R.id.select_title_txt)
    TextView select_title_txt;
    @BindView(R.id.cancel_txt)
    TextView cancel_txt;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.search_edt)
    EditText search_edt;
    @BindView(R.id.country_txt)
    TextView country_txt;
    @BindView(R.id.district_txt)
    TextView district_txt;
    @BindView(R.id.village_txt)
    TextView village_txt;
    @BindView(R.id.province_txt)
    TextView province_txt;
    /**
     * Drives the bottom_sheet picker: each do* method expands it, and a pick or the cancel button
     * collapses it.
     */
    BottomSheetBehavior behavior;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottom_sheet;
    private NetworkRequests networkRequests;
    private CountryAdapter countryAdapter;
    /**
     * Lists filled by network replies; the position the picker reports is used as an index into
     * one of them, so each must still hold the list that was shown. Country and province lists
     * serve both addresses, while districts and villages keep separate return copies in the rtn
     * lists.
     */
    private ArrayList<Data> countryData = new ArrayList<>();
    private ArrayList<com.welnonex.yespls.beans.provinceData.Data> provinceData = new ArrayList<>();
    private ArrayList<com.welnonex.yespls.beans.districtData.Data> districtData = new ArrayList<>();
    private ArrayList<com.welnonex.yespls.beans.districtData.Data> rtndistrictData = new ArrayList<>();
    private ArrayList<com.welnonex.yespls.beans.villageData.Data> villageData = new ArrayList<>();
    private ArrayList<com.welnonex.yespls.beans.villageData.Data> rtnvillageData = new ArrayList<>();
    /**
     * True when the open picker was started from a return field; set in onClick and read when a
     * row is picked.
     */
    private boolean isReturn = false;
    /**
     * Title of the open picker, taken from a string resource; onItemClickListener compares it with
     * the same resources to learn which level a pick belongs to.
     */
    private String SelectedType = "";
    private BrandAdapter adapter;
    /**
     * Selected ids per level for the warehouse and return address. They start at "1" and "2" until
     * restored data or a pick replaces them; an empty string marks a level that must be chosen
     * again before submit.
     */
    private String SelectedCountryId = "1";
    private String SelectedCountryId_rtn = "1";
    private String SelectedProvinceId = "2";
    private String SelectedProvinceId_rtn = "2";
    private String SelectedDistrictId = "2";
    private String SelectedDistrictId_rtn = "2";
    private String SelectedVillageId = "2";
    private String SelectedVillageId_rtn = "2";
    private WarehouseAdd warehouseAdd;
    private ReturnAdd returnAdd;
    private SellerAccount sellerAccount;
    private LoaderUtils loaderUtils;
    private SellerBusinessInfo businessInfo;
    /**
     * Read from the ACCOUNT_TYPE preference; when true, business info is the fallback source for
     * the warehouse fields and for the province, district and village restore.
     */
    private boolean accountType = false;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public WarehouseAddressFragment() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static WarehouseAddressFragment newInstance() {
        if (fragment == null) {
            fragment = new WarehouseAddressFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_warehouse_address, container, false);
        // ButterKnife.bind fills the @BindView fields from this view, so it must run before any
        // code here touches a widget.
        ButterKnife.bind(this, view);
        networkRequests = new NetworkRequests(getActivity(), this);
        // The host activity must be a GeneranProfileLanuncherActivity or this cast throws
        // ClassCastException; its sellerInfoDo may be null, and every reader checks for that.
        sellerInfoDo = ((GeneranProfileLanuncherActivity) getActivity()).sellerInfoDo;
        initView();
        loaderUtils = LoaderUtils.getInstace(getActivity());
        behavior = BottomSheetBehavior.from(bottom_sheet);
        // Order matters: both addresses are filled before seOnClickListener attaches the watchers
        // and the checkbox listener, so these first setText and setChecked calls neither clear
        // district ids nor copy into the return fields.
        setWarehouseAddData();
        setReturnAddress();
        seOnClickListener();
        getCountryCodes();
        // Uses the default country id, not one from saved data; the reply restores the province
        // for both addresses.
        getProvince(SelectedCountryId);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.loadLanguage(getActivity());
    }

    /**
     * Fills the warehouse fields from the first source that has data: a saved warehouse address
     * with a non-empty full name, otherwise business info when the account type preference is
     * true. Name and email left blank then come from the seller account, and a blank phone from
     * the MOBILENO preference. The province is not set here; it is matched when the province list
     * arrives.
     */
    public void setWarehouseAddData() {
        if (sellerInfoDo != null && sellerInfoDo.getData() != null) {
            warehouseAdd = sellerInfoDo.getData().getWarehouseAdd();
            sellerAccount = sellerInfoDo.getData().getSellerAccount();
            businessInfo = sellerInfoDo.getData().getSellerBusinessInfo();
        }
        accountType = new PreferenceUtils(getActivity()).getbooleanFromPreference(PreferenceUtils.ACCOUNT_TYPE, false);
        if (warehouseAdd != null && !TextUtils.isEmpty(warehouseAdd.getFullName())) {
            setValue(fullname_edt, warehouseAdd.getFullName());
            setValue(phone_edt, warehouseAdd.getPhone());
            setValue(email_edt, warehouseAdd.getEmail());
            setValue(address_edt, warehouseAdd.getAddress());
            setValue(postcode_edt, warehouseAdd.getPostCode());
            // A PO box of "0" stands for none and leaves the field as it is.
            if (!warehouseAdd.getPoBox().equalsIgnoreCase("0"))
                setValue(pobox_edt, warehouseAdd.getPoBox());
            setValue(country_txt, warehouseAdd.getCountryName());
            // Once the watchers are attached, setting the province text makes the province watcher
            // clear SelectedDistrictId, and the village through the district watcher. The district
            // and village replies then match against the saved address, not against these fields.
            SelectedDistrictId = warehouseAdd.getDistrictId();
            SelectedVillageId = warehouseAdd.getVillageId();
        } else if (accountType && businessInfo != null) {
            setValue(address_edt, businessInfo.getAddress());
            setValue(postcode_edt, businessInfo.getPostCode());
            if (!businessInfo.getPoBox().equalsIgnoreCase("0"))
                setValue(pobox_edt, businessInfo.getPoBox());
            setValue(country_txt, businessInfo.getCountryName());
            SelectedDistrictId = businessInfo.getDistrictId();
            SelectedVillageId = businessInfo.getVillageId();
        }
        // The seller account only fills a name or email left blank above, so a saved warehouse
        // name takes priority.
        if (sellerAccount != null) {
            if (TextUtils.isEmpty(fullname_edt.getText().toString()))
                setValue(fullname_edt, sellerAccount.getFullName());
            if (TextUtils.isEmpty(email_edt.getText().toString()))
                setValue(email_edt, sellerAccount.getEmail());
        }
        // A phone still blank at this point, including when no source applied, falls back to the
        // MOBILENO preference; setText is called directly, so an empty preference writes an empty
        // string.
        if (phone_edt.getText().toString().trim().equalsIgnoreCase("")) {
            String phoneNumber = new PreferenceUtils(getActivity()).getStringFromPreference(PreferenceUtils.MOBILENO, "");
            phone_edt.setText(phoneNumber);
        }
    }

    /**
     * Called with the new checkbox state. Unticking only re-enables the return fields and keeps
     * their current text. Ticking disables them and copies the warehouse widgets' current text and
     * selected ids, so the return address matches what is on screen, not what was saved; the
     * watchers in seOnClickListener keep it in step after that.
     */
    public void copyWareHouseAddress(boolean value) {
        if (!value) {
            address_edt_rtn.setEnabled(true);
            postcode_edt_rtn.setEnabled(true);
            pobox_edt_rtn.setEnabled(true);
            province_txt_rtn.setEnabled(true);
            district_txt_rtn.setEnabled(true);
            village_txt_rtn.setEnabled(true);
        }else{
            address_edt_rtn.setEnabled(false);
            postcode_edt_rtn.setEnabled(false);
            pobox_edt_rtn.setEnabled(false);
            province_txt_rtn.setEnabled(false);
            district_txt_rtn.setEnabled(false);
            village_txt_rtn.setEnabled(false);
            // The saved warehouse address is re-read only to decide whether to copy at all; with
            // none saved, the return fields stay disabled and nothing is copied.
            if (sellerInfoDo != null && sellerInfoDo.getData() != null) {
                warehouseAdd = sellerInfoDo.getData().getWarehouseAdd();
            }

            if (warehouseAdd == null)
                return;
            setValue(address_edt_rtn, !value ? "" : address_edt.getText().toString());
            setValue(postcode_edt_rtn, !value ? "" : postcode_edt.getText().toString());
            setValue(pobox_edt_rtn, !value ? "" : pobox_edt.getText().toString());
            setValue(country_txt_rtn, !value ? "" : country_txt.getText().toString());
            setValue(province_txt_rtn, !value ? "" : province_txt.getText().toString());
            setValue(district_txt_rtn, !value ? "" : district_txt.getText().toString());
            setValue(village_txt_rtn, !value ? "" : village_txt.getText().toString());

            // Ids are copied as well as texts because submitAddress(true) sends the _rtn ids, not
            // the names shown.
            SelectedCountryId_rtn = SelectedCountryId;
            SelectedProvinceId_rtn = SelectedProvinceId;
            SelectedDistrictId_rtn = SelectedDistrictId;
            SelectedVillageId_rtn = SelectedVillageId;
        }
    }

    /**
     * Restores the return fields from the saved return address, if there is one. The checkbox
     * state is set here before seOnClickListener adds its listener, so copyWareHouseAddress does
     * not run; that is why the fields are disabled by hand below when the saved address was a
     * copy.
     */
    public void setReturnAddress() {
        if (sellerInfoDo != null && sellerInfoDo.getData() != null) {
            returnAdd = sellerInfoDo.getData().getReturnAdd();
        }
        if (returnAdd == null)
            return;
        setValue(address_edt_rtn, returnAdd.getAddress());
        setValue(postcode_edt_rtn, returnAdd.getPostCode());
        // The same "0" rule applies as for the warehouse PO box.
        if (!returnAdd.getPoBox().equalsIgnoreCase("0"))
            setValue(pobox_edt_rtn, returnAdd.getPoBox());
        setValue(country_txt_rtn, returnAdd.getCountryName());
        cbCopyAddress.setChecked(returnAdd.getIsCopied());
        // The province reply later looks for this province id to show its name and request return
        // districts.
        SelectedProvinceId_rtn = returnAdd.getProvinceId();
        SelectedDistrictId_rtn = returnAdd.getDistrictId();
        SelectedVillageId_rtn = returnAdd.getVillageId();
        if(cbCopyAddress.isChecked()){
            address_edt_rtn.setEnabled(false);
            postcode_edt_rtn.setEnabled(false);
            pobox_edt_rtn.setEnabled(false);
            province_txt_rtn.setEnabled(false);
            district_txt_rtn.setEnabled(false);
            village_txt_rtn.setEnabled(false);
        }
    }

    /**
     * Sets text only for a non-null value, so a field missing from the seller data leaves what the
     * view already shows; views that are not TextViews are ignored.
     */
    public void setValue(View view, String value) {
        if (value != null) {
            if (view instanceof TextView) {
                ((TextView) view).setText(value);
            } else if (view instanceof EditText) {
                ((TextView) view).setText(value);
            }
        }
    }

    /**
     * Attaches the checkbox listener, one click handler for every picker, submit and cancel, and
     * text watchers on the warehouse fields. The watchers copy each warehouse edit into its return
     * field only while the checkbox is ticked, but the province and district watchers always clear
     * the level below.
     */
    private void seOnClickListener() {
        cbCopyAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                copyWareHouseAddress(b);
            }
        });
        country_txt.setOnClickListener(this);
        province_txt.setOnClickListener(this);
        district_txt.setOnClickListener(this);
        village_txt.setOnClickListener(this);
        submit_txt.setOnClickListener(this);
        country_txt_rtn.setOnClickListener(this);
        province_txt_rtn.setOnClickListener(this);
        district_txt_rtn.setOnClickListener(this);
        village_txt_rtn.setOnClickListener(this);
        submit_txt_rtn.setOnClickListener(this);
        // Copies the full warehouse address text on every change while ticked, so the return field
        // follows each keystroke.
        address_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (cbCopyAddress.isChecked()) {
                    address_edt_rtn.setText(address_edt.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        province_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // A new province invalidates the district, and clearing the district text also fires
            // the district watcher, which clears the village. The empty ids then block submit
            // until new picks are made. Ids are set before the texts, whose watchers copy them.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                SelectedDistrictId = "";
                district_txt.setText("");
                if (cbCopyAddress.isChecked()) {
                    province_txt_rtn.setText(province_txt.getText().toString());
                    SelectedProvinceId_rtn = SelectedProvinceId;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // A district change clears the village id and text; setting the village text fires the
        // village watcher, which copies the now empty village to the return side when ticked.
        // Callers set the district id before the text, so the id copied here is the new one.
        district_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                SelectedVillageId = "";
                village_txt.setText("");
                if (cbCopyAddress.isChecked()) {
                    district_txt_rtn.setText(district_txt.getText().toString());
                    SelectedDistrictId_rtn = SelectedDistrictId;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The village is the lowest level, so this watcher only copies text and id to the return
        // side while ticked.
        village_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (cbCopyAddress.isChecked()) {
                    village_txt_rtn.setText(village_txt.getText().toString());
                    SelectedVillageId_rtn = SelectedVillageId;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Postcode and PO box have no ids, so their watchers copy text only.
        postcode_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (cbCopyAddress.isChecked()) {
                    postcode_edt_rtn.setText(postcode_edt.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        pobox_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (cbCopyAddress.isChecked()) {
                    pobox_edt_rtn.setText( pobox_edt.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        cancel_txt.setOnClickListener(this);
    }


    /**
     * Sets up the shared picker list and the country spinner. The picker adapter starts empty and
     * is refilled by each do* method.
     */
    private void initView() {
        adapter = new BrandAdapter(new ArrayList<>(), this);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        // Restyles the view of the selected spinner item by hiding the name and centring the code.
        // The block is limited to API 23 and up because View.setForegroundGravity exists only from
        // that level.
        country_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                view.findViewById(R.id.country_name).setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.findViewById(R.id.country_code).setForegroundGravity(Gravity.CENTER);
                    ((TextView) view.findViewById(R.id.country_code)).setTextSize(13);
                    ((TextView) view.findViewById(R.id.country_code)).setGravity(Gravity.CENTER);
                    ((TextView) view.findViewById(R.id.country_code)).setPadding(0, -10, 0, 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Its reply fills countryData and gives the spinner a new adapter.
     */
    private void getCountryCodes() {
        networkRequests.callWebServices(ServiceMethods.COUNTRYCODE, null);
    }

    /**
     * There is no return variant: every province reply replaces provinceData, which both addresses
     * use, and reruns the restore steps for both saved addresses.
     */
    private void getProvince(String countryId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("countryId", countryId);
        networkRequests.callWebServices(ServiceMethods.PROVINCELIST, params);
    }

    private void getDistrict(String provinceId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("provinceId", provinceId);
        networkRequests.callWebServices(ServiceMethods.DISTRICTLIST, params);
    }

    /**
     * The return variants use their own ServiceMethods values, so onResponseReceived stores their
     * replies in the rtn lists without touching the warehouse lists.
     */
    private void getRtnDistrict(String provinceId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("provinceId", provinceId);
        networkRequests.callWebServices(ServiceMethods.DISTRICTLISTRTN, params);
    }

    private void getVillage(String districtId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("districtId", districtId);
        networkRequests.callWebServices(ServiceMethods.VILLAGELIST, params);
    }

    private void getRtnVillage(String districtId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("districtId", districtId);
        networkRequests.callWebServices(ServiceMethods.VILLAGELISTRTN, params);
    }

    /**
     * Returns trimmed text, so an address made only of spaces counts as empty in the checks.
     */
    private String getValue(EditText view) {
        return view.getText().toString().trim();
    }

    /**
     * Validates and sends one of the two addresses. Text comes from the warehouse or return
     * widgets and ids from the plain or _rtn fields, chosen by isRtnAddress. The checks run in
     * order and stop at the first failure with one toast, and nothing is sent then. Name, phone
     * and email fields are shared; the return address checks only the email format and does not
     * send them.
     */
    private void submitAddress(boolean isRtnAddress) {
        String fullName = fullname_edt.getText().toString().trim();
        String phone = phone_edt.getText().toString().trim();
        String email = email_edt.getText().toString().trim();
        String address = getValue(isRtnAddress ? address_edt_rtn : address_edt);
        String postcode = getValue(isRtnAddress ? postcode_edt_rtn : postcode_edt);
        String pobox = getValue(isRtnAddress ? pobox_edt_rtn : pobox_edt);
        String countryId = isRtnAddress ? SelectedCountryId_rtn : SelectedCountryId;
        String provinceId = isRtnAddress ? SelectedProvinceId_rtn : SelectedProvinceId;
        String districtId = isRtnAddress ? SelectedDistrictId_rtn : SelectedDistrictId;
        String villageId = isRtnAddress ? SelectedVillageId_rtn : SelectedVillageId;
        // Name and phone are required only for the warehouse address.
        if (!isRtnAddress && fullName.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getString(R.string.invalidFullName));
            return;
        } else if (!isRtnAddress && phone.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getString(R.string.invalidPhone1));
            return;
        } else if (!isRtnAddress && mobilenoValidation(phone)) {
            Utils.showToast(getActivity(), getString(R.string.invalidPhone));
            return;
        } else if (!email.equalsIgnoreCase("") && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Utils.showToast(getActivity(), getString(R.string.invalidEmail));
            return;
        } else if (address.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getString(R.string.invalidAddress));
            return;
        } else if (provinceId.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getString(R.string.select_province));
            return;
        } else if (districtId.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getString(R.string.select_dist));
            return;
        } else if (villageId.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getString(R.string.select_village));
            return;
        } else if (!postcode.equalsIgnoreCase("") && postcode.length() != 5) {
            Utils.showToast(getActivity(), getString(R.string.invalidPostcode));
            return;
        } else if (countryId.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getString(R.string.invalidCountry));
            return;
        }

        // Ids are sent as numbers converted by StringToPrimitives.getInt, and the texts as
        // strings.
        HashMap<String, Object> param = new HashMap<>();
        param.put("address", address);
        param.put("countryId", StringToPrimitives.getInt(countryId));
        param.put("provinceId", StringToPrimitives.getInt(provinceId));
        param.put("districtId", StringToPrimitives.getInt(districtId));
        param.put("villageId", StringToPrimitives.getInt(villageId));
        param.put("postCode", postcode.trim());
        param.put("poBox", pobox);
        if (isRtnAddress) {
            // The return request sends the checkbox state as "1" or "0"; the warehouse request
            // sends name, phone and email instead.
            param.put("copyWarehouse", cbCopyAddress.isChecked() ? "1" : "0");
        } else {
            param.put("fullName", fullName);
            param.put("phone", phone);
            param.put("email", email);
        }
        // The reply comes back to onResponseReceived, which closes the screen once the server has
        // saved the address.
        networkRequests.callWebServices(isRtnAddress ? ServiceMethods.SELLER_RETURN_ADDRESS : ServiceMethods.SELLER_WAREHOUSE, param);
    }
    /**
     * Returns true when the number is invalid, after showing its own toast. A digits-only string
     * is parsed as a long and written back, which drops leading zeros; one too long for a long
     * fails to parse and is invalid. Then a number starting with "20" needs 10 digits, one
     * starting with "30" needs 9, and any other needs 10. For example, "0201234567" becomes
     * "201234567", starts with "20", has 9 digits and fails, while "301234567" passes.
     */
    private boolean mobilenoValidation(String mobileno) {
        if (!mobileno.equalsIgnoreCase("")) {
            if (!TextUtils.isDigitsOnly(mobileno)) {
                Utils.showToast(getActivity(), getString(R.string.invalidPhone));
                return true;
            }
            long mobile;
            try {
                mobile = Long.parseLong(mobileno);
            } catch (NumberFormatException e) {
                Utils.showToast(getActivity(), getString(R.string.invalidPhone));
                return true;
            }
            mobileno = String.valueOf(mobile);
        }
        // An empty string skips the parse and then fails the final length check.
        if (mobileno.startsWith("20")) {
            if (mobileno.length() != 10) {
                Utils.showToast(getActivity(), getString(R.string.invalidPhone));
                return true;
            }
        } else if (mobileno.startsWith("30")) {
            if (mobileno.length() != 9) {
                Utils.showToast(getActivity(), getString(R.string.invalidPhone));
                return true;
            }
        } else if (mobileno.length() != 10) {
            Utils.showToast(getActivity(), getString(R.string.invalidPhone));
            return true;
        }
        return false;
    }

    /**
     * Builds the picker from countryData, reusing BrandAdapter's brand bean to carry the name and
     * id. Rows keep list order, so a row position indexes countryData; isReturn decides which
     * address receives the pick.
     */
    private void doCountry() {
        SelectedType = getString(R.string.select_country);
        search_edt.setFocusable(true);
        ArrayList<com.welnonex.yespls.beans.brandData.Data> data = new ArrayList<>();
        for (int i = 0; i < countryData.size(); i++) {
            com.welnonex.yespls.beans.brandData.Data bean = new com.welnonex.yespls.beans.brandData.Data();
            bean.setBrand_name(countryData.get(i).getCountry_nickname());
            bean.setId(countryData.get(i).getCountry_id());
            data.add(bean);
        }
        select_title_txt.setText(SelectedType);
        adapter.refreshList(data);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Works like doCountry over provinceData. Province replies for either address land in this one
     * list, so it holds the provinces of the country requested most recently.
     */
    private void doProvinance() {
        SelectedType = getString(R.string.select_province);
        search_edt.setFocusable(true);
        ArrayList<com.welnonex.yespls.beans.brandData.Data> data = new ArrayList<>();
        for (int i = 0; i < provinceData.size(); i++) {
            com.welnonex.yespls.beans.brandData.Data bean = new com.welnonex.yespls.beans.brandData.Data();
            bean.setBrand_name(provinceData.get(i).getProvince_name());
            bean.setId(provinceData.get(i).getProvince_id());
            data.add(bean);
        }
        select_title_txt.setText(SelectedType);
        adapter.refreshList(data);
        search_edt.setFocusable(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Shows the warehouse districts; doRtnDistrict shows rtndistrictData under the same title, and
     * isReturn tells the pick handler which list the position belongs to.
     */
    private void doDistrict() {
        SelectedType = getString(R.string.select_dist);
        search_edt.setFocusable(true);
        ArrayList<com.welnonex.yespls.beans.brandData.Data> data = new ArrayList<>();
        for (int i = 0; i < districtData.size(); i++) {
            com.welnonex.yespls.beans.brandData.Data bean = new com.welnonex.yespls.beans.brandData.Data();
            bean.setBrand_name(districtData.get(i).getDistrict_name());
            bean.setId(districtData.get(i).getId());
            data.add(bean);
        }
        select_title_txt.setText(SelectedType);
        adapter.refreshList(data);
        search_edt.setFocusable(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void doRtnDistrict() {
        SelectedType = getString(R.string.select_dist);
        search_edt.setFocusable(true);
        ArrayList<com.welnonex.yespls.beans.brandData.Data> data = new ArrayList<>();
        for (int i = 0; i < rtndistrictData.size(); i++) {
            com.welnonex.yespls.beans.brandData.Data bean = new com.welnonex.yespls.beans.brandData.Data();
            bean.setBrand_name(rtndistrictData.get(i).getDistrict_name());
            bean.setId(rtndistrictData.get(i).getId());
            data.add(bean);
        }
        select_title_txt.setText(SelectedType);
        adapter.refreshList(data);
        search_edt.setFocusable(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Follows the same pattern for warehouse villages; doRtnVillage below uses rtnvillageData.
     */
    private void doVillage() {
        SelectedType = getString(R.string.select_village);
        search_edt.setFocusable(true);
        ArrayList<com.welnonex.yespls.beans.brandData.Data> data = new ArrayList<>();
        for (int i = 0; i < villageData.size(); i++) {
            com.welnonex.yespls.beans.brandData.Data bean = new com.welnonex.yespls.beans.brandData.Data();
            bean.setBrand_name(villageData.get(i).getVillage_name());
            bean.setId(villageData.get(i).getId());
            data.add(bean);
        }
        select_title_txt.setText(SelectedType);
        adapter.refreshList(data);
        search_edt.setFocusable(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void doRtnVillage() {
        SelectedType = getString(R.string.select_village);
        search_edt.setFocusable(true);
        ArrayList<com.welnonex.yespls.beans.brandData.Data> data = new ArrayList<>();
        for (int i = 0; i < rtnvillageData.size(); i++) {
            com.welnonex.yespls.beans.brandData.Data bean = new com.welnonex.yespls.beans.brandData.Data();
            bean.setBrand_name(rtnvillageData.get(i).getVillage_name());
            bean.setId(rtnvillageData.get(i).getId());
            data.add(bean);
        }
        select_title_txt.setText(SelectedType);
        adapter.refreshList(data);
        search_edt.setFocusable(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * isReturn is set before each picker opens and is read later by onItemClickListener; the
     * submit buttons and cancel leave it unchanged.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.country_txt:
                isReturn = false;
                doCountry();
                break;
            case R.id.province_txt:
                isReturn = false;
                doProvinance();
                break;
            case R.id.district_txt:
                isReturn = false;
                doDistrict();
                break;
            case R.id.village_txt:
                isReturn = false;
                doVillage();
                break;
            case R.id.submit_txt:
                submitAddress(false);
                break;
            case R.id.country_txt_rtn:
                isReturn = true;
                doCountry();
                break;
            case R.id.province_txt_rtn:
                isReturn = true;
                doProvinance();
                break;
            case R.id.district_txt_rtn:
                isReturn = true;
                doRtnDistrict();
                break;
            case R.id.village_txt_rtn:
                isReturn = true;
                doRtnVillage();
                break;
            case R.id.submit_txt_rtn:
                submitAddress(true);
                break;
            case R.id.cancel_txt:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;

            default:
                break;
        }
    }

    /**
     * Applies a pick from the bottom sheet. SelectedType selects the level and isReturn the
     * address, and pos indexes the list that the matching do* method showed. Each branch sets the
     * id, shows the name, clears lower levels and requests the next level's list.
     */
    @Override
    public void onItemClickListener(int pos) {
        // Search stops being focusable while the sheet is closed; each do* method makes it
        // focusable again.
        search_edt.setFocusable(false);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if (SelectedType.equalsIgnoreCase(getString(R.string.select_country))) {
            // The province of the old country is cleared (the warehouse watchers clear its
            // district and village; the return fields have none, so they are cleared here).
            if (!isReturn){
                country_txt.setText(countryData.get(pos).getCountry_nickname());
                SelectedCountryId = countryData.get(pos).getCountry_id();
                SelectedProvinceId = "";
                province_txt.setText("");
            }else{
                country_txt_rtn.setText(countryData.get(pos).getCountry_nickname());
                SelectedCountryId_rtn = countryData.get(pos).getCountry_id();
                province_txt_rtn.setText("");
                SelectedProvinceId_rtn = "";
                district_txt_rtn.setText("");
                SelectedDistrictId_rtn = "";
                village_txt_rtn.setText("");
                SelectedVillageId_rtn = "";
            }

            // One request serves both addresses; its reply replaces provinceData and also reruns
            // the restore steps for the saved addresses.
            getProvince(countryData.get(pos).getCountry_id());
        } else if (SelectedType.equalsIgnoreCase(getString(R.string.select_province))) {
            if (!isReturn) {
                // The id is set before the text because the province watcher copies
                // SelectedProvinceId to the return side when ticked; the text change also clears
                // the warehouse district and village.
                SelectedProvinceId = provinceData.get(pos).getProvince_id();
                province_txt.setText(provinceData.get(pos).getProvince_name());
                getDistrict(provinceData.get(pos).getProvince_id());
            }else{
                province_txt_rtn.setText(provinceData.get(pos).getProvince_name());
                SelectedProvinceId_rtn = provinceData.get(pos).getProvince_id();
                // Return fields have no watchers, so the district and village are cleared here.
                // Otherwise the old ones would stay after a province change.
                district_txt_rtn.setText("");
                SelectedDistrictId_rtn = "";
                village_txt_rtn.setText("");
                SelectedVillageId_rtn = "";
                getRtnDistrict(provinceData.get(pos).getProvince_id());
            }

        } else if (SelectedType.equalsIgnoreCase(getString(R.string.select_dist))) {
            if (!isReturn){
                // The same order applies for districts, and the district watcher then clears the
                // village.
                SelectedDistrictId = districtData.get(pos).getId();
                district_txt.setText(districtData.get(pos).getDistrict_name());
                getVillage(districtData.get(pos).getId());
            }else{
                // Return picks read rtndistrictData, matching the list doRtnDistrict showed.
                district_txt_rtn.setText(rtndistrictData.get(pos).getDistrict_name());
                SelectedDistrictId_rtn = rtndistrictData.get(pos).getId();
                village_txt_rtn.setText("");
                SelectedVillageId_rtn = "";
                getRtnVillage(rtndistrictData.get(pos).getId());
            }

        } else if (SelectedType.equalsIgnoreCase(getString(R.string.select_village))) {
            if (!isReturn) {
                // The id is set before the text so the village watcher copies the new id when
                // ticked.
                SelectedVillageId = villageData.get(pos).getId();
                village_txt.setText(villageData.get(pos).getVillage_name());
            }else{
                village_txt_rtn.setText(rtnvillageData.get(pos).getVillage_name());
                SelectedVillageId_rtn = rtnvillageData.get(pos).getId();
            }
        }
    }

    /**
     * The loader is hidden first so it never stays up, whatever the reply. A null parse result
     * shows the reply message; a warehouse or return submit that the server saved also closes the
     * screen.
     */
    @Override
    public void onResponseReceived(ResponseDO responseData) {
        loaderUtils.hideLoader();
        // A reply without a service method cannot be routed, so it is dropped after the loader is
        // hidden.
        if (responseData == null || responseData.getServiceMethods() == null)
            return;
        Utils.log(responseData.getResponse());
        // ResponseHandler parses the raw reply by its service method; each case below casts to the
        // result type that method yields.
        Object object = new ResponseHandler().parseData(responseData.getServiceMethods(), responseData.getResponse());
        if (object != null) {
            switch (responseData.getServiceMethods()) {
                case COUNTRYCODE:
                    // The new list replaces countryData, so later country picks index into it, and
                    // the spinner gets a new adapter over it.
                    countryData = (ArrayList) ((CountryDo) object).getData();
                    countryAdapter = new CountryAdapter(getActivity(), countryData);
                    country_sp.setAdapter(countryAdapter);
                    break;

                case PROVINCELIST:
                    // Restores the warehouse province: a saved warehouse address with a province
                    // id other than "0" comes first, otherwise business info when the account type
                    // is set. A match sets the id before the text, so the province watcher clears
                    // the district and copies the id if ticked, and then that province's districts
                    // are requested. With no match nothing changes.
                    provinceData = (ArrayList) ((ProvinceDo) object).getData();
                    if (warehouseAdd != null && !warehouseAdd.getProvinceId().equalsIgnoreCase("0")) {
                        for (int i = 0; i < provinceData.size(); i++) {
                            if (provinceData.get(i).getProvince_id().equalsIgnoreCase(warehouseAdd.getProvinceId())) {
                                SelectedProvinceId = provinceData.get(i).getProvince_id();
                                setValue(province_txt, provinceData.get(i).getProvince_name());
                                getDistrict(provinceData.get(i).getProvince_id());
                                break;
                            }
                        }
                    } else if (accountType && businessInfo != null) {
                        for (int i = 0; i < provinceData.size(); i++) {
                            if (provinceData.get(i).getProvince_id().equalsIgnoreCase(businessInfo.getProvinceId())) {
                                SelectedProvinceId = provinceData.get(i).getProvince_id();
                                setValue(province_txt, provinceData.get(i).getProvince_name());
                                getDistrict(provinceData.get(i).getProvince_id());
                                break;
                            }
                        }
                    }
                    // The return province is restored separately from the saved return address and
                    // leads to a request for return districts.
                    if (returnAdd != null) {
                        for (int i = 0; i < provinceData.size(); i++) {
                            if (provinceData.get(i).getProvince_id().equalsIgnoreCase(returnAdd.getProvinceId())) {
                                setValue(province_txt_rtn, provinceData.get(i).getProvince_name());
                                SelectedProvinceId_rtn = provinceData.get(i).getProvince_id();
                                getRtnDistrict(provinceData.get(i).getProvince_id());
                                break;
                            }
                        }
                    }
                    break;
                case DISTRICTLIST:
                    // Districts are matched against the saved warehouse district, or the business
                    // one, and the match requests its villages; a district id of "0" skips the
                    // saved-address path.
                    districtData = (ArrayList) ((DistrictDo) object).getData();

                    if (warehouseAdd != null && !warehouseAdd.getDistrictId().equalsIgnoreCase("0")) {
                        for (int i = 0; i < districtData.size(); i++) {
                            if (districtData.get(i).getId().equalsIgnoreCase(warehouseAdd.getDistrictId())) {
                                SelectedDistrictId = districtData.get(i).getId();
                                setValue(district_txt, districtData.get(i).getDistrict_name());
                                getVillage(districtData.get(i).getId());
                                break;
                            }
                        }
                    } else if (accountType && businessInfo != null) {
                        for (int i = 0; i < districtData.size(); i++) {
                            if (districtData.get(i).getId().equalsIgnoreCase(businessInfo.getDistrictId())) {
                                SelectedDistrictId = districtData.get(i).getId();
                                setValue(district_txt, districtData.get(i).getDistrict_name());
                                getVillage(districtData.get(i).getId());
                                break;
                            }
                        }
                    }
                    break;
                case DISTRICTLISTRTN:
                    // Return districts are restored from the saved return address and lead to a
                    // request for return villages.
                    rtndistrictData = (ArrayList) ((DistrictDo) object).getData();
                    if (returnAdd != null) {
                        for (int i = 0; i < rtndistrictData.size(); i++) {
                            if (rtndistrictData.get(i).getId().equalsIgnoreCase(returnAdd.getDistrictId())) {
                                setValue(district_txt_rtn, rtndistrictData.get(i).getDistrict_name());
                                SelectedDistrictId_rtn = rtndistrictData.get(i).getId();
                                getRtnVillage(rtndistrictData.get(i).getId());
                                break;
                            }
                        }
                    }
                    break;
                case VILLAGELIST:
                    // As in the district case, the district id guard chooses the saved-address
                    // path, and then the village id is matched.
                    villageData = (ArrayList) ((VillageDo) object).getData();
                    if (warehouseAdd != null && !warehouseAdd.getDistrictId().equalsIgnoreCase("0")) {
                        for (int i = 0; i < villageData.size(); i++) {
                            if (villageData.get(i).getId().equalsIgnoreCase(warehouseAdd.getVillageId())) {
                                SelectedVillageId = villageData.get(i).getId();
                                setValue(village_txt, villageData.get(i).getVillage_name());
                                break;
                            }
                        }
                    } else if (accountType && businessInfo != null) {
                        for (int i = 0; i < villageData.size(); i++) {
                            if (villageData.get(i).getId().equalsIgnoreCase(businessInfo.getVillageId())) {
                                SelectedVillageId = villageData.get(i).getId();
                                setValue(village_txt, villageData.get(i).getVillage_name());
                                break;
                            }
                        }
                    }
                    break;
                case VILLAGELISTRTN:
                    // Return villages restore the saved return village; this is the last step of
                    // the return chain.
                    rtnvillageData = (ArrayList) ((VillageDo) object).getData();
                    if (returnAdd != null) {
                        for (int i = 0; i < rtnvillageData.size(); i++) {
                            if (rtnvillageData.get(i).getId().equalsIgnoreCase(returnAdd.getVillageId())) {
                                setValue(village_txt_rtn, rtnvillageData.get(i).getVillage_name());
                                SelectedVillageId_rtn = rtnvillageData.get(i).getId();
                                break;
                            }
                        }
                    }
                    break;
                // A parsed submit reply closes the host activity.
                case SELLER_WAREHOUSE:
                    getActivity().finish();
                    break;
                case SELLER_RETURN_ADDRESS:
                    getActivity().finish();
                    break;
                // Any other parsed reply shows the server message.
                default:
                    Utils.showToast(getActivity(), responseData.getMessage());
                    break;
            }
        } else {
            // A submit closes the screen only once the server has saved it; the update flag is
            // saved then too.
            if (!responseData.isError() && (responseData.getServiceMethods() == ServiceMethods.SELLER_RETURN_ADDRESS ||
                    responseData.getServiceMethods() == ServiceMethods.SELLER_WAREHOUSE)) {
                // Only a saved return address sets the ADDRESS_UPDATE flag.
                if (responseData.getServiceMethods() == ServiceMethods.SELLER_RETURN_ADDRESS)
                    new PreferenceUtils(getActivity()).saveBoolean(PreferenceUtils.ADDRESS_UPDATE, true);
                getActivity().finish();
            }
            // The message is shown for every unparsed reply, including a failed submit that leaves
            // the screen open.
            Utils.showToast(getActivity(), responseData.getMessage());
        }
    }

}
