/*
 * Drives the seller login screen: on creation it binds views, wires listeners and requests the
 * country-code list, whose reply fills the country spinner and the default country id. The user
 * signs in with a phone number or an e-mail address, not both, because each field's watcher clears
 * and disables the other while it holds text. Tapping login checks the identifier and password
 * locally, then posts them with the device token and, for phone logins only, the chosen country
 * id. Replies to both requests arrive in onResponseReceived, which stores the tokens and routes to
 * registration or the dashboard.
 */
package com.welnonex.yespls.startup;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.CountryAdapter;
import com.welnonex.yespls.beans.countryData.CountryDo;
import com.welnonex.yespls.beans.countryData.Data;
import com.welnonex.yespls.beans.loginData.LoginDo;
import com.welnonex.yespls.dashboard.ui.BaseActivity;
import com.welnonex.yespls.dashboard.ui.sellerInfo.SellerTypesActivity;
import com.welnonex.yespls.notifications.MyFirebaseInstanceIDService;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.PreferenceUtils;
import com.welnonex.yespls.utils.StringToPrimitives;
import com.welnonex.yespls.utils.StyleUtils;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, ResponseListner {

    @BindView(R.id.country_sp)
    Spinner country_sp;
    @BindView(R.id.phone_edt)
    EditText phone_edt;
    @BindView(R.id.email_edt)
    EditText email_edt;
    @BindView(R.id.password_edt)
    EditText password_edt;
    @BindView(R.id.login_ll)
    LinearLayout login_ll;
    @BindView(R.id.signup_txt)
    TextView signup_txt;
    @BindView(R.id.forgot_txt)
    TextView forgot_txt;
    @BindView(R.id.tvFirst)
    TextView tvFirst;
    @BindView(R.id.vFirst)
    View vFirst;
    @BindView(R.id.tvSecond)
    TextView tvSecond;
    @BindView(R.id.vSecond)
    View vSecond;
    @BindView(R.id.mobile_input_ll)
    LinearLayout mobileInputLl;
    @BindView(R.id.email_input_ll)
    LinearLayout email_input_ll;
    @BindView(R.id.country_code_txt)
    TextView country_code_txt;
    @BindView(R.id.phone_hint_iv)
    ImageView phone_hint_iv;
    @BindView(R.id.email_hint_iv)
    ImageView email_hint_iv;
    @BindView(R.id.pass_hint_iv)
    ImageView pass_hint_iv;

    private LoaderUtils loaderUtils;
    private CountryAdapter countryAdapter;
    /**
     * Country id of the current spinner choice; empty until the country list arrives, then set to
     * the first entry and updated on every selection.
     */
    private String CountryID = "";
    /**
     * Backing list shared with the spinner adapter, so a spinner position indexes it directly.
     */
    private ArrayList<Data> countryData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Binding has to come before setOnClickListener, which uses the bound views.
        ButterKnife.bind(this);

        setOnClickListener();

        loaderUtils = LoaderUtils.getInstace(this);

        // The reply is handled in onResponseReceived, which installs the spinner adapter; until
        // then the spinner is empty and CountryID stays empty.
        getCountryCodes();
    }

    private void getCountryCodes() {
        NetworkRequests networkRequests = new NetworkRequests(this, this);
        networkRequests.callWebServices(ServiceMethods.COUNTRYCODE, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
    }

    private void setOnClickListener() {
        login_ll.setOnClickListener(this);
        signup_txt.setOnClickListener(this);
        forgot_txt.setOnClickListener(this);
        tvFirst.setOnClickListener(this);
        tvSecond.setOnClickListener(this);
        phone_hint_iv.setOnClickListener(this);
        email_hint_iv.setOnClickListener(this);
        pass_hint_iv.setOnClickListener(this);

        // Phone and e-mail are mutually exclusive: typing in one clears and disables the other
        phone_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the e-mail field below fires the e-mail watcher with empty text, which
                // only re-enables this field, so the two watchers do not loop.
                if (!phone_edt.getText().toString().equalsIgnoreCase("")) {
                    email_edt.setText("");
                    email_edt.setEnabled(false);
                } else {
                    email_edt.setEnabled(true);
                }
            }
        });

        email_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the phone watcher: while e-mail text is present the phone field stays
                // empty and disabled.
                if (!email_edt.getText().toString().equalsIgnoreCase("")) {
                    phone_edt.setText("");
                    phone_edt.setEnabled(false);
                } else {
                    phone_edt.setEnabled(true);
                }
            }
        });

        country_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Hides the country name in the collapsed spinner view so only the code shows.
                view.findViewById(R.id.country_name).setVisibility(View.GONE);

                // setForegroundGravity exists only from API 23, so the centred code styling is
                // applied only on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.findViewById(R.id.country_code).setForegroundGravity(Gravity.CENTER);
                    ((TextView) view.findViewById(R.id.country_code)).setTextSize(13);
                    ((TextView) view.findViewById(R.id.country_code)).setGravity(Gravity.CENTER);
                    ((TextView) view.findViewById(R.id.country_code)).setPadding(10, 0, 0, 0);
                }

                // Positions line up with countryData because the adapter is built on that same
                // list.
                CountryID = countryData.get(position).getCountry_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns true when the number is rejected, after showing a toast, and false when it passes.
     * It must be digits only and is parsed as a long so leading zeros drop; a result starting with
     * 20 needs 10 digits, one starting with 30 needs 9, and any other needs 10. Example:
     * "02012345678" becomes "2012345678", 10 digits, accepted; "0201234567" becomes "201234567", 9
     * digits, rejected. An empty string skips parsing and then fails the length check.
     */
    private boolean mobilenoValidation(String mobileno) {
        if (!mobileno.equalsIgnoreCase("")) {

            if (!TextUtils.isDigitsOnly(mobileno)) {
                Utils.showToast(LoginActivity.this, getString(R.string.invalidPhone));
                return true;
            }

            // Strip leading zeros
            long number;
            try {
                // A digit string too large for a long, such as one with 20 digits, throws here and
                // is rejected.
                number = Long.parseLong(mobileno);
            } catch (NumberFormatException e) {
                Utils.showToast(LoginActivity.this, getString(R.string.invalidPhone));
                return true;
            }
            mobileno = String.valueOf(number);
        }

        if (mobileno.startsWith("20")) {
            if (mobileno.length() != 10) {
                Utils.showToast(LoginActivity.this, getString(R.string.invalidPhone));
                return true;
            }
        } else if (mobileno.startsWith("30")) {
            if (mobileno.length() != 9) {
                Utils.showToast(LoginActivity.this, getString(R.string.invalidPhone));
                return true;
            }
        } else if (mobileno.length() != 10) {
            Utils.showToast(LoginActivity.this, getString(R.string.invalidPhone));
            return true;
        }

        return false;
    }

    /**
     * Checks the identifier and then the password, stopping with a toast at the first failure, and
     * posts the login request only when all checks pass. The phone number is sent as typed; the
     * zero-stripped form built in mobilenoValidation is not reused.
     */
    private void getLogin() {

        String phoneTxt = phone_edt.getText().toString();
        String emailTxt = email_edt.getText().toString().trim();
        String passTxt = password_edt.getText().toString();

        if (!phoneTxt.equalsIgnoreCase("")) {
            if (mobilenoValidation(phoneTxt)) {
                return;
            }
        } else {
            if (emailTxt.equalsIgnoreCase("")) {
                Utils.showToast(LoginActivity.this, getString(R.string.invalidEmailPhone));
                return;
            } else if (!Patterns.EMAIL_ADDRESS.matcher(emailTxt).matches()) {
                Utils.showToast(LoginActivity.this, getString(R.string.invalidEmail));
                return;
            }
        }


        if (passTxt.equalsIgnoreCase("")) {
            Utils.showToast(LoginActivity.this, getString(R.string.invalidPassword));
            return;
        } else if (passTxt.length() <= 7) {
            Utils.showToast(LoginActivity.this, getString(R.string.invalidPassword2));
            return;
        } else if (!isAlphaNumeric(passTxt)) {
            Utils.showToast(LoginActivity.this, getString(R.string.invalidPassword));
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        // The phone field is disabled only while e-mail text is present, so this picks whichever
        // identifier the user filled in.
        if (!phone_edt.isEnabled())
            map.put("username", emailTxt);
        else
            map.put("username", phoneTxt);
        map.put("password", passTxt);
        map.put("type", "seller");
        map.put("deviceId", MyFirebaseInstanceIDService.getDeviceRefreshToken());
        // The country id applies only to phone logins; e-mail logins send 0.
        map.put("countryId", phone_edt.isEnabled() ? StringToPrimitives.getInt(CountryID) : 0);

        NetworkRequests networkRequests = new NetworkRequests(this, this);
        networkRequests.callWebServices(ServiceMethods.LOGIN, map);
    }

    // True only if the string has ASCII letters and digits only, with at least one digit
    public static Boolean isAlphaNumeric(String s) {
        boolean containsNumber = false;
        // Example: "abcd1234" gives true, "abcdefgh" gives false for lacking a digit, and
        // "abc_1234" returns false at the underscore; an empty string gives false.
        for (int i = 0; i < s.length(); i++) {
            if ((s.charAt(i) >= '0' && s.charAt(i) <= '9') || (s.charAt(i) >= 'A' && s.charAt(i) <= 'Z') || (s.charAt(i) >= 'a' && s.charAt(i) <= 'z')) {

                if (s.charAt(i) >= '0' && s.charAt(i) <= '9') {
                    containsNumber = true;
                }
            } else {
                return false;
            }
        }
        return containsNumber;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_ll:
                getLogin();
                break;
            case R.id.signup_txt:
                Intent signup_intent = new Intent(this, EnterMobileActivity.class);
                signup_intent.putExtra("for", "signup");
                startActivity(signup_intent);
                // Sign-up finishes this screen, while forgot-password below leaves it on the back
                // stack.
                finish();
                break;
            case R.id.forgot_txt:
                Intent forgot_intent = new Intent(this, EnterMobileActivity.class);
                forgot_intent.putExtra("for", "forgotpass");
                startActivity(forgot_intent);
                break;

            case R.id.tvFirst:
                viewSections(true);
                break;

            case R.id.tvSecond:
                viewSections(false);
                break;

            case R.id.phone_hint_iv:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.phone_help_txt));
                break;

            case R.id.email_hint_iv:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.login_email_help_txt));
                break;

            case R.id.pass_hint_iv:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.login_pass_hint_txt));
                break;
        }
    }

    private void clearValues() {
        phone_edt.setText("");
        email_edt.setText("");
    }

    /**
     * True shows the e-mail input with the first tab marked, bold and in primary colour; false
     * shows the mobile input with the second tab marked. Clearing both fields first fires their
     * watchers with empty text, which re-enables both inputs.
     */
    private void viewSections(boolean isFirst) {
        clearValues();
        vFirst.setVisibility(isFirst ? View.VISIBLE : View.INVISIBLE);
        vSecond.setVisibility(!isFirst ? View.VISIBLE : View.INVISIBLE);
        mobileInputLl.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        email_input_ll.setVisibility(!isFirst ? View.GONE : View.VISIBLE);
        StyleUtils.setBold(this, isFirst ? tvFirst : tvSecond);
        StyleUtils.setRegular(this, isFirst ? tvSecond : tvFirst);
        int primaryColor = getResources().getColor(R.color.textPrimary);
        int textLightColor = getResources().getColor(R.color.textLight);
        tvFirst.setTextColor(isFirst ? primaryColor : textLightColor);
        tvSecond.setTextColor(isFirst ? textLightColor : primaryColor);
    }

    @Override
    public void onResponseReceived(ResponseDO response) {
        // Hidden before the null check so the loader is dismissed whatever the reply.
        loaderUtils.hideLoader();
        if (response == null)
            return;
        Utils.log(response.getResponse());

        if (response.getServiceMethods() == ServiceMethods.COUNTRYCODE) {
            ResponseHandler resHndlr = new ResponseHandler();
            Object obj = resHndlr.parseData(response.getServiceMethods(), response.getResponse());
            if (obj != null) {
                CountryDo countryDo = (CountryDo) obj;
                countryData = (ArrayList<Data>) countryDo.getData();
                countryAdapter = new CountryAdapter(this, countryData);
                country_sp.setAdapter(countryAdapter);
                // Defaults the id to the first entry, the spinner's initial position.
                CountryID = countryData.get(0).getCountry_id();
            }
        } else if (response.getServiceMethods() == ServiceMethods.LOGIN) {
            if (!response.isError()) {
                ResponseHandler resHndlr = new ResponseHandler();
                Object obj = resHndlr.parseData(response.getServiceMethods(), response.getResponse());
                if (obj != null) {
                    new PreferenceUtils(this).saveString(PreferenceUtils.AUTHORIZATION_KEY, ((LoginDo) obj).getData().getToken());
                    new PreferenceUtils(this).saveString(PreferenceUtils.REFRESHTOKEN, ((LoginDo) obj).getData().getRefreshtoken());
                    new PreferenceUtils(this).saveString(PreferenceUtils.LOGINDATA, response.getResponse());
                    // For e-mail logins the phone field is empty, so an empty string is stored.
                    new PreferenceUtils(this).saveString(PreferenceUtils.MOBILENO, phone_edt.getText().toString().trim());
                    new PreferenceUtils(this).saveInt(PreferenceUtils.SELLERTYPE_ID, ((LoginDo) obj).getData().getSellerTypeId());
                    LoginDo logindo = (LoginDo) obj;

                    // A seller not yet registered goes to seller-type selection with the
                    // registration flag; everyone else goes to the dashboard.
                    if (logindo.getData().getSeller_registered().equalsIgnoreCase("false")) {
                        Intent intent = new Intent(this, SellerTypesActivity.class);
                        intent.putExtra("registration", "yes");
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(this, BaseActivity.class));
                    }
                    // finishAffinity closes this activity and those below it in the task, so Back
                    // does not return to login.
                    finishAffinity();
                }
            } else {
                Utils.showToast(this, response.getMessage());
            }
        }
    }
}
