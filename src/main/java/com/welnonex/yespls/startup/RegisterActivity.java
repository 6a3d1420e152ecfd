/*
 * Collects the new account's name, optional email and password, checks them locally, and sends
 * them as a registration request together with the phone number, code and country carried in from
 * the verification screen. Clicks are routed through onClick: the register button runs
 * getRegister, the terms link asks the server for a terms address, and both hint labels open the
 * same help dialog. Every server reply arrives in onResponseReceived, which tells the terms reply
 * from the registration reply by its service method. A successful registration stores the session
 * data in preferences and moves on to the seller type screen. Typing in the password box recolours
 * a strength indicator as the user types.
 */
package com.welnonex.yespls.startup;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.loginData.LoginDo;
import com.welnonex.yespls.dashboard.ui.sellerInfo.SellerTypesActivity;
import com.welnonex.yespls.interfaces.StatusChangeListener;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.PreferenceUtils;
import com.welnonex.yespls.utils.StringToPrimitives;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.Message;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener, ResponseListner, StatusChangeListener {
    private String [] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.register_txt)
    TextView register_txt;
    @BindView(R.id.terms_chk)
    CheckBox terms_chk;
    @BindView(R.id.username_edt)
    EditText username_edt;
    @BindView(R.id.email_edt)
    EditText email_edt;
    @BindView(R.id.password_edt)
    EditText password_edt;
    @BindView(R.id.cpassword_edt)
    EditText cpassword_edt;
    @BindView(R.id.terms_page_txt)
    TextView terms_page_txt;
    @BindView(R.id.pass_hint_txt)
    TextView pass_hint_txt;
    @BindView(R.id.cpass_hint_txt)
    TextView cpass_hint_txt;
    /**
     * Bound as a TextView; its background colour is the password strength indicator that
     * calculatePasswordStrength sets.
     */
    @BindView(R.id.root)
    TextView root;
    private LoaderUtils loaderUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // The loader is obtained once here, and onResponseReceived hides it whenever a reply comes
        // back.
        loaderUtils = LoaderUtils.getInstace(this);
        setClickListener();
    }

    private void setClickListener() {
        register_txt.setOnClickListener(this);
        pass_hint_txt.setOnClickListener(this);
        cpass_hint_txt.setOnClickListener(this);
        terms_page_txt.setOnClickListener(this);
        // The watcher fires on each edit, so the indicator follows every keystroke, paste or
        // deletion; only onTextChanged does any work.
        password_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        // This runs on every resume, not only at creation, so the language call repeats when the
        // user comes back from another screen such as the terms page.
        Utils.loadLanguage(this);
    }

    private void getRegister(){
            // Name and email are trimmed, but the passwords are taken exactly as typed, so a
            // trailing space stays in the password and then fails the letter-and-digit check.
            String username = username_edt.getText().toString().trim();
            String email = email_edt.getText().toString().trim();
            String pass = password_edt.getText().toString();
            String cpass = cpassword_edt.getText().toString();
            // Email is optional: an empty field skips the format check and is sent as an empty
            // string.
            if(!email.equalsIgnoreCase("")){
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                    Utils.showToast(this,getString(R.string.invalidEmail));
                    return;}}
            // Checks run in a fixed order and stop at the first failure, so each tap shows only
            // one toast; an empty name with a short password reports just the name.
            if(username.equalsIgnoreCase("")){
                Utils.showToast(this,getString(R.string.invalidusername));
            return;}
            if(pass.equalsIgnoreCase("")){
                Utils.showToast(this,getString(R.string.invalidPassword));
            return;}
            // This requires at least eight characters: "abc1234" (7) is rejected here, while
            // "abc12345" (8) goes on to the next check.
            if (pass.length()<=7) {
                Utils.showToast(this, getString(R.string.invalidPassword2));
                return; }
            // This rejects any password that holds a character other than a letter or digit, or
            // that holds no digit, so both "abcdefgh" and "abcd-123" fail.
            if(!isAlphaNumeric(pass)) {
                Utils.showToast(this,getString(R.string.invalidPassword));
                return;}
            if(cpass.equalsIgnoreCase("")){
                Utils. showToast(this,getString(R.string.invalidCPassword));
            return;}
            // The confirmation must match exactly, because equals is case-sensitive, unlike the
            // empty checks above.
            if(!pass.equals(cpass)){
                Utils.showToast(this,getString(R.string.mismatchPassword));
            return;}
            if(!terms_chk.isChecked()){
                Utils.showToast(this,getString(R.string.chk_per));
            return;}

            HashMap<String, Object> map = new HashMap();
            // Phone, code and country arrive as string extras from VerificationActivity and are
            // converted here to long, long and int for the request body.
            map.put("primaryPhone", StringToPrimitives.getLong(getIntent().getStringExtra("primaryPhone")));
            map.put("secondaryPhone", "");
            map.put("otp",  StringToPrimitives.getLong(getIntent().getStringExtra("otp")));
            map.put("countryId", StringToPrimitives.getInt(getIntent().getStringExtra("countryId")));
            map.put("email", email);
            map.put("password", pass);
            map.put("name", username);
            // The activity serves as both context and listener, so the reply comes back to
            // onResponseReceived tagged with ServiceMethods.REGISTRATION.
            new NetworkRequests(this, this).callWebServices(ServiceMethods.REGISTRATION, map);
    }

    /**
     * Uses the same length and character rules as getRegister: fewer than eight characters, or any
     * character that isAlphaNumeric refuses, paints the first colour, and only a password that
     * would pass those checks paints the second. For example, "pass1234" turns the indicator the
     * second colour, while "password" leaves it the first.
     */
    private void calculatePasswordStrength(String s){
       Boolean isAlphaNumeric =  isAlphaNumeric(s);
        if (s.length() <= 7) {
            root.setBackgroundColor(Color.parseColor("#F44336"));
        }else{
         if(!isAlphaNumeric)
             root.setBackgroundColor(Color.parseColor("#F44336"));
         else
             root.setBackgroundColor(Color.parseColor("#00FF00"));
        }
    }

    // True only if every character is an ASCII letter or digit and at least one digit is present.
    public static Boolean isAlphaNumeric(String s){
            Boolean isStringContainsNumber=false;
        // Empty input skips the loop and returns false because no digit was seen; "Pass1234"
        // returns true, and "Pass 1234" returns false at the space.
        for(int i=0; i<s.length();i++){
            if (!(s.charAt(i)>=48 && s.charAt(i)<=57) && !(s.charAt(i)>=65 &&s.charAt(i)<=90) && !(s.charAt(i)>=97 && s.charAt(i)<=122)){
                return false;
            }else if(s.charAt(i)>=48 && s.charAt(i)<=57){
                isStringContainsNumber=true;
            }
            }
   return isStringContainsNumber;
    }
    private void getTermsCondition(){
        HashMap<String, Object> map = new HashMap();
        // Asks for the seller terms; the reply carries the address that onResponseReceived opens.
        map.put("type", "seller");
        new NetworkRequests(this, this).callWebServices(ServiceMethods.GETCHAT_TERMS, map);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.register_txt:
                getRegister();
                break;
            case R.id.terms_page_txt:
                getTermsCondition();
                break;
            case R.id.pass_hint_txt:
                Utils.showHelpMsgAlertDialog(this, getResources().getString(R.string.reg_pass_hint_txt));
                break;
            // Both hint labels show the same help text.
            case R.id.cpass_hint_txt:
                Utils.showHelpMsgAlertDialog(this, getResources().getString(R.string.reg_pass_hint_txt));
                break;
        }
    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        // The loader is hidden before anything else, so it is cleared even when the reply is null.
        loaderUtils.hideLoader();
        if (responseDO == null)
            return;
        Utils.log(responseDO.getResponse());
        if(!responseDO.isError()) {
            // The terms request is the only other call this class makes, so every other successful
            // reply is treated as the registration result.
            if(responseDO.getServiceMethods() == ServiceMethods.GETCHAT_TERMS){
                try {
                    JSONObject jsonObject = new JSONObject(responseDO.getResponse());
                    // Only the first element of the data array is used: an empty string opens
                    // nothing, and a parse failure is printed and then ignored.
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    String link =jsonArray.getString(0);
                    if(!link.equalsIgnoreCase("")) {
                        // ACTION_VIEW with the parsed URI hands the address to whichever installed
                        // app handles it.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(link));
                        startActivity(i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }else {
                // The parsed object is cast to LoginDo, so the handler must return that type for
                // REGISTRATION; a null result leaves the user on this screen with no message.
                Object obj = new ResponseHandler().parseData(responseDO.getServiceMethods(), responseDO.getResponse());
                if (null != obj) {
                    // Saves the access token, the refresh token, the whole raw reply and the phone
                    // number; the phone comes from the intent extra, not from the reply.
                    new PreferenceUtils(this).saveString(PreferenceUtils.AUTHORIZATION_KEY, ((LoginDo) obj).getData().getToken());
                    new PreferenceUtils(this).saveString(PreferenceUtils.REFRESHTOKEN, ((LoginDo) obj).getData().getRefreshtoken());
                    new PreferenceUtils(this).saveString(PreferenceUtils.LOGINDATA, responseDO.getResponse());
                    new PreferenceUtils(this).saveString(PreferenceUtils.MOBILENO, getIntent().getStringExtra("primaryPhone"));
                    Intent intent = new Intent(this, SellerTypesActivity.class);
                    // Only the key of this extra carries anything, because its value is empty.
                    intent.putExtra("registration","");
                    startActivity(intent);
                    // The same localized string goes into both language fields of the Message, so
                    // the toast shows it whichever field Utils picks.
                    Message message = new Message();
                    message.setLao(getString(R.string.seller_reg));
                    message.setEn(getString(R.string.seller_reg));
                    Utils.showToast(this,message);

                }
            }
        }else {
            // A server error on either request is shown using the reply's own message.
            Utils.showToast(this,responseDO.getMessage());
        }
    }

    @Override
    public void onStatusChangeListner(String status, String info) {

    }
}
