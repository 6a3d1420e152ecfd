/*
 * Drives the business-info page of the profile launcher end to end against the test backend. It
 * fills the text fields, walks the country, province, district and village pickers, and checks
 * that a submit without a document is refused. It then attaches a PDF, saves, and reads back what
 * the backend stored. Finally it destroys the page and calls freshProcess again to drop the pages'
 * static instances, then checks that the reopened page shows the saved values and keeps the
 * location ids through a second save.
 */
package com.welnonex.yespls.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welnonex.yespls.R;
import com.welnonex.yespls.dashboard.ui.profile_setting.GeneranProfileLanuncherActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.Seller;

/** Profile launcher, FLOW_TYPE 1: business info with the location pickers and the document. */
public class BusinessInfoFragmentTest extends ProfileTestBase {

    @Test
    public void picksTheLocationUploadsTheDocumentAndSaves() throws Exception {
        // logIn makes the seeded seller the signed-in user. Later checks read seller.info, which
        // the backend updates when the page saves.
        Seller seller = logIn(backend.seedSeller());
        ActivityController<GeneranProfileLanuncherActivity> c = openProfile(1);
        GeneranProfileLanuncherActivity screen = c.get();
        // Before any pick, the province already holds a value, set by the page's opening calls
        // that openProfile waited for.
        assertEquals("Vientiane Capital", text(screen, R.id.province_txt));
        ((EditText) screen.findViewById(R.id.company_name_edt)).setText("Khamla Trading");
        ((EditText) screen.findViewById(R.id.person_charge_edt)).setText("Khamla");
        ((EditText) screen.findViewById(R.id.business_reg_edt)).setText("BR-1001");
        ((EditText) screen.findViewById(R.id.tin_no_edt)).setText("TIN-77");
        ((EditText) screen.findViewById(R.id.id_card_no_edt)).setText("ID-55");
        ((EditText) screen.findViewById(R.id.address_edt)).setText("12 Lanexang Avenue");

        // The country list loads with the page; the chosen country's provinces replace the list, and each level's
        // reply takes the first entry below it.
        assertEquals("Laos,Thailand,Vietnam,China", pick(screen, R.id.country_txt, "Thailand"));
        // The district list here starts with Bang Rak, so the village shown without a village
        // pick, Silom, comes from the district reply taking its first entry.
        assertEquals("Bangkok", pick(screen, R.id.province_txt, "Bangkok"));
        assertEquals("Silom", text(screen, R.id.village_txt));
        // Choosing the second district replaces the village with Lumphini, its first village. The
        // later explicit pick of Lumphini reselects the same value and must leave it unchanged.
        assertEquals("Bang Rak,Pathum Wan", pick(screen, R.id.district_txt, "Pathum Wan"));
        assertEquals("Lumphini", text(screen, R.id.village_txt));
        assertEquals("Lumphini", pick(screen, R.id.village_txt, "Lumphini"));

        // Every text field and the location are filled but no document is attached, so the submit
        // is refused with the invalidId message.
        screen.findViewById(R.id.submit_txt).performClick();
        assertEquals(screen.getString(R.string.invalidId), ShadowToast.getTextOfLatestToast());
        // No PDF app but the system picker, which the list leaves out: the PDF option still opens a chooser.
        assertEquals(Intent.ACTION_CHOOSER, pdfChooser(screen, screen.findViewById(R.id.download_img)).getAction());
        // attachPdf registers a PDF handler before tapping, so this goes down the path where the
        // package manager resolves the PDF intent.
        attachPdf(screen, screen.findViewById(R.id.download_img));
        // The document is taken in asynchronously. waitFor polls until the upload label shows a
        // file name ending in .pdf.
        waitFor(() -> text(screen, R.id.upload_id_txt).endsWith(".pdf"));
        screen.findViewById(R.id.submit_txt).performClick();
        waitFor(() -> "Business info saved successfully".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject saved = seller.info.getAsJsonObject("sellerBusinessInfo");
        assertEquals("Khamla Trading", saved.get("companyName").getAsString());
        // 2/4/8/10 are the backend's ids for Thailand, Bangkok, Pathum Wan and Lumphini, so each
        // picked name was stored as its id.
        assertEquals("2/4/8/10", ids(saved));
        // The document's first url must resolve in the backend's file store to exactly the PDF
        // bytes that were attached.
        assertArrayEquals(PDF, backend.file(saved.getAsJsonObject("document").getAsJsonArray("url").get(0).getAsString()));

        // Reopened after a restart: the saved location comes back, from the saved country's lists.
        c.pause().stop().destroy();
        // freshProcess is the @Before hook, called again here to null the pages' static fragment
        // fields, as a restarted process would.
        freshProcess();
        GeneranProfileLanuncherActivity again = openProfile(1).get();
        assertEquals("Khamla Trading", text(again, R.id.company_name_edt));
        assertEquals("Lumphini", text(again, R.id.village_txt));
        assertEquals("Thailand", text(again, R.id.country_txt));
        assertEquals("Bangkok", text(again, R.id.province_txt));
        assertEquals("Pathum Wan", text(again, R.id.district_txt));

        // Saved again once those lists are in: the location stays.
        ((EditText) again.findViewById(R.id.company_name_edt)).setText("Khamla Trading Co");
        again.findViewById(R.id.submit_txt).performClick();
        // Waiting until the new company name is stored confirms that the second save reached the
        // backend before the ids are compared.
        waitFor(() -> "Khamla Trading Co".equals(seller.info.getAsJsonObject("sellerBusinessInfo").get("companyName").getAsString()));
        assertEquals("2/4/8/10", ids(seller.info.getAsJsonObject("sellerBusinessInfo")));
    }

    private static String ids(JsonObject saved) {
        // Joins the country, province, district and village ids with slashes so one assertion
        // checks all four. A missing key makes get return null, and getAsString then throws
        // NullPointerException.
        return saved.get("countryId").getAsString() + "/" + saved.get("provinceId").getAsString() + "/" + saved.get("districtId").getAsString() + "/" + saved.get("villageId").getAsString();
    }
}
