/*
 * Follows sign-up from the phone screen. A known number is turned back to login, while a new one
 * gets a code. The code is delivered through the local "otp" broadcast into the PIN field, and the
 * register screen then refuses to submit until the terms box is ticked. The backend must end up
 * holding the entered name, e-mail and password, and the app must keep that seller's token.
 */
package com.welnonex.yespls.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.chaos.view.PinView;
import com.welnonex.yespls.AppTestBase;
import com.welnonex.yespls.R;
import com.welnonex.yespls.dashboard.ui.sellerInfo.SellerTypesActivity;
import com.welnonex.yespls.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Seller;

/** Sign up: phone and SMS code, then name, e-mail and password, then the seller types. */
public class SignUpTest extends AppTestBase {

    /**
     * Opens the phone screen in sign-up mode, waits for the countries, submits the number and
     * gives back the intent of the screen that opened next.
     */
    private static Intent sendOtp(String phone) {
        EnterMobileActivity screen = launch(EnterMobileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnterMobileActivity.class).putExtra("for", "signup"));
        Spinner countries = screen.findViewById(R.id.country_sp);
        waitFor(() -> countries.getAdapter() != null && countries.getAdapter().getCount() > 0);
        ((EditText) screen.findViewById(R.id.phone_edt)).setText(phone);
        screen.findViewById(R.id.process_txt).performClick();
        return waitForStart();
    }

    @Test
    public void newNumberSignsUpAndOpensTheSellerTypes() {
        // AuthApi refuses a sign-up code for a number it knows. The app shows that message and
        // moves to login.
        Intent existing = sendOtp(backend.seedSeller().phone);
        assertEquals(LoginActivity.class.getName(), existing.getComponent().getClassName());
        assertEquals("User already exists", ShadowToast.getTextOfLatestToast());

        // A zero-padded six-digit suffix gives a ten-digit number that no seeded seller uses.
        String phone = String.format("2066%06d", System.nanoTime() % 1000000);
        Intent verify = sendOtp(phone);
        assertEquals(VerificationActivity.class.getName(), verify.getComponent().getClassName());
        VerificationActivity verification = launch(VerificationActivity.class, verify);
        // The toast count is taken before resend, so the wait sees the new toast rather than an
        // old one.
        int toasts = ShadowToast.shownToastCount();
        // Resending replaces the live code in AuthApi, so otpFor below gives the code that will
        // verify.
        verification.findViewById(R.id.resend_txt).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // The SMS arrives: SMSListener forwards its code, which fills the PIN field.
        LocalBroadcastManager.getInstance(verification).sendBroadcast(new Intent("otp").putExtra("message", backend.otpFor(phone)));
        PinView pin = verification.findViewById(R.id.otpPinView);
        waitFor(() -> backend.otpFor(phone).equals(pin.getText().toString()));
        verification.findViewById(R.id.process_ll).performClick();
        Intent register = waitForStart();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());

        RegisterActivity registration = launch(RegisterActivity.class, register);
        registration.findViewById(R.id.terms_page_txt).performClick();
        Intent terms = waitForStart();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        // The link must point at a page the backend serves.
        assertNotNull(backend.file(terms.getDataString()));
        ((EditText) registration.findViewById(R.id.username_edt)).setText("Noy Shop");
        ((EditText) registration.findViewById(R.id.email_edt)).setText("noy" + phone + "@example.com");
        ((EditText) registration.findViewById(R.id.password_edt)).setText("secret99");
        ((EditText) registration.findViewById(R.id.cpassword_edt)).setText("secret99");
        click(registration.findViewById(R.id.register_txt));
        // With the terms box unticked, the screen shows chk_per and does not register.
        assertEquals(registration.getString(R.string.chk_per), ShadowToast.getTextOfLatestToast());
        ((CheckBox) registration.findViewById(R.id.terms_chk)).setChecked(true);
        click(registration.findViewById(R.id.register_txt));
        assertEquals(SellerTypesActivity.class.getName(), waitForStart().getComponent().getClassName());

        Seller seller = backend.seller(phone);
        assertEquals("Noy Shop", seller.name);
        assertEquals("noy" + phone + "@example.com", seller.email);
        assertEquals("secret99", seller.password);
        // The token saved on the device is the one the backend issued at registration.
        assertEquals(seller.token, new PreferenceUtils(registration).getStringFromPreference(PreferenceUtils.AUTHORIZATION_KEY, ""));
    }
}
