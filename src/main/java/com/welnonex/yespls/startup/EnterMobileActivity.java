/*
 * Collects a country and phone number, checks the number's length locally, and requests an OTP for
 * either sign-up or password reset depending on the "for" intent extra. onCreate starts the
 * country-list request, and onResponseReceived fills the spinner from it and seeds CountryID,
 * which the spinner listener then keeps in step with the selection. A submit click validates the
 * number, then sendOtp posts to SENDOTP or FORGOTPASSWORDOTP. The matching response opens
 * VerificationActivity or ForgotPasswordActivity with the chosen country and the typed phone. A
 * sign-up error saying the user already exists redirects to LoginActivity instead.
 */
package com.welnonex.yespls.startup;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.CountryAdapter;
import com.welnonex.yespls.beans.countryData.CountryDo;
import com.welnonex.yespls.beans.countryData.Data;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.StringToPrimitives;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterMobileActivity extends AppCompatActivity implements ResponseListner {

    @BindView(R.id.country_sp)
    Spinner country_sp;
    @BindView(R.id.phone_edt)
    EditText phone_edt;
    @BindView(R.id.process_txt)
    TextView process_txt;
    @BindView(R.id.signin_txt)
    TextView signin_txt;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.mobile_input_ll)
    LinearLayout mobileInputLl;
    @BindView(R.id.country_code_txt)
    TextView country_code_txt;

    private LoaderUtils loaderUtils;
    /**
     * Country id sent with the OTP request. It stays empty until the country list arrives, is then
     * set to the first entry, and changes on each spinner selection.
     */
    private String CountryID = "";
    private CountryAdapter countryAdapter;

    /**
     * Matched case-insensitively against the "for" extra in both setClickListener and sendOtp. Any
     * other value, or no extra at all, means the sign-up flow.
     */
    public static final String FORGOTPASS = "forgotpass";
    /**
     * Compared with the message.en text of a failed SENDOTP response to decide whether to send the
     * user to LoginActivity.
     */
    public static final String USER_ALREADY_EXISTS = "User already exists";
    public static final String TRUE = "true";

    /**
     * Parallel to the spinner's items, so a spinner position indexes straight into this list. The
     * whole list is replaced when the country response is parsed.
     */
    private ArrayList<Data> countryData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_mobile);
        // Binding must come before setClickListener, which uses title_txt and country_sp.
        ButterKnife.bind(this);
        setClickListener();
        loaderUtils = LoaderUtils.getInstace(this);
        // No loader is shown for this request. Its reply reaches onResponseReceived under
        // COUNTRYCODE.
        getCountryCodes();

    }

    private void getCountryCodes() {
        new NetworkRequests(this, this).callWebServices(ServiceMethods.COUNTRYCODE, null);
    }

    private void sendOtp(String phoneNo) {
        loaderUtils.showLoader(getString(R.string.otp_loader_msg));
        HashMap<String, Object> postParam = new HashMap<>();
        // The phone is sent as typed. mobilenoValidation drops leading zeros only in its own local
        // copy, so they are kept here.
        postParam.put("primaryPhone", phoneNo);
        postParam.put("countryId", StringToPrimitives.getInt(CountryID));
        // The same "for" check picks both the endpoint and the type field, so the reply later
        // arrives under FORGOTPASSWORDOTP or SENDOTP and is routed to the matching screen.
        if (FORGOTPASS.equalsIgnoreCase(getIntent().getStringExtra("for"))) {
            postParam.put("type", "forgetPassword");
            new NetworkRequests(this, this).callWebServices(ServiceMethods.FORGOTPASSWORDOTP, postParam, false);
        } else {
            postParam.put("type", "signup");
            new NetworkRequests(this, this).callWebServices(ServiceMethods.SENDOTP, postParam, false);
        }

    }


    private void setClickListener() {
        // Only the title differs for the reset flow; the rest of the screen is shared with
        // sign-up.
        if (FORGOTPASS.equalsIgnoreCase(getIntent().getStringExtra("for"))) {
            title_txt.setText(getString(R.string.forgotpass_title));
        }
        country_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Hides the name in the collapsed spinner row so that only the code shows.
                view.findViewById(R.id.country_name).setVisibility(View.GONE);
                // setForegroundGravity exists only from API 23, so the code text is not restyled
                // on older devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.findViewById(R.id.country_code).setForegroundGravity(Gravity.CENTER);
                    ((TextView) view.findViewById(R.id.country_code)).setTextSize(16);
                    ((TextView) view.findViewById(R.id.country_code)).setGravity(Gravity.CENTER);
                    ((TextView) view.findViewById(R.id.country_code)).setPadding(10, 0, 0, 0);
                }
                // The adapter was built from countryData in onResponseReceived, so spinner
                // positions line up with this list.
                CountryID = countryData.get(position).getCountry_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onResponseReceived(ResponseDO response) {
        // Runs before any other check, so the loader is dismissed for every callback, including a
        // null response.
        loaderUtils.hideLoader();
        if (response == null) return;
        Utils.log(response.getResponse());
        if (response.getServiceMethods() == ServiceMethods.COUNTRYCODE) {
            // A null or empty body falls back to Utils.COUNTRYDATA, so the spinner is still
            // filled.
            if (response.getResponse() == null) {
                response.setResponse(Utils.COUNTRYDATA);
            }
            if (response.getResponse().equalsIgnoreCase("")) {
                response.setResponse(Utils.COUNTRYDATA);
            }
            Object object = new ResponseHandler().parseData(response.getServiceMethods(), response.getResponse());
            if (object != null) {
                CountryDo modal = (CountryDo) object;
                countryData = (ArrayList<Data>) modal.getData();
                countryAdapter = new CountryAdapter(this, countryData);
                country_sp.setAdapter(countryAdapter);
                // Seeds CountryID with the first country so that a valid id exists even before the
                // spinner reports a selection.
                CountryID = countryData.get(0).getCountry_id();
            }

        } else if (response.getServiceMethods() == ServiceMethods.SENDOTP) {
            if (!response.isError()) {
                Intent intent = new Intent(this, VerificationActivity.class);
                // Extras are read from the spinner's current position and the edit text at
                // response time, not at request time.
                intent.putExtra("countryId", countryData.get(country_sp.getSelectedItemPosition()).getCountry_id());
                intent.putExtra("countrycode", countryData.get(country_sp.getSelectedItemPosition()).getCountry_phonecode());
                intent.putExtra("primaryPhone", phone_edt.getText().toString());
                startActivity(intent);
            } else {
                try {
                    // On error the raw body is parsed again. For example,
                    // {"error":"true","message":{"en":"User already exists"}} opens LoginActivity
                    // and closes this screen. A body without these keys throws JSONException,
                    // which is only printed.
                    JSONObject jsonObject = new JSONObject(response.getResponse());
                    String error = jsonObject.getString("error");
                    if (TRUE.equalsIgnoreCase(error)) {
                        String errorMSg = jsonObject.getJSONObject("message").getString("en");
                        if (USER_ALREADY_EXISTS.equalsIgnoreCase(errorMSg)) {
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The server message is toasted on both success and failure, including after the
            // LoginActivity redirect.
            Utils.showToast(this, response.getMessage());

        } else if (response.getServiceMethods() == ServiceMethods.FORGOTPASSWORDOTP) {
            // A failure here only toasts; the reset flow has no existing-user handling.
            if (!response.isError()) {
                Intent intent = new Intent(this, ForgotPasswordActivity.class);
                intent.putExtra("countryId", countryData.get(country_sp.getSelectedItemPosition()).getCountry_id());
                intent.putExtra("countrycode", countryData.get(country_sp.getSelectedItemPosition()).getCountry_phonecode());
                intent.putExtra("primaryPhone", phone_edt.getText().toString());
                startActivity(intent);
            }
            Utils.showToast(this, response.getMessage());
        }
    }


    /**
     * Returns true when the number is rejected, after showing a toast, and false when it passes.
     * Leading zeros are dropped before the length checks, so "0123456789" becomes "123456789" and
     * fails the 10-digit rule.
     */
    private boolean mobilenoValidation(String mobileno) {
        if (!mobileno.equalsIgnoreCase("")) {
            if (!TextUtils.isDigitsOnly(mobileno)) {
                Utils.showToast(this, getString(R.string.invalidPhone));
                return true;
            }
            // parseLong also rejects digit strings beyond the long range, such as twenty 9s, which
            // isDigitsOnly lets through.
            try {
                mobileno = String.valueOf(Long.parseLong(mobileno));
            } catch (NumberFormatException e) {
                Utils.showToast(this, getString(R.string.invalidPhone));
                return true;
            }
        }
        // Length rules depend on the prefix: "20…" needs 10 digits, "30…" needs 9, and anything
        // else needs 10. An empty input skips the parsing above and fails the final length check.
        if (mobileno.startsWith("20")) {
            if (!((mobileno.length() == 10))) {
                Utils.showToast(this, getString(R.string.invalidPhone));
                return true;
            }
        } else if (mobileno.startsWith("30")) {
            if (!((mobileno.length() == 9))) {
                Utils.showToast(this, getString(R.string.invalidPhone));
                return true;
            }

        } else {
            if (!((mobileno.length() == 10))) {
                Utils.showToast(this, getString(R.string.invalidPhone));
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.process_txt, R.id.signin_txt})
    public void onViewClicked(View view) {
        // Both ids are routed here by the @OnClick binding.
        switch (view.getId()) {
            case R.id.process_txt:
                String phoneNo = phone_edt.getText().toString();
                if (mobilenoValidation(phoneNo)) {
                    return;
                }
                sendOtp(phoneNo);
                break;
            case R.id.signin_txt:
                // Opens login without finishing, so Back returns to this screen.
                startActivity(new Intent(EnterMobileActivity.this, LoginActivity.class));
                break;


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so it also applies when the user comes back from the screens this
        // activity opens.
        Utils.loadLanguage(this);
    }
}
