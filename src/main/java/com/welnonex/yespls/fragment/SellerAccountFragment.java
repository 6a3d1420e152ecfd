/*
 * Shows the seller's account details, lets the user edit them, checks the input and sends it to
 * the server. onCreateView binds the views and takes the seller info held by the hosting
 * GeneranProfileLanuncherActivity. It then registers this fragment as click listener and copies
 * the stored account into the fields. Clicks go through onClick to the date picker,
 * saveSellerAccount or the document screen. The request's reply comes back to onResponseReceived,
 * and on success the host is asked to fetch the seller info again.
 */
package com.welnonex.yespls.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.sellerInfo.SellerAccount;
import com.welnonex.yespls.beans.sellerInfo.SellerInfoDo;
import com.welnonex.yespls.dashboard.ui.profile_setting.GeneranProfileLanuncherActivity;
import com.welnonex.yespls.dashboard.ui.profile_setting.ViewAllDocActivity;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class SellerAccountFragment extends Fragment implements View.OnClickListener, ResponseListner {

    /**
     * The view fields are filled by ButterKnife.bind in onCreateView and are null before that.
     */
    @BindView(R.id.seller_id_edt)
    EditText seller_id_edt;
    @BindView(R.id.fullname_edt)
    EditText fullname_edt;
    @BindView(R.id.email_edt)
    EditText email_edt;
    @BindView(R.id.shopname_eng_edt)
    EditText shopname_eng_edt;
    @BindView(R.id.shopname_loa_edt)
    EditText shopname_loa_edt;
    @BindView(R.id.holiday_rb)
    CheckBox holiday_rb;
    @BindView(R.id.holiday_period_ll)
    LinearLayout holiday_period_ll;
    @BindView(R.id.holiday_mode_period_txt)
    TextView holiday_mode_period_txt;
    @BindView(R.id.submit_txt)
    TextView submit_txt;
    @BindView(R.id.view_doc_txt)
    TextView view_doc_txt;
    private LoaderUtils loaderUtils;
    /**
     * Shared with the host activity and read once, when the view is created; it is null-checked
     * wherever it is used.
     */
    private SellerInfoDo sellerInfoDo;
    /**
     * Starts as an empty account so the form has something to read when no seller info is loaded;
     * setSellerAccountInfo replaces it with the loaded account.
     */
    private SellerAccount sellerAccount = new SellerAccount();

    // date picker and day
    private int mYear, mMonth, mDay;

    public SellerAccountFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments because the fragment reads its data from the host activity, not from
     * arguments.
     */
    public static SellerAccountFragment newInstance() {
        return new SellerAccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_seller_account, container, false);
        // Must run before setOnClickListener and setSellerAccountInfo, which both use the bound
        // views.
        ButterKnife.bind(this, view);
        loaderUtils = LoaderUtils.getInstace(getActivity());

        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        sellerInfoDo = ((GeneranProfileLanuncherActivity)getActivity()).sellerInfoDo;

        setOnClickListener();

        setSellerAccountInfo();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.loadLanguage(getActivity());
    }

    /**
     * Copies each non-null account value into its view, so a null value leaves the view's current
     * text unchanged.
     */
    public void setSellerAccountInfo() {
        if (sellerInfoDo != null && sellerInfoDo.getData() != null) {
            sellerAccount = sellerInfoDo.getData().getSellerAccount();
        }

        // Also reached when the loaded data carries no account; the views are then left as they
        // are.
        if (sellerAccount == null) {
            return;
        }

        if (sellerAccount.getSellerId() != null) {
            seller_id_edt.setText(sellerAccount.getSellerId());
        }

        if (sellerAccount.getFullName() != null) {
            fullname_edt.setText(sellerAccount.getFullName());
        }

        if (sellerAccount.getEmail() != null) {
            email_edt.setText(sellerAccount.getEmail());
        }

        if (sellerAccount.getShopNameEng() != null) {
            shopname_eng_edt.setText(sellerAccount.getShopNameEng());
        }

        if (sellerAccount.getShopNameLao() != null) {
            shopname_loa_edt.setText(sellerAccount.getShopNameLao());
        }

        // Only "1", in any case, checks the box; any other value, or null, unchecks it, because
        // equalsIgnoreCase(null) returns false.
        holiday_rb.setChecked("1".equalsIgnoreCase(sellerAccount.getHolidayMode()));

        if (sellerAccount.getHolidayModePeriod() != null) {
            holiday_mode_period_txt.setText(sellerAccount.getHolidayModePeriod());
        }

    }

    private void setOnClickListener() {
        holiday_mode_period_txt.setOnClickListener(this);
        submit_txt.setOnClickListener(this);
        view_doc_txt.setOnClickListener(this);
    }

    /**
     * Opens a date picker that starts on today and writes the chosen date as dd-MM-yyyy into the
     * holiday period text.
     */
    private void getDateDialog() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                (DatePicker view, int year, int month, int day) -> {
                    String dayStr = String.valueOf(day);
                    // DatePicker months run from zero, so a month index of 2 becomes "3" and then
                    // "03"; day 5 becomes "05", which gives "05-03-" followed by the year.
                    String monthStr = String.valueOf(month + 1);
                    if (dayStr.length() == 1) {
                        dayStr = "0" + dayStr;
                    }
                    if (monthStr.length() == 1) {
                        monthStr = "0" + monthStr;
                    }
                    holiday_mode_period_txt.setText(dayStr + "-" + monthStr + "-" + year);
                }, mYear, mMonth, mDay);

        // Today's time is the minimum, so no past day can be picked.
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * The checks run in order and stop at the first failure with a toast. Only the email is
     * trimmed, so a field holding just spaces passes the empty checks.
     */
    private void saveSellerAccount() {
        String seller_id_str = seller_id_edt.getText().toString();
        String fullname_str = fullname_edt.getText().toString();
        String email_str = email_edt.getText().toString().trim();
        String shopname_eng_str = shopname_eng_edt.getText().toString();
        String shopname_loa_str = shopname_loa_edt.getText().toString();
        String holiday_mode_period_txt_str = holiday_mode_period_txt.getText().toString();

        if (seller_id_str.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getString(R.string.invalidSeller_Id));
            return;
        }

        if (fullname_str.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getString(R.string.invalidFullName));
            return;
        }

        // The email is optional: an empty value is allowed, and a non-empty one must match
        // Utils.EmailPattern.
        if (!email_str.equalsIgnoreCase("") && !(email_str.matches(Utils.EmailPattern))) {
            Utils.showToast(getActivity(), getString(R.string.invalidEmail));
            return;
        }

        // One shop name is enough; the request fails only when both are empty.
        if (shopname_eng_str.equalsIgnoreCase("") && shopname_loa_str.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getString(R.string.invalidShopEng));
            return;
        }

        // The period is needed only when holiday mode is checked.
        if (holiday_mode_period_txt_str.equalsIgnoreCase("") && holiday_rb.isChecked()) {
            Utils.showToast(getActivity(), getString(R.string.invalidHolidayPeriod));
            return;
        }

        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("sellerId", seller_id_str);
        parmas.put("fullName", fullname_str);
        parmas.put("email", email_str);
        parmas.put("shopNameEng", shopname_eng_str);
        parmas.put("shopNameLao", shopname_loa_str);
        // Holiday mode is sent as "1" or "0", the same values setSellerAccountInfo reads back.
        parmas.put("holidayMode", holiday_rb.isChecked() ? "1" : "0");
        parmas.put("holidayModePeriod", holiday_mode_period_txt_str);

        // This fragment is passed as the listener, so the result comes back to onResponseReceived.
        new NetworkRequests(getActivity(), this).callWebServices(ServiceMethods.SELLER_ACCOUNT, parmas);
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Dispatches on the view id for the three views registered in setOnClickListener.
        switch (v.getId()) {
            case R.id.holiday_mode_period_txt:
                getDateDialog();
                break;
            case R.id.submit_txt:
                saveSellerAccount();
                break;
            case R.id.view_doc_txt:
                Intent intent = new Intent(getActivity(), ViewAllDocActivity.class);
                // Without loaded seller info the documents open without this extra.
                if (sellerInfoDo != null && sellerInfoDo.getData() != null)
                    intent.putExtra("otherdoc", (ArrayList)sellerInfoDo.getData().getOtherDoc());
                startActivity(intent);
                break;

        }
    }

    /**
     * Handel success and error response here
     * @param rdo:- object of ResponseDO
     */
    @Override
    public void onResponseReceived(ResponseDO rdo) {
        // The loader is hidden before anything else, even when the response is null.
        loaderUtils.hideLoader();

        if (rdo == null) {
            return;
        }

        //handle error and response here
        if (rdo.isError()) {
            Utils.showToast(getActivity(), rdo.getMessage());
        } else {
            Utils.log(rdo.getResponse());

            // A null parse result is treated as a failure, and the server's message is shown
            // instead.
            Object response = new ResponseHandler().parseData(rdo.getServiceMethods(), rdo.getResponse());

            if (response != null) {
                //Handle your response here
                switch (rdo.getServiceMethods()) {
                    // On a successful save the host reloads the seller info, then the server's
                    // message is shown.
                    case SELLER_ACCOUNT:
                        ((GeneranProfileLanuncherActivity)getActivity()).getSellerInfo();
                        Utils.showToast(getActivity(), rdo.getMessage());
                        break;
                }
            } else {
                Utils.showToast(getActivity(), rdo.getMessage());
            }
        }
    }
}
