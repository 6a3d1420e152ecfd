/*
 * Hosts the seller dashboard: a bottom bar that swaps three fragments into one container, a side
 * drawer whose three-level menu opens the seller's other screens, and a notification badge. On
 * create it builds the drawer menu from the account type cached per mobile number, when seller
 * data was stored before, and always asks the server for fresh seller info. On resume it runs the
 * update check and requests the unread notification count and the address check. Each request is
 * built with this activity passed to NetworkRequests, and onResponseReceived dispatches replies by
 * service method to rebuild the menu, update badges or prompt the seller. Logout and account
 * deletion both end by clearing preferences, resetting the locale and restarting at the signup
 * screen with the task's activities finished.
 */
package com.welnonex.yespls.dashboard.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.chatData.ChatHistoryResponseData;
import com.welnonex.yespls.beans.notificationData.NotificationDo;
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
import com.welnonex.yespls.dashboard.ui.sidemenu.MenuClickListner;
import com.welnonex.yespls.dashboard.ui.sidemenu.ThreeLevelListAdapter;
import com.welnonex.yespls.fragment.HomeFragment;
import com.welnonex.yespls.fragment.RecommendationFragment;
import com.welnonex.yespls.fragment.YesplsMeFragment;
import com.welnonex.yespls.interfaces.StatusChangeListener;
import com.welnonex.yespls.notifications.NotificationsListActivity;
import com.welnonex.yespls.startup.SignupOptionActivity;
import com.welnonex.yespls.utils.AppUpdate;
import com.welnonex.yespls.utils.NetworkUtils;
import com.welnonex.yespls.utils.PreferenceUtils;
import com.welnonex.yespls.utils.StringToPrimitives;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener for bottom navigation, drawer menu clicks, network replies and status
 * callbacks, so every flow of the dashboard converges on this one instance.
 */
