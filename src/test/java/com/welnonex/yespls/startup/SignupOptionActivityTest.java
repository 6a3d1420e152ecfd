/*
 * Checks the entry screen's language switch. The label shows the other language on offer: "EN" at
 * start and "LA" once English is picked from the dialog. Picking English saves language 0 and
 * applies an English locale. It then checks that the two buttons open the phone screen and the
 * login screen.
 */
package com.welnonex.yespls.startup;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welnonex.yespls.AppTestBase;
import com.welnonex.yespls.R;
import com.welnonex.yespls.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The entry screen: switch the language, then sign up or log in. */
public class SignupOptionActivityTest extends AppTestBase {

    @Test
    public void switchesToEnglishAndOpensSignupOrLogin() {
        ActivityController<SignupOptionActivity> controller = Robolectric.buildActivity(SignupOptionActivity.class).setup();
        assertEquals("EN", ((TextView) controller.get().findViewById(R.id.change_lang_label)).getText().toString());

        controller.get().findViewById(R.id.change_lang_iv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Read with default 1, so an unsaved preference cannot satisfy the wait.
        waitFor(() -> new PreferenceUtils(RuntimeEnvironment.getApplication()).getIntFromPreference(PreferenceUtils.LANGUAGE, 1) == 0);

        SignupOptionActivity screen = controller.get();
        // Waits until the screen's own resources report English, not just the preference.
        waitFor(() -> "en".equals(screen.getResources().getConfiguration().getLocales().get(0).getLanguage()));
        assertEquals("LA", ((TextView) screen.findViewById(R.id.change_lang_label)).getText().toString());

        screen.findViewById(R.id.signup_ll).performClick();
        assertEquals(EnterMobileActivity.class.getName(), waitForStart().getComponent().getClassName());
        screen.findViewById(R.id.login_ll).performClick();
        assertEquals(LoginActivity.class.getName(), waitForStart().getComponent().getClassName());
    }
}
