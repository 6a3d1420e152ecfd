package com.welnonex.yespls.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welnonex.yespls.R;
import com.welnonex.yespls.dashboard.ui.profile_setting.GeneranProfileLanuncherActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.Seller;

/** Profile launcher, FLOW_TYPE 1: business info with the location pickers and the document. */
public class BusinessInfoFragmentTest extends ProfileTestBase {

    @Test
    public void picksTheLocationUploadsTheDocumentAndSaves() throws IOException {
        Seller seller = logIn(backend.seedSeller());
        ActivityController<GeneranProfileLanuncherActivity> c = openProfile(1);
        GeneranProfileLanuncherActivity screen = c.get();
        waitFor(() -> text(screen, R.id.province_txt).equals("Vientiane Capital"));
        ((EditText) screen.findViewById(R.id.company_name_edt)).setText("Khamla Trading");
        ((EditText) screen.findViewById(R.id.person_charge_edt)).setText("Khamla");
        ((EditText) screen.findViewById(R.id.business_reg_edt)).setText("BR-1001");
        ((EditText) screen.findViewById(R.id.tin_no_edt)).setText("TIN-77");
        ((EditText) screen.findViewById(R.id.id_card_no_edt)).setText("ID-55");
        ((EditText) screen.findViewById(R.id.address_edt)).setText("12 Lanexang Avenue");

        assertEquals("Vientiane Capital,Luang Prabang,Champasak", pick(screen, R.id.province_txt, "Luang Prabang"));
        waitFor(() -> text(screen, R.id.village_txt).equals("Xiengmouane"));
        assertEquals("Luang Prabang,Nan", pick(screen, R.id.district_txt, "Nan"));
        waitFor(() -> text(screen, R.id.village_txt).equals("Pakkhone"));
        assertEquals("Pakkhone", pick(screen, R.id.village_txt, "Pakkhone"));

        screen.findViewById(R.id.submit_txt).performClick();
        assertEquals(screen.getString(R.string.invalidId), ShadowToast.getTextOfLatestToast());
        attachPdf(screen, screen.findViewById(R.id.download_img));
        waitFor(() -> text(screen, R.id.upload_id_txt).endsWith(".pdf"));
        screen.findViewById(R.id.submit_txt).performClick();
        waitFor(() -> "Business info saved successfully".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject saved = seller.info.getAsJsonObject("sellerBusinessInfo");
        assertEquals("Khamla Trading", saved.get("companyName").getAsString());
        assertEquals("2/5/7", saved.get("provinceId").getAsString() + "/" + saved.get("districtId").getAsString() + "/" + saved.get("villageId").getAsString());
        assertArrayEquals(PDF, backend.file(saved.getAsJsonObject("document").getAsJsonArray("url").get(0).getAsString()));

        c.pause().stop().destroy();
        GeneranProfileLanuncherActivity again = openProfile(1).get();
        assertEquals("Khamla Trading", text(again, R.id.company_name_edt));
        waitFor(() -> text(again, R.id.village_txt).equals("Pakkhone"));
        assertEquals("Luang Prabang", text(again, R.id.province_txt));
        assertEquals("Nan", text(again, R.id.district_txt));
    }
}
