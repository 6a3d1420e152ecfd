/*
 * Chooses the first screen from the saved login reply, starts it and closes itself.
 */
package com.welnonex.yespls.startup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.loginData.LoginDo;
import com.welnonex.yespls.dashboard.ui.BaseActivity;
import com.welnonex.yespls.dashboard.ui.sellerInfo.SellerTypesActivity;
import com.welnonex.yespls.utils.PreferenceUtils;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ServiceMethods;

/**
 * Launcher. Opens the sign-up/login choice without a saved login, the seller types for a seller
 * not registered yet, else the dashboard. The push service also opens it (extras title, desc).
 */
public class WelComeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout shows only while the next screen starts, since the activity finishes within
        // onCreate.
        setContentView(R.layout.activity_welcome);

        // The empty-string default makes a missing key take the sign-up branch.
        String loginData = new PreferenceUtils(this).getStringFromPreference(PreferenceUtils.LOGINDATA, "");
        Intent intent;
        if (TextUtils.isEmpty(loginData)) {
            intent = new Intent(this, SignupOptionActivity.class);
        } else {
            // LOGINDATA is the raw LOGIN, REGISTRATION or SELLER_REGISTRATION reply; a registration
            // reply has no seller_registered, so only a reply that says "true" opens the dashboard.
            LoginDo loginDo = (LoginDo) new ResponseHandler().parseData(ServiceMethods.LOGIN, loginData);
            // A reply that fails to parse, has no data, or has any value other than true sends the
            // user to finish seller registration.
            if (loginDo == null || loginDo.getData() == null || !"true".equalsIgnoreCase(loginDo.getData().getSeller_registered())) {
                intent = new Intent(this, SellerTypesActivity.class);
                intent.putExtra("registration", "yes");
            } else {
                intent = new Intent(this, BaseActivity.class);
            }
        }
        startActivity(intent);
        // finish removes the launcher from the back stack, so Back from the chosen screen does not
        // return to it.
        finish();
    }
}
