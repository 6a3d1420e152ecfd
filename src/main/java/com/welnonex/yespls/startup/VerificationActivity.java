/*
 * Checks the one-time code the user received for a phone number, for either sign-up or a password
 * reset. The FOR_SCREEN extra picks the flow: "forgotpass" selects the reset request and target
 * screen, and anything else, including a missing extra, falls back to sign-up. Phone and country
 * arrive as extras and are sent with each request, and a local "otp" broadcast can fill the code
 * box automatically. A successful verification forwards phone, country and code to the next
 * screen. Both resend and verify replies come back through onResponseReceived.
 */
package com.welnonex.yespls.startup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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

public class VerificationActivity extends AppCompatActivity  implements View.OnClickListener , ResponseListner {
    /**
     * When the FOR_SCREEN extra holds this value, ignoring case, every request and the next screen
     * switch to the password reset flow.
     */
    static public final String FORGOTPASS = "forgotpass";

    @BindView(R.id.resend_txt)
    TextView resend_txt;
    @BindView(R.id.otpPinView)
    PinView otpPinView;
    @BindView(R.id.process_ll)
    LinearLayout process_ll;
    @BindView(R.id.otp_hint_txt)
    TextView otp_hint_txt;
    @BindView(R.id.edit_no_txt)
    TextView edit_no_txt;
    private LoaderUtils loaderUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        ButterKnife.bind(this);
        loaderUtils = LoaderUtils.getInstace(this);
        init();
        setClickListener();
        LocalBroadcastManager.getInstance(this).registerReceiver((receiver),
                new IntentFilter("otp"));
        // Focus and the keyboard go to the code box straight away, so the user can type without
        // tapping it first.
        showSoftKeyboard(otpPinView);
    }

    private void init() {
        // The text is the first string, the phone number as passed in, a line break, then the
        // second string; tapping it finishes the activity and returns to whichever screen started
        // this one.
        edit_no_txt.setText(getString(R.string.opt_txt1)+getIntent().getStringExtra("primaryPhone")+"\n"+getString(R.string.otp_txt2));
    }

    private void setClickListener() {
        process_ll.setOnClickListener(this);
        edit_no_txt.setOnClickListener(this);
        resend_txt.setOnClickListener(this);
        otp_hint_txt.setOnClickListener(this);
    }
    public void showSoftKeyboard(View view) {
        // The keyboard is requested only when the view actually takes focus, and SHOW_IMPLICIT
        // makes it a non-forced request.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    private void resendOtp(){
        HashMap<String, Object> map = new HashMap();
        // Unlike RegisterActivity, this sends the phone as the raw string extra rather than
        // converting it to a number.
        map.put("primaryPhone", getIntent().getStringExtra("primaryPhone"));
        map.put("countryId", StringToPrimitives.getInt(getIntent().getStringExtra("countryId")));
        if(FORGOTPASS.equalsIgnoreCase(getIntent().getStringExtra("FOR_SCREEN"))) {
            map.put("type","forgetPassword");
            new NetworkRequests(this, this).callWebServices(ServiceMethods.FORGOTPASSWORDOTP, map);
        }
        else{
        map.put("type","signup");
        new NetworkRequests(this, this).callWebServices(ServiceMethods.SENDOTP, map); }
    }
    private void verifyOtp(){
        String phoneNo = getIntent().getStringExtra("primaryPhone");
        String code = otpPinView.getText().toString();
        // Codes of five characters or fewer are refused before any request is made: "12345" shows
        // the invalid code toast, while "123456" is sent.
        if(code.length()<= 5){
            Utils.showToast(this,getString(R.string.invalidCode));
            return;
        }
        HashMap<String, Object> map = new HashMap();
        map.put("primaryPhone", phoneNo);
        // The code is sent converted to an int, while the next screen receives it as text.
        map.put("otp", StringToPrimitives.getInt(code));
        map.put("countryId", StringToPrimitives.getInt(getIntent().getStringExtra("countryId")));
        if(FORGOTPASS.equalsIgnoreCase(getIntent().getStringExtra("FOR_SCREEN")))
            map.put("type","forgetPassword");
        else
            map.put("type","signup");
        new NetworkRequests(this, this).callWebServices(ServiceMethods.VERIFYOTP, map);

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.process_ll:
                verifyOtp();
                break;
            case R.id.resend_txt:
               resendOtp();
                break;
            case R.id.otp_hint_txt:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.otp_hint_txt));
                break;
            case R.id.edit_no_txt:
                finish();
                break;
        }
    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        loaderUtils.hideLoader();
        if (responseDO == null)
            return;
        Utils.log(responseDO.getResponse());
        // Resend replies of the sign-up kind show the server message whether or not it is an
        // error; FORGOTPASSWORDOTP replies match neither branch, so only the loader is hidden.
        if(responseDO.getServiceMethods() == ServiceMethods.SENDOTP){
            Utils.showToast(this,responseDO.getMessage());
        }else if(responseDO.getServiceMethods() == ServiceMethods.VERIFYOTP){
            if(!responseDO.isError()) {
                // Code, country and phone are passed on as strings, and RegisterActivity converts
                // them. A password reset goes on to its new password step instead.
                Intent intent = new Intent(this, FORGOTPASS.equalsIgnoreCase(getIntent().getStringExtra("FOR_SCREEN"))
                        ? ForgotPasswordActivity.class : RegisterActivity.class);
                intent.putExtra("countryId", getIntent().getStringExtra("countryId"));
                // The code is read from the box again here, so it is whatever the box holds when
                // the reply arrives.
                intent.putExtra("otp", otpPinView.getText().toString());
                intent.putExtra("primaryPhone", getIntent().getStringExtra("primaryPhone"));
                startActivity(intent);
            }else{
                Utils.showToast(this,responseDO.getMessage());
            }
        }
    }
    @Override
    public void onResume() {
        Utils.loadLanguage(this);
        // The receiver is registered again on each resume and removed in onPause, so autofill
        // happens only while this screen is in front.
        LocalBroadcastManager.getInstance(this).registerReceiver((receiver),
                new IntentFilter("otp"));
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);

    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only "otp" broadcasts are handled, and the "message" extra replaces the whole
            // content of the box.
            if(intent.getAction().equalsIgnoreCase("otp")){
                otpPinView.setText(intent.getStringExtra("message"));
            }
        }
    };
}
