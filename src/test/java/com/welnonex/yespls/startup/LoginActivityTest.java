/*
 * Drives the login screen against the backend. A wrong password gives the server's message and
 * saves no token. The right phone and password save the token, refresh token, full reply and
 * phone, then open the dashboard. An unregistered seller logging in by e-mail is sent to the
 * seller types with a registration flag and the login screen finishes.
 */
package com.welnonex.yespls.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.welnonex.yespls.AppTestBase;
import com.welnonex.yespls.R;
import com.welnonex.yespls.dashboard.ui.BaseActivity;
import com.welnonex.yespls.dashboard.ui.sellerInfo.SellerTypesActivity;
import com.welnonex.yespls.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Seller;

/** Log in with phone or e-mail and the password the seller registered with. */
public class LoginActivityTest extends AppTestBase {

    /**
     * The country spinner loads asynchronously, and a phone login sends its countryId, so the
     * screen is only used once it has entries.
     */
    private static LoginActivity loginScreen() {
        LoginActivity screen = launch(LoginActivity.class, null);
        Spinner countries = screen.findViewById(R.id.country_sp);
        waitFor(() -> countries.getAdapter() != null && countries.getAdapter().getCount() > 0);
        return screen;
    }

    /**
     * field chooses which input carries the user name: the phone or the e-mail box.
     */
    private static void submit(LoginActivity screen, int field, String user, String password) {
        ((EditText) screen.findViewById(field)).setText(user);
        ((EditText) screen.findViewById(R.id.password_edt)).setText(password);
        screen.findViewById(R.id.login_ll).performClick();
    }

    @Test
    public void logsInWithPhoneOrEmailAndRefusesAWrongPassword() {
        PreferenceUtils prefs = new PreferenceUtils(RuntimeEnvironment.getApplication());
        Seller seller = backend.seedSeller();

        LoginActivity screen = loginScreen();
        submit(screen, R.id.phone_edt, seller.phone, "wrong1234");
        // "Invalid password" is AuthApi's own failure message, shown as received. The wait covers
        // the async reply.
        waitFor(() -> "Invalid password".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login leaves the saved token empty.
        assertEquals("", prefs.getStringFromPreference(PreferenceUtils.AUTHORIZATION_KEY, ""));

        submit(screen, R.id.phone_edt, seller.phone, "pass1234");
        assertEquals(BaseActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertEquals(seller.token, prefs.getStringFromPreference(PreferenceUtils.AUTHORIZATION_KEY, ""));
        assertEquals(seller.refreshToken, prefs.getStringFromPreference(PreferenceUtils.REFRESHTOKEN, ""));
        // loginData is the whole reply text that AuthApi keeps on the seller, so the app stored
        // the reply unchanged.
        assertEquals(seller.loginData, prefs.getStringFromPreference(PreferenceUtils.LOGINDATA, ""));
        assertEquals(seller.phone, prefs.getStringFromPreference(PreferenceUtils.MOBILENO, ""));

        // Passing false seeds a seller who has not finished seller registration.
        Seller newcomer = backend.seedSeller(String.format("2077%06d", System.nanoTime() % 1000000), "word5678", false);
        screen = loginScreen();
        screen.findViewById(R.id.tvFirst).performClick();
        // AuthApi looks a user up by e-mail whenever the name contains "@", so no country is
        // involved here.
        submit(screen, R.id.email_edt, newcomer.email, "word5678");
        Intent next = waitForStart();
        assertEquals(SellerTypesActivity.class.getName(), next.getComponent().getClassName());
        // seller_registered is false for this seller, so the app opens the seller types marked as
        // a registration.
        assertEquals("yes", next.getStringExtra("registration"));
        assertEquals(newcomer.token, prefs.getStringFromPreference(PreferenceUtils.AUTHORIZATION_KEY, ""));
        assertTrue(screen.isFinishing());
    }
}
