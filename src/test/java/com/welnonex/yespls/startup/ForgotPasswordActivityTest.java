/*
 * Walks the forgot-password path from the login link: entering the phone sends a reset code, and
 * the code plus a matching new password changes the seller's password. A login with the new
 * password then succeeds. A second test starts at the code screen in reset mode and checks that a
 * verified code forwards the phone to the new-password step. Each screen is launched by hand with
 * the intent the previous one started.
 */
package com.welnonex.yespls.startup;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.welnonex.yespls.AppTestBase;
import com.welnonex.yespls.R;
import com.welnonex.yespls.dashboard.ui.BaseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Seller;

/** Forgot password: a code to the phone, a new password, then a login with it. */
public class ForgotPasswordActivityTest extends AppTestBase {

    /**
     * Waits until the country spinner has entries, because the phone request carries a countryId
     * and AuthApi refuses one it does not know.
     */
    private static void waitForCountries(android.app.Activity screen) {
        Spinner countries = screen.findViewById(R.id.country_sp);
        waitFor(() -> countries.getAdapter() != null && countries.getAdapter().getCount() > 0);
    }

    @Test
    public void resetsThePasswordAndLogsInWithIt() {
        Seller seller = backend.seedSeller();
        LoginActivity login = launch(LoginActivity.class, null);
        login.findViewById(R.id.forgot_txt).performClick();
        Intent enterMobile = waitForStart();
        // The "for" extra tells the shared phone screen it is serving a reset, not a sign-up.
        assertEquals("forgotpass", enterMobile.getStringExtra("for"));

        EnterMobileActivity mobile = launch(EnterMobileActivity.class, enterMobile);
        waitForCountries(mobile);
        ((EditText) mobile.findViewById(R.id.phone_edt)).setText(seller.phone);
        mobile.findViewById(R.id.process_txt).performClick();
        Intent reset = waitForStart();
        assertEquals(ForgotPasswordActivity.class.getName(), reset.getComponent().getClassName());

        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, reset);
        ((EditText) forgot.findViewById(R.id.otpPinView)).setText(backend.otpFor(seller.phone));
        ((EditText) forgot.findViewById(R.id.newpassword_edt)).setText("fresh2024");
        ((EditText) forgot.findViewById(R.id.cpassword_edt)).setText("Fresh2024");
        click(forgot.findViewById(R.id.submit_ll));
        assertEquals(forgot.getString(R.string.mismatchPassword), ShadowToast.getTextOfLatestToast());
        ((EditText) forgot.findViewById(R.id.cpassword_edt)).setText("fresh2024");
        click(forgot.findViewById(R.id.submit_ll));
        // Only the matching pair leads back to login.
        assertEquals(LoginActivity.class.getName(), waitForStart().getComponent().getClassName());
        // The seller object is the same one the backend updates, so the new password is visible
        // without another request.
        assertEquals("fresh2024", seller.password);

        // A fresh login screen is launched, because the one above had started the reset flow.
        login = launch(LoginActivity.class, null);
        waitForCountries(login);
        ((EditText) login.findViewById(R.id.phone_edt)).setText(seller.phone);
        ((EditText) login.findViewById(R.id.password_edt)).setText("fresh2024");
        login.findViewById(R.id.login_ll).performClick();
        assertEquals(BaseActivity.class.getName(), waitForStart().getComponent().getClassName());
    }

    @Test
    public void aResetCodeVerifiedOnTheCodeScreenLeadsToTheNewPasswordStep() {
        Seller seller = backend.seedSeller();
        VerificationActivity verification = launch(VerificationActivity.class, new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class)
                .putExtra("primaryPhone", seller.phone).putExtra("countryId", "1").putExtra("FOR_SCREEN", VerificationActivity.FORGOTPASS));
        // No code exists for this phone until resend asks for one, hence the wait on the backend.
        click(verification.findViewById(R.id.resend_txt));
        waitFor(() -> backend.otpFor(seller.phone) != null);
        ((EditText) verification.findViewById(R.id.otpPinView)).setText(backend.otpFor(seller.phone));
        click(verification.findViewById(R.id.process_ll));
        Intent next = waitForStart();
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The next step needs the phone to address the reset, so it is passed on as primaryPhone.
        assertEquals(seller.phone, next.getStringExtra("primaryPhone"));
    }
}
