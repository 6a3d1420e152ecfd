/*
 * Checks the change-password screen's local rules, its strength bar, and the backend's check of
 * the old password. submit fills the three fields, clicks submit and idles the main looper, so
 * each local rule's toast can be read right away. A valid change finishes the screen and updates
 * the backend's seller record, and a fresh login with the new password then reaches the dashboard.
 * A wrong old password gets past the local rules but is refused by the backend. The screen stays
 * open and the stored password is unchanged.
 */
package com.welnonex.yespls.dashboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.welnonex.yespls.AppTestBase;
import com.welnonex.yespls.R;
import com.welnonex.yespls.startup.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Seller;

/** Change password: the stand-in checks the old one; the new one works at the next login; the rules stop a bad one. */
public class ChangePasswordActivityTest extends AppTestBase {

    private static void submit(ChangePasswordActivity screen, String old, String password, String confirm) {
        ((EditText) screen.findViewById(R.id.old_pass_edt)).setText(old);
        ((EditText) screen.findViewById(R.id.newpassword_edt)).setText(password);
        ((EditText) screen.findViewById(R.id.cpassword_edt)).setText(confirm);
        screen.findViewById(R.id.submit_txt).performClick();
        // Idling the main looper runs the click's handlers, so a local rule's toast is already
        // posted when submit returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int bar(ChangePasswordActivity screen) {
        // Reads the root view's background colour. It throws ClassCastException if that background
        // is not a ColorDrawable.
        return ((ColorDrawable) screen.findViewById(R.id.root).getBackground()).getColor();
    }

    @Test
    public void changesThePasswordUsedAtTheNextLogin() {
        Seller seller = logIn(backend.seedSeller());
        ChangePasswordActivity screen = launch(ChangePasswordActivity.class, null);
        submit(screen, "pass1234", "newpass99", "newpass99");
        waitFor(screen::isFinishing);
        // The backend changed the same Seller object the test holds, so its field shows the new
        // password.
        assertEquals("newpass99", seller.password);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());

        LoginActivity login = launch(LoginActivity.class, null);
        Spinner countries = login.findViewById(R.id.country_sp);
        waitFor(() -> countries.getAdapter() != null && countries.getAdapter().getCount() > 0);
        ((EditText) login.findViewById(R.id.phone_edt)).setText(seller.phone);
        ((EditText) login.findViewById(R.id.password_edt)).setText("newpass99");
        login.findViewById(R.id.login_ll).performClick();
        // A login with the new password reaches the dashboard, so the change reached the backend's
        // record.
        assertEquals(BaseActivity.class.getName(), waitForStart().getComponent().getClassName());
    }

    @Test
    public void rulesAndTheOldPasswordStopABadChange() {
        Seller seller = logIn(backend.seedSeller());
        ChangePasswordActivity screen = launch(ChangePasswordActivity.class, null);
        // Each row holds the old password, the new one, the confirmation and the expected toast.
        // Each row breaks one rule: an empty old password, an empty new one, the four-character
        // "new9", letters only, an underscore, an empty confirmation, and a mismatch.
        String[][] cases = {
                {"", "newpass99", "newpass99", screen.getString(R.string.invalidOldPassword)},
                {"pass1234", "", "", screen.getString(R.string.changePass_invalidPassword)},
                {"pass1234", "new9", "new9", screen.getString(R.string.invalidPassword2)},
                {"pass1234", "newpassword", "newpassword", screen.getString(R.string.invalidPassword)},
                {"pass1234", "new_pass99", "new_pass99", screen.getString(R.string.invalidPassword)},
                {"pass1234", "newpass99", "", screen.getString(R.string.invalidCPassword)},
                {"pass1234", "newpass99", "newpass98", screen.getString(R.string.mismatchPassword)}};
        // All rows run on the same screen. None passes the local rules, so nothing is sent and the
        // screen stays open between rows.
        for (String[] c : cases) {
            submit(screen, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }

        // The strength bar: red for short or letters-only, green for 8+ letters and digits.
        ((EditText) screen.findViewById(R.id.newpassword_edt)).setText("abc1234");
        assertEquals(Color.parseColor("#F44336"), bar(screen));
        ((EditText) screen.findViewById(R.id.newpassword_edt)).setText("abcdefgh");
        assertEquals(Color.parseColor("#F44336"), bar(screen));
        ((EditText) screen.findViewById(R.id.newpassword_edt)).setText("abcdefg1");
        // "abcdefg1" is eight characters with a digit, so it is the first value that turns the bar
        // green.
        assertEquals(Color.parseColor("#00FF00"), bar(screen));

        // A wrong old password: the stand-in refuses it, shown in the saved language (Lao by default).
        submit(screen, "wrong1234", "newpass99", "newpass99");
        // This refusal comes from the backend, so it is polled for instead of read right after
        // submit.
        waitFor(() -> "ລະຫັດຜ່ານເກົ່າບໍ່ຖືກຕ້ອງ".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The refused change leaves the stored password at the seeded value.
        assertEquals("pass1234", seller.password);
    }
}
