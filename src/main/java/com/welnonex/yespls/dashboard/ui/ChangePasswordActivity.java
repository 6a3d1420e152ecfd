/*
 * Lets the user change their password. A watcher on the new-password field recolours the root view
 * red or green on each keystroke. A submit tap checks the three fields in a fixed order and, if
 * all pass, sends the old and new password to the change-password service. The reply comes back
 * through onResponseReceived, which closes the screen only on a successful change-password reply
 * and shows the server message for every non-null reply.
 */
package com.welnonex.yespls.dashboard.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnonex.yespls.R;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.HashMap;

public class ChangePasswordActivity extends AppCompatActivity implements ResponseListner {

    @BindView(R.id.old_pass_edt)
    EditText old_pass_edt;
    @BindView(R.id.newpassword_edt)
    EditText newpassword_edt;
    @BindView(R.id.cpassword_edt)
    EditText cpassword_edt;
    @BindView(R.id.submit_txt)
    TextView submit_txt;
    @BindView(R.id.root)
    TextView root;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must follow setContentView and come before the watcher is attached, because
        // newpassword_edt is null until ButterKnife fills it.
        ButterKnife.bind(this);
        newpassword_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, so the colour is recomputed from scratch each time,
                // including after deletions.
                calculatePasswordStrength(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void calculatePasswordStrength(String password) {
        Boolean isAlphanumeric = isAlphaNumeric(password);
        // Seven characters or fewer is always red whatever the content. For example "abc1234" (7)
        // is red, while "abcd1234" (8, letters plus a digit) is green.
        if (password.length() <= 7) {
            root.setBackgroundColor(Color.parseColor("#F44336"));
        } else if (!isAlphanumeric) {
            root.setBackgroundColor(Color.parseColor("#F44336"));
        } else {
            root.setBackgroundColor(Color.parseColor("#00FF00"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
    }

    /**
     * Returns true only when every character is an ASCII letter or digit and at least one digit is
     * present. "abcdefgh" gives false (no digit), "abc-1234" gives false at '-', and an empty
     * string gives false.
     */
    public static Boolean isAlphaNumeric(String s) {
        Boolean hasDigit = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 0x30 && c <= 0x39) || // numeric
                    (c >= 0x41 && c <= 0x5a) || // uppercase
                    (c >= 0x61 && c <= 0x7a)) { // lowercase
                if (c >= 0x30 && c <= 0x39) {
                    hasDigit = true;
                }
            } else {
                return false;
            }
        }
        return hasDigit;
    }

    /**
     * Returns the message for the first rule that fails, or null when all pass. Because the old
     * password is checked first, an empty old field is reported even if the new fields are also
     * wrong; "abcd1234" with confirmation "abcd1235" passes every rule except the last.
     */
    private String getInvalidFieldMessage() {
        String newPassword = newpassword_edt.getText().toString();
        String cPassword = cpassword_edt.getText().toString();
        String password = old_pass_edt.getText().toString();
        Boolean isAlphanumeric = isAlphaNumeric(newPassword);
        if (TextUtils.isEmpty(password)) {
            return getString(R.string.invalidOldPassword);
        } else if (TextUtils.isEmpty(newPassword)) {
            return getString(R.string.changePass_invalidPassword);
        } else if (newPassword.length() <= 7) {
            return getString(R.string.invalidPassword2);
        } else if (!isAlphanumeric) {
            return getString(R.string.invalidPassword);
        } else if (TextUtils.isEmpty(cPassword)) {
            return getString(R.string.invalidCPassword);
        } else if (!newPassword.equals(cPassword)) {
            return getString(R.string.mismatchPassword);
        }
        return null;
    }

    private void callChangePasswordAPI() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("oldPassword", old_pass_edt.getText().toString());
        params.put("newPassword", newpassword_edt.getText().toString());
        // A new NetworkRequests is built on each submit, with this activity as both the context
        // and the listener for the reply.
        new NetworkRequests(this, this).callWebServices(ServiceMethods.CHANGEPASSWORD, params);
    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        if (responseDO == null) return;
        Utils.log(responseDO.getResponse());

        // Only a successful change-password reply closes the screen; an error keeps the form open
        // so the user can retry.
        if (responseDO.getServiceMethods() == ServiceMethods.CHANGEPASSWORD) {
            if (!responseDO.isError())
                finish();
        }

        // finish() does not stop this method, so the toast is still shown after a successful
        // change.
        Utils.showToast(this, responseDO.getMessage());
    }

    @OnClick(R.id.submit_txt)
    public void onViewClicked() {
        String validateString = getInvalidFieldMessage();
        // isEmpty also treats the null returned on success as "no error", which sends the request.
        if (!TextUtils.isEmpty(validateString)) {
            Utils.showToast(this, validateString);
        } else
            callChangePasswordAPI();
    }
}
