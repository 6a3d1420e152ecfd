package com.welnonex.yespls.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welnonex.yespls.R;
import com.welnonex.yespls.dashboard.ui.profile_setting.GeneranProfileLanuncherActivity;
import com.welnonex.yespls.webservices.ServiceMethods;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.Seller;

/** Profile launcher, FLOW_TYPE 3: the warehouse address, then the return address copied from it. */
public class WarehouseAddressFragmentTest extends ProfileTestBase {

    private static String ids(JsonObject address) {
        return address.get("provinceId").getAsString() + "/" + address.get("districtId").getAsString() + "/" + address.get("villageId").getAsString();
    }

    @Test
    public void savesTheWarehouseAddressThenCopiesItToTheReturnAddress() {
        Seller seller = logIn(backend.seedSeller());
        ActivityController<GeneranProfileLanuncherActivity> c = openProfile(3);
        GeneranProfileLanuncherActivity screen = c.get();
        assertTrue(reply(screen, ServiceMethods.ADDRESSCHECK).contains("\"addressFixed\":false"));
        assertEquals(seller.name, text(screen, R.id.fullname_edt));
        assertEquals(seller.phone, text(screen, R.id.phone_edt));
        waitFor(() -> ((android.widget.Spinner) screen.findViewById(R.id.country_sp)).getCount() > 0);
        assertEquals("Vientiane Capital,Luang Prabang,Champasak", pick(screen, R.id.province_txt, "Vientiane Capital"));
        assertEquals("Chanthabouly,Sisattanak,Xaysetha", pick(screen, R.id.district_txt, "Sisattanak"));
        assertEquals("Phonxay,Thongkhankham", pick(screen, R.id.village_txt, "Thongkhankham"));
        ((EditText) screen.findViewById(R.id.address_edt)).setText("5 Thadeua Road");
        ((EditText) screen.findViewById(R.id.postcode_edt)).setText("01000");
        ((EditText) screen.findViewById(R.id.phone_edt)).setText("20 5551 2345");
        click(screen.findViewById(R.id.submit_txt));
        assertEquals(screen.getString(R.string.invalidPhone), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.phone_edt)).setText(seller.phone);
        click(screen.findViewById(R.id.submit_txt));
        waitFor(screen::isFinishing);
        assertEquals("1/2/4", ids(seller.info.getAsJsonObject("warehouseAdd")));

        c.pause().stop().destroy();
        ActivityController<GeneranProfileLanuncherActivity> c2 = openProfile(3);
        GeneranProfileLanuncherActivity again = c2.get();
        assertTrue(reply(again, ServiceMethods.ADDRESSCHECK).contains("\"addressFixed\":true"));
        waitFor(() -> text(again, R.id.village_txt).equals("Thongkhankham"));
        assertEquals("Vientiane Capital", text(again, R.id.province_txt));
        assertEquals("Sisattanak", text(again, R.id.district_txt));
        ((CheckBox) again.findViewById(R.id.cbCopyAddress)).setChecked(true);
        assertEquals("5 Thadeua Road", text(again, R.id.address_edt_rtn));
        assertEquals("Thongkhankham", text(again, R.id.village_txt_rtn));
        assertFalse(again.findViewById(R.id.province_txt_rtn).isEnabled());
        // Another warehouse village while copying: the return address takes its name and its id.
        assertEquals("Phonxay,Thongkhankham", pick(again, R.id.village_txt, "Phonxay"));
        assertEquals("Phonxay", text(again, R.id.village_txt_rtn));
        again.findViewById(R.id.submit_txt_rtn).performClick();
        waitFor(again::isFinishing);
        JsonObject ret = seller.info.getAsJsonObject("returnAdd");
        assertEquals("1/2/3", ids(ret));
        assertEquals("5 Thadeua Road", ret.get("address").getAsString());
        assertTrue(ret.get("isCopied").getAsBoolean());
        c2.pause().stop().destroy();
        GeneranProfileLanuncherActivity third = openProfile(3).get();
        // The reopened page's return address (its display also runs the warehouse chain's copy, in reply order).
        assertEquals("3", third.sellerInfoDo.getData().getReturnAdd().getVillageId());
    }
}
