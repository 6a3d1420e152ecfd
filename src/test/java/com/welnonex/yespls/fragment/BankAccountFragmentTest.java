/*
 * Opens the profile launcher with flow type 2 through openProfile and drives the bank account
 * form. An empty submit is refused, a bank is picked from the searched list, a photo and then a
 * PDF are attached, and the form is saved. A fresh launcher then shows the saved bank and the
 * change card, whose button starts BankChangeActivity with the current account extras.
 */
package com.welnonex.yespls.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welnonex.yespls.R;
import com.welnonex.yespls.dashboard.ui.profile_setting.BankChangeActivity;
import com.welnonex.yespls.dashboard.ui.profile_setting.GeneranProfileLanuncherActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.Seller;

/** Profile launcher, FLOW_TYPE 2: the bank account, its bank picked from a searched list. */
public class BankAccountFragmentTest extends ProfileTestBase {

    @Test
    public void picksTheSearchedBankSavesAndOpensTheChangeRequest() throws IOException {
        Seller seller = logIn(backend.seedSeller());
        // The controller is kept so that this launcher can be torn down before the second one
        // opens.
        ActivityController<GeneranProfileLanuncherActivity> c = openProfile(2);
        GeneranProfileLanuncherActivity screen = c.get();

        screen.findViewById(R.id.submit_txt).performClick();
        // Without an account name the submit is refused at once with InvalidAccName.
        assertEquals(screen.getString(R.string.InvalidAccName), ShadowToast.getTextOfLatestToast());

        open(screen, R.id.bank_name_txt);
        ((EditText) screen.findViewById(R.id.search_edt)).setText("viet");
        // The lowercase "viet" still finds "Lao-Viet Bank"; tap returns the text of the row it
        // tapped.
        assertEquals("Lao-Viet Bank", tap(screen, "Lao-Viet Bank"));
        assertEquals("Lao-Viet Bank", text(screen, R.id.bank_name_txt));
        // Reopened after a pick, the search field takes typing again.
        screen.findViewById(R.id.bank_name_txt).performClick();
        assertTrue(screen.findViewById(R.id.search_edt).isFocusableInTouchMode());
        ((EditText) screen.findViewById(R.id.acccount_name_edt)).setText("Khamla Trading");
        ((EditText) screen.findViewById(R.id.acccount_no_edt)).setText("010-12-00-123456");
        attachPhoto(screen, screen.findViewById(R.id.download_img));
        waitFor(() -> text(screen, R.id.bank_info_doc).endsWith(".jpg"));
        // No PDF app but the system picker, which the list leaves out: the PDF option still opens a chooser.
        assertEquals(Intent.ACTION_CHOOSER, pdfChooser(screen, screen.findViewById(R.id.download_img)).getAction());
        // The PDF replaces the photo, so the saved document checked below is the PDF.
        attachPdf(screen, screen.findViewById(R.id.download_img));
        waitFor(() -> text(screen, R.id.bank_info_doc).endsWith(".pdf"));
        screen.findViewById(R.id.submit_txt).performClick();
        waitFor(() -> "Bank info saved successfully".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject saved = seller.info.getAsJsonObject("sellerBankInfo");
        // Lao-Viet Bank is saved under bank id "4".
        assertEquals("4", saved.get("bank").getAsString());
        assertEquals("010-12-00-123456", saved.get("accountNo").getAsString());
        assertArrayEquals(PDF, backend.file(saved.getAsJsonObject("documents").getAsJsonArray("url").get(0).getAsString()));

        // The first launcher is destroyed so that only the new one reads the saved bank.
        c.pause().stop().destroy();
        GeneranProfileLanuncherActivity again = openProfile(2).get();
        assertEquals("Lao-Viet Bank", text(again, R.id.bank_name_txt));
        assertEquals(View.VISIBLE, again.findViewById(R.id.change_cv).getVisibility());
        while (nextStarted() != null) ;
        // Started intents are drained first, so waitForStart returns the one this tap starts.
        again.findViewById(R.id.change_txt).performClick();
        Intent change = waitForStart();
        assertEquals(BankChangeActivity.class.getName(), change.getComponent().getClassName());
        // The change request gets the bank id and the account name as string extras, which
        // BankChangeActivity reads.
        assertEquals("4", change.getStringExtra("bankid"));
        assertEquals("Khamla Trading", change.getStringExtra("acc_name"));
    }
}
