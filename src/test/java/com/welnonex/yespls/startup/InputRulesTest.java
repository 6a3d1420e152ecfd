/*
 * Covers the client-side checks on the phone, register and code screens, each triggered by input
 * that breaks a rule, with the toast that each screen shows asserted. It checks that the bad phone
 * never reaches the backend.
 */
package com.welnonex.yespls.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.welnonex.yespls.AppTestBase;
import com.welnonex.yespls.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Checks that stop a bad request before it is sent. */
public class InputRulesTest extends AppTestBase {

    @Test
    public void shortPhonePasswordWithoutDigitAndShortCodeAreRefused() {
        // A number that differs between runs, for example 2088 followed by the last six digits of
        // nanoTime, zero-padded.
        String phone = String.format("2088%06d", System.nanoTime() % 1000000);
        Intent signup = new Intent(RuntimeEnvironment.getApplication(), EnterMobileActivity.class).putExtra("for", "signup");
        EnterMobileActivity mobile = launch(EnterMobileActivity.class, signup);
        ((EditText) mobile.findViewById(R.id.phone_edt)).setText("205551");
        mobile.findViewById(R.id.process_txt).performClick();
        assertEquals(mobile.getString(R.string.invalidPhone), ShadowToast.getTextOfLatestToast());
        assertNull(backend.otpFor("205551"));
        // Cleared so that the next assertion cannot pass on the toast already shown.
        ShadowToast.reset();
        ((EditText) mobile.findViewById(R.id.phone_edt)).setText("+20 5551-2345");
        click(mobile.findViewById(R.id.process_txt));
        assertEquals(mobile.getString(R.string.invalidPhone), ShadowToast.getTextOfLatestToast());

        // The same extras feed the register and the code screens; the otp value is never checked
        // because no request is sent.
        Intent details = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("primaryPhone", phone).putExtra("otp", "123456").putExtra("countryId", "1");
        RegisterActivity register = launch(RegisterActivity.class, details);
        ((EditText) register.findViewById(R.id.username_edt)).setText("Noy Shop");
        ((EditText) register.findViewById(R.id.password_edt)).setText("abcdefgh");
        ((EditText) register.findViewById(R.id.cpassword_edt)).setText("abcdefgh");
        register.findViewById(R.id.register_txt).performClick();
        assertEquals(register.getString(R.string.invalidPassword), ShadowToast.getTextOfLatestToast());

        VerificationActivity verification = launch(VerificationActivity.class, details);
        ((EditText) verification.findViewById(R.id.otpPinView)).setText("12345");
        verification.findViewById(R.id.process_ll).performClick();
        assertEquals(verification.getString(R.string.invalidCode), ShadowToast.getTextOfLatestToast());
    }
}
