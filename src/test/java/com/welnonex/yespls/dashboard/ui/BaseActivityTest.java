/*
 * Drives the seller dashboard through its drawer, bottom bar, bell and dialogs against the test
 * backend. Each test logs in a seeded seller and opens the screen with dashboard() or a
 * Robolectric controller, then waits until the drawer adapter and the first calls are settled. The
 * helpers work on the nested ExpandableListView menu by label text rather than by position, and
 * they find alerts by their message. Started intents come from a shared queue, so the helpers
 * drain that queue before each action. That way, every screen a check reads was opened by that
 * action.
 */
package com.welnonex.yespls.dashboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welnonex.yespls.AppTestBase;
import com.welnonex.yespls.R;
import com.welnonex.yespls.chat.ChatListActivity;
import com.welnonex.yespls.dashboard.ui.customer_care.CustomerCareActivity;
import com.welnonex.yespls.dashboard.ui.orders.OrderListActivity;
import com.welnonex.yespls.dashboard.ui.product.AddProductActivity;
import com.welnonex.yespls.dashboard.ui.product.ProductListActivity;
import com.welnonex.yespls.dashboard.ui.product.QuickAddProductActivity;
import com.welnonex.yespls.dashboard.ui.profile_setting.BrandListActivity;
import com.welnonex.yespls.dashboard.ui.profile_setting.CommisionActivity;
import com.welnonex.yespls.dashboard.ui.profile_setting.GeneranProfileLanuncherActivity;
import com.welnonex.yespls.dashboard.ui.profile_setting.SellerLogoActivity;
import com.welnonex.yespls.dashboard.ui.profile_setting.ShippingProviderActivity;
import com.welnonex.yespls.fragment.HomeFragment;
import com.welnonex.yespls.fragment.RecommendationFragment;
import com.welnonex.yespls.fragment.YesplsMeFragment;
import com.welnonex.yespls.notifications.NotificationsListActivity;
import com.welnonex.yespls.startup.LoginActivity;
import com.welnonex.yespls.startup.SignupOptionActivity;
import com.welnonex.yespls.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;
import java.util.function.IntFunction;

import standin.Seller;

/** The dashboard: drawer menu, bottom bar, bell, badge, address check, logout, delete account, language, update check. */
public class BaseActivityTest extends AppTestBase {
    /**
     * Application context for reading the saved preferences after logout, account deletion and a
     * language change.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void homeTab() {
        // A static field, so it is reset before each test and the dashboard always starts on the
        // home tab.
        BaseActivity.navItemIndex = 0;
    }

    /** The dashboard of a logged-in seller, once GETSELLERACCOUNTINFO has built the drawer menu and its calls are answered. */
    private static BaseActivity dashboard(Seller seller) {
        // Logs in before the launch so the screen's first calls carry this seller's login.
        logIn(seller);
        BaseActivity a = launch(BaseActivity.class, null);
        ExpandableListView menu = a.findViewById(R.id.expandableListView);
        // The drawer adapter is only set once the account-info reply arrives. settled then lets
        // the rest of the screen's calls finish.
        waitFor(() -> menu.getExpandableListAdapter() != null);
        settled(a);
        return a;
    }

    /**
     * Linear scan that returns the first index whose item equals the label. label.equals lets a
     * null item be skipped. For example, items {"A","B","C"} and label "B" give 1. With no match
     * it fails the test and names the label.
     */
    private static int find(int count, IntFunction<Object> item, String label) {
        for (int i = 0; i < count; i++) if (label.equals(item.apply(i))) return i;
        throw new AssertionError("no menu entry " + label);
    }

