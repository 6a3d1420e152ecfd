/*
 * Checks a code of six or more characters and a new password locally, then posts them to
 * FORGOTPASSWORD with the phone and country id from the launching intent. A resend link posts
 * FORGOTPASSWORDOTP again for the same phone. Typing in the password field recolours root to show
 * whether the password meets the same rules. Replies come back through onResponseReceived, which
 * toasts the server message and, after a successful reset, opens LoginActivity and calls
 * finishAffinity.
 */
package com.welnonex.yespls.startup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaos.view.PinView;
import com.welnonex.yespls.R;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.StringToPrimitives;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.HashMap;

/**
 * Takes the emailed or texted OTP and a new password, then resets the password for the phone and
 * country passed in by EnterMobileActivity, or by VerificationActivity once it has checked a reset
 * code.
 */
public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener, ResponseListner {


    @BindView(R.id.otpPinView)
    PinView otpPinView;
    @BindView(R.id.resend_txt)
    TextView resend_txt;
    @BindView(R.id.newpassword_edt)
    EditText newpassword_edt;
    @BindView(R.id.cpassword_edt)
    EditText cpassword_edt;
    @BindView(R.id.submit_ll)
    LinearLayout submit_ll;
    /**
     * Its background colour is the password strength indicator set by calculatePasswordStrength.
     */
    @BindView(R.id.root)
    TextView root;

    private LoaderUtils loaderUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        loaderUtils = LoaderUtils.getInstace(this);
        setClickListener();
    }

    private void setClickListener() {
        // The activity itself handles both clicks, and onClick dispatches them by view id.
        submit_ll.setOnClickListener(this);
        resend_txt.setOnClickListener(this);
        newpassword_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the whole text on each change, so deletions update the colour
                // too.
                calculatePasswordStrength(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
    }

    private void resendOtp() {
        HashMap<String, Object> postParam = new HashMap<>();
        // primaryPhone goes out as a long here, but as the raw string in getChangePassword.
        postParam.put("primaryPhone", StringToPrimitives.getLong(getIntent().getStringExtra("primaryPhone")));
        postParam.put("countryId", StringToPrimitives.getInt(getIntent().getStringExtra("countryId")));
        postParam.put("type", "forgetPassword");
        // No loader is shown, and the reply only produces a toast in onResponseReceived.
        new NetworkRequests(this, this).callWebServices(ServiceMethods.FORGOTPASSWORDOTP, postParam);
    }

    private void getChangePassword() {
        String newPassword = newpassword_edt.getText().toString();
        String confirmPassword = cpassword_edt.getText().toString();
        String otp = otpPinView.getText().toString();

        // Checks run in order and stop at the first failure, each with its own toast. The code
        // needs at least 6 characters, so "12345" is rejected.
        if (!(otp.length() > 5)) {
            Utils.showToast(this, getString(R.string.invalidCode));
            return;
        } else if (newPassword.equalsIgnoreCase("")) {
            Utils.showToast(this, getString(R.string.forgot_invalidPassword));
            return;
        } else if (!(newPassword.length() > 7)) {
            Utils.showToast(this, getString(R.string.invalidPassword2));
            return;
        } else if (!isAlphaNumeric(newPassword)) {
            Utils.showToast(this, getString(R.string.invalidPassword));
            return;
        } else if (confirmPassword.equalsIgnoreCase("")) {
            Utils.showToast(this, getString(R.string.invalidCPassword));
            return;
        } else if (!newPassword.equals(confirmPassword)) {
            Utils.showToast(this, getString(R.string.mismatchPassword));
            return;
        }

        HashMap<String, Object> postParam = new HashMap<>();
        postParam.put("primaryPhone", getIntent().getStringExtra("primaryPhone"));
        // The code is converted to a number before sending, while the new password stays a string.
        postParam.put("otp", StringToPrimitives.getLong(otp));
        postParam.put("countryId", StringToPrimitives.getInt(getIntent().getStringExtra("countryId")));
        postParam.put("newPassword", newPassword);
        new NetworkRequests(this, this).callWebServices(ServiceMethods.FORGOTPASSWORD, postParam);

    }

    /**
     * Mirrors the length and isAlphaNumeric rules of getChangePassword. "abc12345" sets "#00FF00",
     * while "abc1234" (7 characters) or "abcdefgh" (no digit) sets "#F44336".
     */
    private void calculatePasswordStrength(String newPassword) {
        boolean isAlphaNumeric = isAlphaNumeric(newPassword);
        if (!(newPassword.length() > 7)) {
            root.setBackgroundColor(Color.parseColor("#F44336"));
        } else if (!isAlphaNumeric) {
            root.setBackgroundColor(Color.parseColor("#F44336"));
        } else {
            root.setBackgroundColor(Color.parseColor("#00FF00"));
        }
    }

    // True only if every character is a letter or digit and at least one digit is present.
    public static Boolean isAlphaNumeric(String s) {
        boolean numExists = false;
        // An empty string returns false, because no digit is ever seen.
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only ASCII ranges count, so an accented letter or a non-Latin digit makes the method
            // return false.
            if (!((c >= '0' && c <= '9')
                    || (c >= 'A' && c <= 'Z')
                    || (c >= 'a' && c <= 'z'))) {
                return false;
            } else if (c >= '0' && c <= '9') {
                numExists = true;
            }
        }
        return numExists;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resend_txt:
                resendOtp();
                break;
            case R.id.submit_ll:
                getChangePassword();
                break;
        }
    }

    @Override
    public void onResponseReceived(ResponseDO response) {
        loaderUtils.hideLoader();
        if (response == null) return;
        Utils.log(response.getResponse());
        if (response.getServiceMethods() == ServiceMethods.FORGOTPASSWORDOTP) {
            // A resend reply, success or failure, only shows the server message.
            Utils.showToast(this, response.getMessage());
        } else {
            // Every other method, which here is FORGOTPASSWORD from getChangePassword, opens login
            // on success. finishAffinity then closes this activity and those below it in the task
            // with the same affinity, so Back does not return to the reset flow.
            if (!response.isError()) {
                startActivity(new Intent(this, LoginActivity.class));
                finishAffinity();
            }
            // The message is toasted whether or not the reset succeeded.
            Utils.showToast(this, response.getMessage());
        }

    }
}
