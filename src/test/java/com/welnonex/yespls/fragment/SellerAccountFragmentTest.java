/*
 * Checks the seller-account page (FLOW_TYPE 0). It must show the logged-in seller's id, name and
 * email and refuse holiday mode without a period. It must also save the shop names and holiday
 * settings to the backend, show them again on reopen, and open the document viewer both online and
 * offline.
 */
package com.welnonex.yespls.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welnonex.yespls.R;
import com.welnonex.yespls.dashboard.ui.profile_setting.GeneranProfileLanuncherActivity;
import com.welnonex.yespls.dashboard.ui.profile_setting.ViewAllDocActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Seller;

/** Profile launcher, FLOW_TYPE 0: the seller account. */
public class SellerAccountFragmentTest extends ProfileTestBase {

    @Test
    public void showsTheAccountSavesEditsAndOpensTheDocuments() {
        Seller seller = logIn(backend.seedSeller());
        GeneranProfileLanuncherActivity screen = openProfile(0).get();
        EditText id = screen.findViewById(R.id.seller_id_edt), shopEng = screen.findViewById(R.id.shopname_eng_edt);
        // The seller id is shown as its decimal string.
        assertEquals(String.valueOf(seller.id), id.getText().toString());
        assertEquals(seller.name, ((EditText) screen.findViewById(R.id.fullname_edt)).getText().toString());
        assertEquals(seller.email, ((EditText) screen.findViewById(R.id.email_edt)).getText().toString());

        shopEng.setText("Khamla Shop");
        ((EditText) screen.findViewById(R.id.shopname_loa_edt)).setText("ຮ້ານຄຳຫລ້າ");
        ((CheckBox) screen.findViewById(R.id.holiday_rb)).setChecked(true);
        screen.findViewById(R.id.submit_txt).performClick();
        // With holiday mode ticked and no period set, the submit is refused with the
        // invalidHolidayPeriod message.
        assertEquals(screen.getString(R.string.invalidHolidayPeriod), ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.holiday_mode_period_txt)).setText("01-05-2030");
        screen.findViewById(R.id.submit_txt).performClick();
        waitFor(() -> "Seller account saved successfully".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject saved = seller.info.getAsJsonObject("sellerAccount");
        assertEquals("Khamla Shop", saved.get("shopNameEng").getAsString());
        // The ticked box reads back as "1", and the period is stored as the exact text that was
        // entered.
        assertEquals("1", saved.get("holidayMode").getAsString());
        assertEquals("01-05-2030", saved.get("holidayModePeriod").getAsString());

        // Reopened without calling freshProcess, the page shows the saved shop names, holiday box
        // and period.
        GeneranProfileLanuncherActivity again = openProfile(0).get();
        assertEquals("Khamla Shop", ((EditText) again.findViewById(R.id.shopname_eng_edt)).getText().toString());
        assertEquals("ຮ້ານຄຳຫລ້າ", ((EditText) again.findViewById(R.id.shopname_loa_edt)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.holiday_rb)).isChecked());
        assertEquals("01-05-2030", ((TextView) again.findViewById(R.id.holiday_mode_period_txt)).getText().toString());

        while (nextStarted() != null) ;
        // Started intents are drained first, so waitForStart returns the one this tap starts.
        again.findViewById(R.id.view_doc_txt).performClick();
        assertEquals(ViewAllDocActivity.class.getName(), waitForStart().getComponent().getClassName());

        // Offline the page opens without the seller info; the documents still open.
        online(false);
        // openProfile still waits for the page to settle while offline, and the document tap must
        // start the viewer without the seller info.
        openProfile(0).get().findViewById(R.id.view_doc_txt).performClick();
        assertEquals(ViewAllDocActivity.class.getName(), waitForStart().getComponent().getClassName());
    }
}