public class BaseActivity extends AppCompatActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener , MenuClickListner, ResponseListner, StatusChangeListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.nav_view)
    BottomNavigationView navigation;
    @BindView(R.id.ll_notification)
    LinearLayout ll_notification;
    ImageView profile_img;
    @BindView(R.id.nav_view2)
    NavigationView headerView;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.drawer_iv)
    ImageView drawer_iv;
    @BindView(R.id.tvNotifCount)
    TextView tvNotifCount;
    /**
     * Static, so the chosen tab index is shared by every instance and kept while the process
     * lives; getHomeFragment maps 0, 1 and 2 to Home, Recommendation and Me, and any other value
     * to Home.
     */
    public static int navItemIndex;
    /**
     * Created in onCreate on the main thread, so posted fragment swaps run on the main looper
     * after the current callback returns.
     */
    private Handler mHandler;
    /**
     * Entry i maps each second-level label of top-level item i to its third-level labels, with
     * null where a label has no children, or is null itself when item i has no children.
     */
    private List<LinkedHashMap<String, String[]>> thirdLevelList = new ArrayList<>();
    /**
     * Parallel to firstLevel by index: entry i holds the child labels of top-level item i, or null
     * when that item has none.
     */
    private List<String[]> secondLevel = new ArrayList<>();
    private String[] firstLevel;
    /**
     * Read once in onCreate; the account type is saved and read back under this value as its
     * preference key, so each mobile number keeps its own cached type.
     */
    private String mobileno;
    /**
     * Null until populateExpandableList runs; the chat history handler writes the unread count
     * into it.
     */
    private ThreeLevelListAdapter threeLevelListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);
        ButterKnife.bind(this);
        mHandler = new Handler();
        mobileno = new PreferenceUtils(this).getStringFromPreference(PreferenceUtils.MOBILENO, "");
        // No cached ACCOUNT_DATA means the menu stays unbuilt until the GETSELLERACCOUNTINFO reply
        // arrives; otherwise the menu is shown at once from the cached account type and then
        // refreshed from the server.
        if (new PreferenceUtils(this).getStringFromPreference(PreferenceUtils.ACCOUNT_DATA, "").equalsIgnoreCase("")) {
            getSellerInfo();
        } else {
            // The default false yields the shorter General submenu, without business info.
            fillAllLevelsOfData(new PreferenceUtils(this).getbooleanFromPreference(mobileno, false));
            populateExpandableList();
            getSellerInfo();
        }


        // Posted rather than run inline, so the first fragment is committed after onCreate
        // returns.
        loadFragment();
        navigation.setOnNavigationItemSelectedListener(this);

        // The image lives in the navigation view's first header, not the activity layout, so it is
        // looked up by hand instead of bound.
        profile_img = headerView.getHeaderView(0).findViewById(R.id.profile_img);

        drawer_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer_layout.isShown()) {
                    drawer_layout.openDrawer(GravityCompat.START);
                } else {
                    drawer_layout.closeDrawer(GravityCompat.END);
                }
            }
        });
        setOnClickListener();

        // The badge shown here is refreshed on each return, because onResume requests the unread
        // count again.
        ll_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseActivity.this, NotificationsListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Returns null if called before onCreate has looked up the header image.
     */
    public ImageView getProfile_imgView() {
        return profile_img;
    }

    /**
     * The reply is handled in onResponseReceived, which caches the account data, rebuilds the
     * drawer menu and then requests chat history.
     */
    private void getSellerInfo() {
        NetworkRequests networkRequests = new NetworkRequests(this, this);
        networkRequests.callWebServices(ServiceMethods.GETSELLERACCOUNTINFO, null, false);
    }

    /**
     * When the reply says the address is not fixed, onResponseReceived shows a prompt that can
     * only be closed through OK.
     */
    private void getAddressCheck() {
        NetworkRequests networkRequests = new NetworkRequests(this, this);
        networkRequests.callWebServices(ServiceMethods.ADDRESSCHECK, null, false);
    }

    /**
     * Its reply is summed over every chat into the unread count shown by the drawer menu adapter.
     */
    private void getSellerChat() {
        NetworkRequests networkRequests = new NetworkRequests(this, this);
        networkRequests.callWebServices(ServiceMethods.GETCHATHISTORY, null, false);
    }

    /**
     * Only the first page is requested; the reply is used just for its unread total, which drives
     * tvNotifCount. Without a connection a toast is shown and nothing is sent.
     */
    private void getNotifications() {
        if (NetworkUtils.isNetworkConnectionAvailable(this)) {
            HashMap<String, Object> hashMap = new HashMap();
            hashMap.put("pageNumber", 1);
            NetworkRequests networkRequests = new NetworkRequests(this, this);
            networkRequests.callWebServices(ServiceMethods.GETALLNOTIFICATIONS, hashMap, false);
        } else {
            Utils.showToast(this, this.getResources().getString(R.string.noconnection));
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open or partly open start drawer, and leaves the activity only when
        // that drawer is not visible.
        if (drawer_layout.isDrawerVisible(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns a new fragment on every call, so switching tabs never reuses an earlier instance or
     * its state.
     */
    private Fragment getHomeFragment() {
        switch (navItemIndex) {
            case 0:
                // home
                return new HomeFragment();
            case 1:
                // live
                return new RecommendationFragment();
            case 2:
                // me
                return new YesplsMeFragment();

            default:
                return new HomeFragment();
        }
    }

    private void loadFragment() {
        Runnable mPendingRunnable = new Runnable() {
            @Override
            public void run() {
                // update the main content by replacing fragments
                Fragment fragment = getHomeFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // replace is used without addToBackStack, so tab switches add no back stack
                // entries.
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                fragmentTransaction.commit();
            }
        };

        mHandler.post(mPendingRunnable);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                navItemIndex = 0;
                FragmentManager fragmentManager = getSupportFragmentManager();
                // popBackStack only queues the pop, so the count read in the condition stays fixed
                // during the loop and one pop is queued per entry, emptying the stack before Home
                // loads.
                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                    fragmentManager.popBackStack();
                }
                loadFragment();
                break;
            case R.id.navigation_yesplslive:
                navItemIndex = 1;
                loadFragment();
                break;
            case R.id.navigation_me:
                navItemIndex = 2;
                loadFragment();
                break;
        }
        // Returning true shows the tapped item as selected, including ids the switch does not
        // handle.
        return true;
    }

    @Override
    public void onClick(View v) {
        drawer_layout.closeDrawer(GravityCompat.START);
        switch (v.getId()) {
        }
    }

    private void setOnClickListener() {
    }

    private void fillAllLevelsOfData(boolean accountType) {
        // Clearing both lists first lets the menu be rebuilt after each seller info reply without
        // duplicated groups.
        secondLevel.clear();
        thirdLevelList.clear();
        // Seven top-level groups; each block below appends exactly one entry to secondLevel and
        // one to thirdLevelList, so index i in both lists matches firstLevel[i].
        firstLevel = new String[]{getString(R.string.profile_settings), getString(R.string.products), getString(R.string.orders), getString(R.string.settings),
                getString(R.string.customer_care), getString(R.string.delete_user), getString(R.string.logout)};

        String[] profileSettingsList = {getString(R.string.general), getString(R.string.seller_logo), getString(R.string.comissions), getString(R.string.shipping), getString(R.string.brands),};


        LinkedHashMap<String, String[]> profileSettingsObj = new LinkedHashMap<String, String[]>();
        String profileSettingName;
        for (int i = 0; i < profileSettingsList.length; i++) {
            profileSettingName = profileSettingsList[i];
            if (getString(R.string.general).equalsIgnoreCase(profileSettingName)) {
                // A true account type (anything other than individual) gets four General children
                // including business info; false gets three.
                if (accountType) {
                    String[] generalSetting = {getString(R.string.seller_account), getString(R.string.business_info), getString(R.string.bank_account), getString(R.string.warehouse_address)};
                    profileSettingsObj.put(profileSettingName, generalSetting);
                } else {
                    String[] generalSetting = {getString(R.string.seller_account), getString(R.string.bank_account), getString(R.string.warehouse_address)};
                    profileSettingsObj.put(profileSettingName, generalSetting);
                }
            } else {
                // Every other profile setting is a leaf, stored with a null child array.
                profileSettingsObj.put(profileSettingName, null);
            }
        }
        secondLevel.add(profileSettingsList);
        thirdLevelList.add(profileSettingsObj);

        // Products, orders, settings and support hold only leaves, so each of their labels maps to
        // null.
        String[] product = {getString(R.string.add_product), getString(R.string.quick_add_product), getString(R.string.Product_List)};
        LinkedHashMap<String, String[]> productObj = new LinkedHashMap<String, String[]>();
        String productDetail;
        for (int i = 0; i < product.length; i++) {
            productDetail = product[i];
            productObj.put(productDetail, null);

        }
        secondLevel.add(product);
        thirdLevelList.add(productObj);

        String[] orderList = {getString(R.string.order_list)};
        LinkedHashMap<String, String[]> orderListObj = new LinkedHashMap<String, String[]>();
        String orderName;
        for (int i = 0; i < orderList.length; i++) {
            orderName = orderList[i];
            orderListObj.put(orderName, null);

        }
        secondLevel.add(orderList);
        thirdLevelList.add(orderListObj);

        String[] settings = {getString(R.string.change_language), getString(R.string.change_password)};
        LinkedHashMap<String, String[]> settingsObj = new LinkedHashMap<String, String[]>();
        String settingsName;
        for (int i = 0; i < settings.length; i++) {
            settingsName = settings[i];
            settingsObj.put(settingsName, null);

        }
        secondLevel.add(settings);
        thirdLevelList.add(settingsObj);

        String[] support = {getString(R.string.message_menu), getString(R.string.contact_support)};
        LinkedHashMap<String, String[]> supportObj = new LinkedHashMap<String, String[]>();
        String supportName;
        for (int i = 0; i < support.length; i++) {
            supportName = support[i];
            supportObj.put(supportName, null);

        }
        secondLevel.add(support);
        thirdLevelList.add(supportObj);

        // Delete user and logout, top-level items 5 and 6, have no children, so both lists get
        // null at those indexes.
        secondLevel.add(null);
        thirdLevelList.add(null);

        secondLevel.add(null);
        thirdLevelList.add(null);


    }

    private void populateExpandableList() {

        // A new adapter is built on each call, replacing the earlier one and so dropping any
        // unread chat count it held until the next chat history reply.
        threeLevelListAdapter = new ThreeLevelListAdapter(this, this, firstLevel, secondLevel, thirdLevelList);
        expandableListView.setAdapter(threeLevelListAdapter);

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                // Only group rows inflated as RelativeLayout are routed; their label from
                // rowParentText goes to onMenuClick, which is how tapping the Logout or Delete
                // User group acts directly.
                if (view instanceof RelativeLayout) {
                    TextView expListGroupHeader = view.findViewById(R.id.rowParentText);

                    onMenuClick(expListGroupHeader.getText().toString(), 1);
                }
                // Returning false keeps ExpandableListView's own expand and collapse behaviour for
                // the group.
                return false;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Log.e("Item", ((TextView) v).getText().toString());
                // Child rows are only logged here; returning false leaves the click unconsumed by
                // this listener.
                return false;
            }
        });


    }

    /**
     * Routes by comparing the shown label, ignoring case, with the current locale's strings, so
     * labels and matches stay in step after a language change; the first matching branch wins, and
     * labels with no branch, such as the Profile Settings group header, do nothing. flowType 3
     * closes the drawer up front, and every matched branch closes it as well.
     */
    @Override
    public void onMenuClick(String menuItem, int flowType) {
        if (flowType == 3) {
            drawer_layout.closeDrawer(GravityCompat.START);
        }
        if (menuItem.equalsIgnoreCase(getString(R.string.logout))) {
            drawer_layout.closeDrawer(GravityCompat.START);
            // Logout and delete only ask for confirmation here, with this activity handed to the
            // dialog builder; the work itself happens in onStatusChangeListner.
            Utils.buildAlertMessage(this, getString(R.string.user_logout), this);
        } else if (menuItem.equalsIgnoreCase(getString(R.string.delete_user))) {
            drawer_layout.closeDrawer(GravityCompat.START);
            Utils.buildDeleteUserAlertMessage(this, getString(R.string.delete_user_msg), this);
        } else if (menuItem.equalsIgnoreCase(getString(R.string.add_product))) {
            drawer_layout.closeDrawer(GravityCompat.START);
            // Resets the product data held by ProductListActivity and a first-time flag before the
            // add screen opens with an empty product id.
            ProductListActivity.setProductData(null);
            Utils.setAddProductFirsttime(false);
            Intent intent = new Intent(this, AddProductActivity.class);
            intent.putExtra("productId", "");
            intent.putExtra("stock", 200);
            startActivity(intent);
        } else if (menuItem.equalsIgnoreCase(getString(R.string.quick_add_product))) {
            drawer_layout.closeDrawer(GravityCompat.START);
            Intent intent = new Intent(this, QuickAddProductActivity.class);
            intent.putExtra("productId", "");
            intent.putExtra("stock", 200);
            startActivity(intent);
        } else if (menuItem.equalsIgnoreCase(getString(R.string.change_language))) {
            drawer_layout.closeDrawer(GravityCompat.START);
            Utils.selectLanguage(this);
        } else if (menuItem.equalsIgnoreCase(getString(R.string.change_password))) {
            drawer_layout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, ChangePasswordActivity.class));
        } else if (menuItem.equalsIgnoreCase(getString(R.string.contact_support))) {
            drawer_layout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, CustomerCareActivity.class));
        } else if (menuItem.equalsIgnoreCase(getString(R.string.message_menu))) {
            drawer_layout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, ChatListActivity.class));
        }
        //setting profile settings menu
        else if (menuItem.equalsIgnoreCase(getString(R.string.seller_account))) {
            drawer_layout.closeDrawer(GravityCompat.START);
            launchProfileModules(0);
        } else if (menuItem.equalsIgnoreCase(getString(R.string.business_info))) {
            drawer_layout.closeDrawer(GravityCompat.START);
            launchProfileModules(1);
        } else if (menuItem.equalsIgnoreCase(getString(R.string.bank_account))) {
            drawer_layout.closeDrawer(GravityCompat.START);
            launchProfileModules(2);
        } else if (menuItem.equalsIgnoreCase(getString(R.string.warehouse_address))) {
            drawer_layout.closeDrawer(GravityCompat.START);
            launchProfileModules(3);
        } else if (menuItem.equalsIgnoreCase(getString(R.string.brands))) {
            drawer_layout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, BrandListActivity.class));
        } else if (menuItem.equalsIgnoreCase(getString(R.string.Product_List))) {
            drawer_layout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, ProductListActivity.class));
        } else if (menuItem.equalsIgnoreCase(getString(R.string.comissions))) {
            drawer_layout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, CommisionActivity.class));
        } else if (menuItem.equalsIgnoreCase(getString(R.string.seller_logo))) {
            drawer_layout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, SellerLogoActivity.class));
        } else if (menuItem.equalsIgnoreCase(getString(R.string.shipping))) {
            drawer_layout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, ShippingProviderActivity.class));
        } else if (menuItem.equalsIgnoreCase(getString(R.string.order_list))) {
            drawer_layout.closeDrawer(GravityCompat.START);
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra("stock", 200);
            startActivity(intent);
        }
    }

    private void launchProfileModules(int flowType) {
        Intent intent = new Intent(this, GeneranProfileLanuncherActivity.class);
        intent.putExtra("FLOW_TYPE", flowType);
        startActivity(intent);
    }

    /**
     * A stored LANGUAGE of 0 selects "en"; any other value, including the default 1 when the key
     * is absent, selects "lo". Locale.setDefault plus updateConfiguration on the base context's
     * resources change how strings resolve from then on.
     */
    private void loadLanguage() {
        if (new PreferenceUtils(this).getIntFromPreference(PreferenceUtils.LANGUAGE, 1) == 0) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        } else {
            Locale locale = new Locale("lo");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the dashboard, so the update check, the notification count and
        // the address check all repeat each time.
        super.onResume();
        AppUpdater appUpdater = AppUpdate.getInstance(this);
        appUpdater.setButtonDoNotShowAgain("");
        appUpdater.setCancelable(true);
        appUpdater.setButtonDismiss("CANCEL");
        appUpdater.setIcon(R.mipmap.ic_launcher);
        // Dismissing the update dialog switches the updater to notification display instead of a
        // dialog.
        appUpdater.setButtonDismissClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                appUpdater.setDisplay(Display.NOTIFICATION);
            }
        });
        appUpdater.start();
        Utils.loadLanguage(this);
        ll_notification.setVisibility(View.VISIBLE);
        getNotifications();
        getAddressCheck();
    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        // A null reply is treated as a lost connection and nothing is dispatched.
        if (responseDO == null) {
            Utils.showToast(this, getString(R.string.noconnection));
            return;
        }
        Utils.log(responseDO.getResponse());
        if (responseDO.getServiceMethods() == ServiceMethods.DELETEUSER) {
            // Deletion only acts on success; on an error nothing happens here.
            if (!responseDO.isError()) {
                // Same local sign-out as a plain logout: preferences cleared, locale reset, signup
                // opened and every activity in this task finished.
                new PreferenceUtils(this).clearAll();
                loadLanguage();
                startActivity(new Intent(this, SignupOptionActivity.class));
                finishAffinity();
            }
        } else if (responseDO.getServiceMethods() == ServiceMethods.GETSELLERACCOUNTINFO) {
            if (!responseDO.isError()) {
                boolean accountType;
                try {
                    JSONObject jsonObjRecv = new JSONObject(responseDO.getResponse());
                    JSONObject jsonObject = jsonObjRecv.getJSONObject("data");
                    // Only "individual", in any case, gives false; any other accountType value
                    // gives true.
                    if (jsonObject.getString("accountType").equalsIgnoreCase("individual")) {
                        accountType = false;
                    } else {
                        accountType = true;
                    }
                    // Saved under the mobile number key, which onCreate reads on the next launch,
                    // and under ACCOUNT_TYPE; the raw reply goes to ACCOUNT_DATA, whose presence
                    // decides onCreate's branch.
                    new PreferenceUtils(this).saveBoolean(mobileno, accountType);
                    new PreferenceUtils(this).saveBoolean(PreferenceUtils.ACCOUNT_TYPE, accountType);
                    new PreferenceUtils(this).saveString(PreferenceUtils.ACCOUNT_DATA, responseDO.getResponse());
                    // Reads back the value just saved, so the menu matches the account type the
                    // server sent.
                    fillAllLevelsOfData(new PreferenceUtils(this).getbooleanFromPreference(mobileno, false));
                    populateExpandableList();
                    // The unread chat count needs the menu's adapter, which exists from here on.
                    getSellerChat();

                } catch (JSONException e) {
                    // If data or accountType is missing, nothing is saved, the menu is not rebuilt
                    // and chat history is not requested.
                    e.printStackTrace();
                }
            } else {
                Utils.showToast(this, getString(R.string.noconnection));
            }
        } else if (responseDO.getServiceMethods() == ServiceMethods.GETCHATHISTORY) {
            if (!responseDO.isError()) {
                ChatHistoryResponseData chatHistoryResponseData = (ChatHistoryResponseData) new ResponseHandler().parseData(responseDO.getServiceMethods(), responseDO.getResponse());

                // Sums unread counts over all chats, skipping null or empty values; for counts
                // "2", "" and "5" the total is 7.
                int count = 0;
                for (int i = 0; i < chatHistoryResponseData.getCountData().getData().size(); i++) {
                    if (!TextUtils.isEmpty(chatHistoryResponseData.getCountData().getData().get(i).getUnreadCount())) {
                        count += StringToPrimitives.getInt(chatHistoryResponseData.getCountData().getData().get(i).getUnreadCount());
                    }
                }
                threeLevelListAdapter.setCount(count);
                // notifyDataSetChanged redraws the menu rows so the new count shows.
                threeLevelListAdapter.notifyDataSetChanged();
            }
        } else if (responseDO.getServiceMethods() == ServiceMethods.GETALLNOTIFICATIONS) {
            if (!responseDO.isError()) {

                NotificationDo nd = (NotificationDo) new ResponseHandler().parseData(responseDO.getServiceMethods(), responseDO.getResponse());
                // Zero hides the badge; any other value is shown as its number.
                if (nd.getData().getUnreadCount() != 0) {
                    tvNotifCount.setVisibility(View.VISIBLE);
                    tvNotifCount.setText(String.valueOf(nd.getData().getUnreadCount()));
                } else {
                    tvNotifCount.setVisibility(View.GONE);
                }
            }

        } else if (responseDO.getServiceMethods() == ServiceMethods.ADDRESSCHECK) {
            if (!responseDO.isError()) {

                try {
                    JSONObject jsonObjRecv = new JSONObject(responseDO.getResponse());
                    JSONObject jsonObject = jsonObjRecv.getJSONObject("data");
                    // Only an address that is not fixed triggers the prompt; the "en" message is
                    // used unless Utils.getLanguage reports 1, then the "lao" one.
                    if (!jsonObject.getBoolean("addressFixed")) {
                        String message = jsonObject.getJSONObject("errorMessage").getString("en");
                        if (Utils.getLanguage(this) == 1) {
                            message = jsonObject.getJSONObject("errorMessage").getString("lao");
                        }
                        showMsgAlertDialog(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Not cancelable, so the seller leaves it only through OK, which opens the profile launcher at
     * business info (FLOW_TYPE 1) when ADDRESS_UPDATE is true and at warehouse address (3)
     * otherwise.
     */
    private void showMsgAlertDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.profile_settings));
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        if (new PreferenceUtils(BaseActivity.this).getbooleanFromPreference(PreferenceUtils.ADDRESS_UPDATE, false))
                            launchProfileModules(1);
                        else
                            launchProfileModules(3);
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Only the status "delete", in any case, sends the deletion request, with status deleted and
     * type seller; its reply is handled under DELETEUSER. Every other status signs out locally at
     * once, without a server call.
     */
    @Override
    public void onStatusChangeListner(String status, String responseType) {
        if (status.equalsIgnoreCase("delete")) {
            if (NetworkUtils.isNetworkConnectionAvailable(this)) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("status", "deleted");
                map.put("type", "seller");
                NetworkRequests networkRequests = new NetworkRequests(this, this);
                networkRequests.callWebServices(ServiceMethods.DELETEUSER, map, true);
            } else {
                Utils.showToast(this, this.getResources().getString(R.string.noconnection));
            }
        } else {
            new PreferenceUtils(this).clearAll();
            loadLanguage();
            startActivity(new Intent(this, SignupOptionActivity.class));
            finishAffinity();
        }
    }
}