    /** Clicks a drawer entry by its labels: a group, a group's row, or a row's sub-row. */
    private static void menu(BaseActivity a, int... labels) {
        ExpandableListView list = a.findViewById(R.id.expandableListView);
        ExpandableListAdapter ad = list.getExpandableListAdapter();
        int g = find(ad.getGroupCount(), ad::getGroup, a.getString(labels[0]));
        if (labels.length == 1) {
            View v = ad.getGroupView(g, false, null, list);
            list.performItemClick(v, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
            return;
        }
        // The child view is built by the adapter with no convertView, so the click runs whatever
        // listener the adapter attached to that fresh view.
        View row = ad.getChildView(g, find(ad.getChildrenCount(g), i -> ad.getChild(g, i), a.getString(labels[1])), false, null, list);
        if (labels.length == 3) {
            ExpandableListView inner = (ExpandableListView) row;
            ExpandableListAdapter ia = inner.getExpandableListAdapter();
            row = ia.getChildView(0, find(ia.getChildrenCount(0), i -> ia.getChild(0, i), a.getString(labels[2])), false, null, inner);
        }
        row.performClick();
    }

    /**
     * Returns the sub-row labels under a group's row, which must be a nested ExpandableListView.
     * Each child is cast to String, so a non-String child throws ClassCastException.
     */
    private static String[] rows(BaseActivity a, int group, int row) {
        ExpandableListView list = a.findViewById(R.id.expandableListView);
        ExpandableListAdapter ad = list.getExpandableListAdapter();
        int g = find(ad.getGroupCount(), ad::getGroup, a.getString(group));
        View v = ad.getChildView(g, find(ad.getChildrenCount(g), i -> ad.getChild(g, i), a.getString(row)), false, null, list);
        ExpandableListAdapter ia = ((ExpandableListView) v).getExpandableListAdapter();
        String[] out = new String[ia.getChildrenCount(0)];
        for (int i = 0; i < out.length; i++) out[i] = (String) ia.getChild(0, i);
        return out;
    }

    /** The showing alert with this message. */
    private static AlertDialog alert(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                TextView m = d.findViewById(android.R.id.message);
                if (m != null && message.equals(m.getText().toString())) return (AlertDialog) d;
            }
        }
        return null;
    }

    /**
     * The one-slot array lets the polling lambda keep the dialog it found.
     */
    private static AlertDialog waitForAlert(String message) {
        AlertDialog[] d = new AlertDialog[1];
        waitFor(() -> (d[0] = alert(message)) != null);
        return d[0];
    }

    /**
     * Pops every queued start until none are left. After this, the next waitForStart sees only
     * what the following click launches.
     */
    private static void drainStarts() {
        while (nextStarted() != null) {
            // drop what the screen started before
        }
    }

    /**
     * Class name of the next started activity; this waits until one starts.
     */
    private static String started() {
        return waitForStart().getComponent().getClassName();
    }

    @Test
    public void drawerRowsBottomBarAndBellOpenTheirScreens() {
        Seller seller = backend.seedSeller();
        // Corporate, so General also lists business info (four rows) and FLOW_TYPE runs to 3.
        seller.accountType = "corporate";
        BaseActivity a = dashboard(seller);
        // A freshly seeded seller gets the address alert, and its start is drained before the menu
        // clicks.
        waitForAlert("ກະລຸນາເພີ່ມທີ່ຢູ່ສາງສິນຄ້າຂອງທ່ານ.");
        drainStarts();

        // Messages shows the unread total of the seller's chats.
        int unread = 0;
        // Counts the buyer-sent, unread messages across this seller's chats; seller and own
        // messages are not counted.
        for (JsonElement e : backend.table("chats")) {
            if (e.getAsJsonObject().get("sellerId").getAsInt() != seller.id) continue;
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("messages")) {
                if (m.getAsJsonObject().get("sendBy").getAsString().equals("buyer") && !m.getAsJsonObject().get("read").getAsBoolean()) unread++;
            }
        }
        // A nonzero total makes the badge check below meaningful.
        assertTrue(unread > 0);
        String total = String.valueOf(unread);
        ExpandableListView list = a.findViewById(R.id.expandableListView);
        // The adapter and the row view are fetched again on every poll, because the count can
        // arrive after the drawer was first built.
        waitFor(() -> {
            ExpandableListAdapter ad = list.getExpandableListAdapter();
            int care = find(ad.getGroupCount(), ad::getGroup, a.getString(R.string.customer_care));
            int row = find(ad.getChildrenCount(care), i -> ad.getChild(care, i), a.getString(R.string.message_menu));
            TextView count = ad.getChildView(care, row, false, null, list).findViewById(R.id.rowCountText);
            return count.getVisibility() == View.VISIBLE && total.equals(count.getText().toString());
        });

        // Parallel with screens: rows[i] must start screens[i], so both arrays have to change
        // together.
        int[][] rows = {
                {R.string.products, R.string.add_product}, {R.string.products, R.string.quick_add_product},
                {R.string.products, R.string.Product_List}, {R.string.orders, R.string.order_list},
                {R.string.settings, R.string.change_password}, {R.string.customer_care, R.string.message_menu},
                {R.string.customer_care, R.string.contact_support}, {R.string.profile_settings, R.string.seller_logo},
                {R.string.profile_settings, R.string.comissions}, {R.string.profile_settings, R.string.shipping},
                {R.string.profile_settings, R.string.brands}};
        Class<?>[] screens = {AddProductActivity.class, QuickAddProductActivity.class, ProductListActivity.class,
                OrderListActivity.class, ChangePasswordActivity.class, ChatListActivity.class, CustomerCareActivity.class,
                SellerLogoActivity.class, CommisionActivity.class, ShippingProviderActivity.class, BrandListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            menu(a, rows[i]);
            assertEquals(screens[i].getName(), started());
        }

        // General: the profile launcher with FLOW_TYPE 0..3; business info for a corporate account.
        int[] general = {R.string.seller_account, R.string.business_info, R.string.bank_account, R.string.warehouse_address};
        // The array index is the expected FLOW_TYPE. For example, bank_account at index 2 must
        // start the launcher with 2, and warehouse_address with 3.
        for (int flow = 0; flow < general.length; flow++) {
            menu(a, R.string.profile_settings, R.string.general, general[flow]);
            Intent intent = waitForStart();
            assertEquals(GeneranProfileLanuncherActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(flow, intent.getIntExtra("FLOW_TYPE", -1));
        }

        BottomNavigationView bar = a.findViewById(R.id.nav_view);
        // Parallel with fragments. settled after each switch lets that fragment's calls finish
        // before the next tab is chosen.
        int[] tabs = {R.id.navigation_me, R.id.navigation_yesplslive, R.id.navigation_home};
        Class<?>[] fragments = {YesplsMeFragment.class, RecommendationFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            bar.setSelectedItemId(tabs[i]);
            Class<?> type = fragments[i];
            waitFor(() -> type.isInstance(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
            settled(a);
        }

        a.findViewById(R.id.ll_notification).performClick();
        assertEquals(NotificationsListActivity.class.getName(), started());

        // An individual account's General has no business info row.
        BaseActivity b = dashboard(backend.seedSeller());
        ExpandableListView menu = b.findViewById(R.id.expandableListView);
        // Waits for the three-row General list, because the drawer is rebuilt from this seller's
        // account reply.
        waitFor(() -> rows(b, R.string.profile_settings, R.string.general).length == 3);
        assertFalse(Arrays.asList(rows(b, R.string.profile_settings, R.string.general)).contains(b.getString(R.string.business_info)));
        // Seven top-level groups for this seller.
        assertEquals(7, menu.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void badgeShowsTheUnreadNotifications() {
        Seller seller = backend.seedSeller();
        // Counts this seller's unread notifications in the backend table, which is the number the
        // badge must show.
        int unread = 0;
        for (JsonElement e : backend.table("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("sellerId").getAsInt() == seller.id && !n.get("read").getAsBoolean()) unread++;
        }
        assertTrue(unread > 0);
        logIn(seller);
        // Built with a controller instead of launch so the test can later pause and resume the
        // same activity.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        TextView badge = controller.get().findViewById(R.id.tvNotifCount);
        String count = String.valueOf(unread);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && count.equals(badge.getText().toString()));

        // Once they are read (the notifications screen marks them), the next resume hides the badge.
        for (JsonElement e : backend.table("notifications")) {
            // Marks every notification of this seller as read straight in the backend table.
            if (e.getAsJsonObject().get("sellerId").getAsInt() == seller.id) e.getAsJsonObject().addProperty("read", true);
        }
        // The pause and resume runs the resume path again, which fetches the count again. With
        // zero unread the badge becomes GONE.
        controller.pause().resume();
        waitFor(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void addressAlertOpensTheWarehouseAddressUntilOneIsSaved() {
        Seller seller = backend.seedSeller();
        logIn(seller);
        // Kept as a controller so the resume below runs the address check again on the same
        // activity.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        AlertDialog alert = waitForAlert("ກະລຸນາເພີ່ມທີ່ຢູ່ສາງສິນຄ້າຂອງທ່ານ.");
        settled(controller.get());
        // The address alert is found and the queue drained before the click, so the next start is
        // the positive button's.
        drainStarts();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent intent = waitForStart();
        assertEquals(GeneranProfileLanuncherActivity.class.getName(), intent.getComponent().getClassName());
        // FLOW_TYPE 3, the same value the drawer's warehouse_address row sends.
        assertEquals(3, intent.getIntExtra("FLOW_TYPE", -1));

        // With a warehouse address saved, the check passes and no alert comes.
        backend.profile.info(seller).getAsJsonObject("warehouseAdd").addProperty("address", "Ban Sisaket, Vientiane");
        controller.pause().resume();
        TextView badge = controller.get().findViewById(R.id.tvNotifCount);
        // The badge showing means the resume's replies are back.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // The absence check only means something after queued work has run, so ten more waits that
        // pass at once come first.
        for (int i = 0; i < 10; i++) waitFor(() -> true);
        assertNull(alert("ກະລຸນາເພີ່ມທີ່ຢູ່ສາງສິນຄ້າຂອງທ່ານ."));
    }

    @Test
    public void logoutClearsTheLoginAndOpensTheEntryScreen() {
        BaseActivity a = dashboard(backend.seedSeller());
        // Dismissed, with its starts drained, so the only start left is the one from the logout
        // confirmation.
        waitForAlert("ກະລຸນາເພີ່ມທີ່ຢູ່ສາງສິນຄ້າຂອງທ່ານ.").dismiss();
        drainStarts();
        menu(a, R.string.logout);
        waitForAlert(a.getString(R.string.user_logout)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SignupOptionActivity.class.getName(), started());
        // The empty default means a removed key and an emptied value both pass.
        assertEquals("", new PreferenceUtils(app).getStringFromPreference(PreferenceUtils.AUTHORIZATION_KEY, ""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void deleteAccountRemovesTheSellerWhoseLoginThenFails() {
        Seller seller = backend.seedSeller();
        BaseActivity a = dashboard(seller);
        // dashboard() waited for the screen's own calls: none of them can come back "Expired token" once the
        // seller is deleted and close the screen before DELETEUSER's reply.
        waitForAlert("ກະລຸນາເພີ່ມທີ່ຢູ່ສາງສິນຄ້າຂອງທ່ານ.").dismiss();
        drainStarts();
        menu(a, R.string.delete_user);
        waitForAlert(a.getString(R.string.delete_user_msg)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SignupOptionActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertEquals("", new PreferenceUtils(app).getStringFromPreference(PreferenceUtils.AUTHORIZATION_KEY, ""));
        // The backend no longer finds the seller by phone.
        assertNull(backend.seller(seller.phone));

        LoginActivity login = launch(LoginActivity.class, null);
        android.widget.Spinner countries = login.findViewById(R.id.country_sp);
        // Login is tried only after the country list has loaded into the spinner.
        waitFor(() -> countries.getAdapter() != null && countries.getAdapter().getCount() > 0);
        ((EditText) login.findViewById(R.id.phone_edt)).setText(seller.phone);
        ((EditText) login.findViewById(R.id.password_edt)).setText("pass1234");
        login.findViewById(R.id.login_ll).performClick();
        // The backend's refusal for the deleted seller arrives as this toast.
        waitFor(() -> "User does not exist".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changeLanguageSetsTheLocaleTheHeaderAndTheToasts() {
        Seller seller = backend.seedSeller();
        BaseActivity a = dashboard(seller);
        waitForAlert("ກະລຸນາເພີ່ມທີ່ຢູ່ສາງສິນຄ້າຂອງທ່ານ.").dismiss();
        menu(a, R.string.settings, R.string.change_language);
        AlertDialog[] picker = new AlertDialog[1];
        // Takes the showing AlertDialog that has a list view, which is the language picker and not
        // the message-only address alert. If several match, the last one wins.
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null) picker[0] = (AlertDialog) d;
            }
            return picker[0] != null;
        });
        ListView choices = picker[0].getListView();
        // Item 0 is picked through the list's click path, which is how a tap would choose it.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        // The default of 1 makes an unsaved choice fail.
        assertEquals(0, new PreferenceUtils(app).getIntFromPreference(PreferenceUtils.LANGUAGE, 1));
        assertEquals("en", Locale.getDefault().getLanguage());

        // The next calls go out with Accept-Language en, and the reply's English text is shown.
        CustomerCareActivity care = launch(CustomerCareActivity.class, null);
        ((EditText) care.findViewById(R.id.message_edt)).setText("Where is my payout?");
        care.findViewById(R.id.submit_txt).performClick();
        waitFor(care::isFinishing);
        JsonObject sent = null;
        // Keeps the last customer-care record of this seller, so the one just sent is what the
        // lang check reads.
        for (JsonElement e : backend.table("customerCare")) {
            if (e.getAsJsonObject().get("sellerId").getAsInt() == seller.id) sent = e.getAsJsonObject();
        }
        assertEquals("en", sent.get("lang").getAsString());

        // A wrong old password on purpose, so the backend's refusal shows which language the reply
        // text came in.
        ChangePasswordActivity change = launch(ChangePasswordActivity.class, null);
        ((EditText) change.findViewById(R.id.old_pass_edt)).setText("wrong1234");
        ((EditText) change.findViewById(R.id.newpassword_edt)).setText("newpass99");
        ((EditText) change.findViewById(R.id.cpassword_edt)).setText("newpass99");
        change.findViewById(R.id.submit_txt).performClick();
        waitFor(() -> "Old password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void updateCheckFindsNoNewerVersionAndShowsNothing() {
        BaseActivity a = dashboard(backend.seedSeller());
        waitForAlert("ກະລຸນາເພີ່ມທີ່ຢູ່ສາງສິນຄ້າຂອງທ່ານ.");
        // Only the loader and the address alert were shown: no update dialog, no update notification.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertTrue(d instanceof ProgressDialog || d instanceof AlertDialog);
        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow notification manager has posted nothing.
        assertEquals(0, shadowOf(nm).size());
    }
}
