/*
 * Two tests of the address page (FLOW_TYPE 3). The first saves a warehouse address through the
 * province, district and village pickers, after which the server reports the address fixed. It
 * then reopens the page, copies the warehouse address into the return address, and follows
 * warehouse changes into the copy. It also checks that a refused post code keeps the page open,
 * then saves the return address. The second test starts with no warehouse address and a saved
 * return address, checks that the return pickers clear lower levels, and opens the page offline.
 */
package com.welnonex.yespls.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.welnonex.yespls.R;
import com.welnonex.yespls.dashboard.ui.profile_setting.GeneranProfileLanuncherActivity;
import com.welnonex.yespls.utils.PreferenceUtils;
import com.welnonex.yespls.webservices.ServiceMethods;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Seller;

/** Profile launcher, FLOW_TYPE 3: the warehouse address, then the return address copied from it. */
public class WarehouseAddressFragmentTest extends ProfileTestBase {

    /**
     * Joins the province, district and village ids with slashes. A missing key makes getAsString
     * throw NullPointerException.
     */
    private static String ids(JsonObject address) {
        return address.get("provinceId").getAsString() + "/" + address.get("districtId").getAsString() + "/" + address.get("villageId").getAsString();
    }

    @Test
    public void savesTheWarehouseAddressThenCopiesItToTheReturnAddress() {
        Seller seller = logIn(backend.seedSeller());
        ActivityController<GeneranProfileLanuncherActivity> c = openProfile(3);
        GeneranProfileLanuncherActivity screen = c.get();
        // ADDRESSCHECK is called directly through the app's request class. Before the first save,
        // its reply carries addressFixed false.
        assertTrue(reply(screen, ServiceMethods.ADDRESSCHECK).contains("\"addressFixed\":false"));
        assertEquals(seller.name, text(screen, R.id.fullname_edt));
        assertEquals(seller.phone, text(screen, R.id.phone_edt));
        // The country spinner has entries once the page's opening calls have settled.
        assertTrue(((android.widget.Spinner) screen.findViewById(R.id.country_sp)).getCount() > 0);
        assertEquals("Vientiane Capital,Luang Prabang,Champasak", pick(screen, R.id.province_txt, "Vientiane Capital"));
        assertEquals("Chanthabouly,Sisattanak,Xaysetha", pick(screen, R.id.district_txt, "Sisattanak"));
        assertEquals("Phonxay,Thongkhankham", pick(screen, R.id.village_txt, "Thongkhankham"));
        ((EditText) screen.findViewById(R.id.address_edt)).setText("5 Thadeua Road");
        ((EditText) screen.findViewById(R.id.postcode_edt)).setText("01000");
        ((EditText) screen.findViewById(R.id.phone_edt)).setText("20 5551 2345");
        // The phone typed with spaces is refused with the invalidPhone message. The seller's own
        // stored phone is then accepted.
        click(screen.findViewById(R.id.submit_txt));
        assertEquals(screen.getString(R.string.invalidPhone), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.phone_edt)).setText(seller.phone);
        click(screen.findViewById(R.id.submit_txt));
        // A successful warehouse save finishes the activity, so isFinishing serves as the save
        // signal.
        waitFor(screen::isFinishing);
        // 1/2/4 are the ids of Vientiane Capital, Sisattanak and Thongkhankham.
        assertEquals("1/2/4", ids(seller.info.getAsJsonObject("warehouseAdd")));

        c.pause().stop().destroy();
        ActivityController<GeneranProfileLanuncherActivity> c2 = openProfile(3);
        GeneranProfileLanuncherActivity again = c2.get();
        // After the save, the same check reports addressFixed true.
        assertTrue(reply(again, ServiceMethods.ADDRESSCHECK).contains("\"addressFixed\":true"));
        assertEquals("Thongkhankham", text(again, R.id.village_txt));
        assertEquals("Vientiane Capital", text(again, R.id.province_txt));
        assertEquals("Sisattanak", text(again, R.id.district_txt));
        ((CheckBox) again.findViewById(R.id.cbCopyAddress)).setChecked(true);
        // Ticking the copy box fills the return fields from the warehouse ones at once, and the
        // return province picker is disabled while copying.
        assertEquals("5 Thadeua Road", text(again, R.id.address_edt_rtn));
        assertEquals("Thongkhankham", text(again, R.id.village_txt_rtn));
        assertFalse(again.findViewById(R.id.province_txt_rtn).isEnabled());
        // Another warehouse province while copying: the return address takes its cleared district and village too.
        pick(again, R.id.province_txt, "Champasak");
        again.findViewById(R.id.submit_txt_rtn).performClick();
        // The copied district is empty, so the return submit is refused with the select_dist
        // message.
        assertEquals(again.getString(R.string.select_dist), ShadowToast.getTextOfLatestToast());
        // Going back to Vientiane Capital refills the district and village through the reply
        // chain, bringing the village back to Thongkhankham.
        pick(again, R.id.province_txt, "Vientiane Capital");
        assertEquals("Thongkhankham", text(again, R.id.village_txt));
        // Another warehouse village while copying: the return address takes its name and its id.
        assertEquals("Phonxay,Thongkhankham", pick(again, R.id.village_txt, "Phonxay"));
        // The return village now reads Phonxay; its id, 3, is what is saved below.
        assertEquals("Phonxay", text(again, R.id.village_txt_rtn));
        // A post code the server refuses keeps the page open and the address not marked updated.
        ((EditText) again.findViewById(R.id.postcode_edt)).setText("0100A");
        again.findViewById(R.id.submit_txt_rtn).performClick();
        // The server's refusal arrives as the toast text "Invalid post code", which waitFor polls
        // for.
        waitFor(() -> "Invalid post code".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal, the page must not be finishing and ADDRESS_UPDATE must still read
        // false.
        assertFalse(again.isFinishing() || new PreferenceUtils(again).getbooleanFromPreference(PreferenceUtils.ADDRESS_UPDATE, false));
        ((EditText) again.findViewById(R.id.postcode_edt)).setText("01000");
        again.findViewById(R.id.submit_txt_rtn).performClick();
        waitFor(again::isFinishing);
        // Only the accepted return save sets ADDRESS_UPDATE to true.
        assertTrue(new PreferenceUtils(again).getbooleanFromPreference(PreferenceUtils.ADDRESS_UPDATE, false));
        JsonObject ret = seller.info.getAsJsonObject("returnAdd");
        // 1/2/3 is Vientiane Capital, Sisattanak and Phonxay, and isCopied records that the copy
        // box was ticked.
        assertEquals("1/2/3", ids(ret));
        assertEquals("5 Thadeua Road", ret.get("address").getAsString());
        assertTrue(ret.get("isCopied").getAsBoolean());
        c2.pause().stop().destroy();
        GeneranProfileLanuncherActivity third = openProfile(3).get();
        // The reopened page's return address (its display also runs the warehouse chain's copy, in reply order).
        assertEquals("3", third.sellerInfoDo.getData().getReturnAdd().getVillageId());
        // Another warehouse country: the province, district and village of the old one are cleared.
        assertEquals("Thongkhankham", text(third, R.id.village_txt));
        assertEquals("Laos,Thailand,Vietnam,China", pick(third, R.id.country_txt, "Thailand"));
        // Picking Thailand clears all three lower warehouse fields, so their joined text is empty.
        assertEquals("", text(third, R.id.province_txt) + text(third, R.id.district_txt) + text(third, R.id.village_txt));
        // Polls until the latest dialog is no longer showing before the test ends.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void opensWithoutAWarehouseAddress() {
        // Seller info without a warehouse address, a return address saved: the page shows the login's phone and the return address.
        Seller seller = logIn(backend.seedSeller());
        // warehouseAdd is set to JSON null rather than removed, so the page receives the key with
        // a null value.
        backend.profile.info(seller).add("warehouseAdd", JsonNull.INSTANCE);
        JsonObject ret = backend.profile.info(seller).getAsJsonObject("returnAdd");
        ret.addProperty("address", "5 Thadeua Road");
        // These are the ids saved in the first test, and the page shows village 3 by its name,
        // Phonxay.
        ret.addProperty("provinceId", "1");
        ret.addProperty("districtId", "2");
        ret.addProperty("villageId", "3");
        ActivityController<GeneranProfileLanuncherActivity> c = openProfile(3);
        GeneranProfileLanuncherActivity screen = c.get();
        assertEquals(seller.phone, text(screen, R.id.phone_edt));
        assertEquals("Phonxay", text(screen, R.id.village_txt_rtn));

        // Another return district clears the village of the old one, another country the province and district.
        pick(screen, R.id.district_txt_rtn, "Xaysetha");
        // Choosing Xaysetha cleared the return village, so the return submit is refused with the
        // select_village message.
        screen.findViewById(R.id.submit_txt_rtn).performClick();
        assertEquals(screen.getString(R.string.select_village), ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.country_txt_rtn, "Thailand");
        // Picking Thailand as the return country leaves both the return province and district
        // empty.
        assertEquals("", text(screen, R.id.province_txt_rtn) + text(screen, R.id.district_txt_rtn));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Offline, no seller info at all: the page still opens.
        c.pause().stop().destroy();
        // The previous page is destroyed before going offline, so only the new page opens without
        // seller info; the phone still comes from the login.
        online(false);
        assertEquals(seller.phone, text(openProfile(3).get(), R.id.phone_edt));
    }
}
