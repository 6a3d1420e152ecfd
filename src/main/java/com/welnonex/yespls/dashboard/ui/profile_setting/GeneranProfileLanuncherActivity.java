/*
 * Reads FLOW_TYPE from the launching intent, sets the matching title, then asks for the seller
 * info. The first reply of any kind, data or error, adds the page fragment into
 * fragment_container. Later replies only refresh the public sellerInfoDo field, which the page
 * reads through this activity and can request again through getSellerInfo.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.sellerInfo.SellerInfoDo;
import com.welnonex.yespls.fragment.BankAccountFragment;
import com.welnonex.yespls.fragment.BusinessInfoFragment;
import com.welnonex.yespls.fragment.SellerAccountFragment;
import com.welnonex.yespls.fragment.WarehouseAddressFragment;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

/**
 * Hosts one profile page picked by the FLOW_TYPE extra: 0 seller account, 1 business info,
 * 2 bank account, 3 warehouse address. The page is added once GETSELLERINFO has answered, because
 * it reads sellerInfoDo when its view is created.
 */
public class GeneranProfileLanuncherActivity extends AppCompatActivity implements ResponseListner {

    /**
     * Null until a successful GETSELLERINFO reply is parsed, and a failed or unparsable reply
     * keeps whatever value it already had, so every reader must handle null.
     */
    public SellerInfoDo sellerInfoDo;
    private int flowType;
    /**
     * Guards the single fragment transaction, so a refetch through getSellerInfo updates the data
     * but never stacks a second page.
     */
    private boolean fragmentAdded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generan_profile_lanuncher);
        // A missing extra gives 0, the seller account page.
        flowType = getIntent().getIntExtra("FLOW_TYPE", 0);
        ImageView drawer_iv = findViewById(R.id.drawer_iv);
        drawer_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The order must match the cases in getFragment: index 2 gives bank_account just as case 2
        // gives BankAccountFragment. flowType must lie in 0 to 3 to index this array.
        int[] titles = {R.string.seller_account, R.string.business_info, R.string.bank_account, R.string.warehouse_address};
        ((TextView) findViewById(R.id.title_txt)).setText(titles[flowType]);
        getSellerInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
    }

    /**
     * Fetches the seller info again; the reply replaces sellerInfoDo.
     */
    public void getSellerInfo() {
        // Sends no parameters; this activity is both context and listener, so the reply comes back
        // to onResponseReceived here.
        new NetworkRequests(this, this).callWebServices(ServiceMethods.GETSELLERINFO, null);
    }

    /**
     * Any flowType other than 1, 2 or 3 falls to the seller account page, so 0 and unknown values
     * behave alike here.
     */
    private Fragment getFragment() {
        switch (flowType) {
            case 1:
                return BusinessInfoFragment.newInstance();
            case 2:
                return BankAccountFragment.newInstance();
            case 3:
                return WarehouseAddressFragment.newInstance();
            default:
                return SellerAccountFragment.newInstance();
        }
    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        if (responseDO != null) {
            Utils.log(responseDO.getResponse());
            if (responseDO.isError()) {
                Utils.showToast(this, responseDO.getMessage());
            } else if (responseDO.getServiceMethods() == ServiceMethods.GETSELLERINFO) {
                Object obj = new ResponseHandler().parseData(responseDO.getServiceMethods(), responseDO.getResponse());
                // A null parse result leaves sellerInfoDo unchanged rather than clearing it.
                if (obj != null)
                    sellerInfoDo = (SellerInfoDo) obj;
            }
        }
        // The page is shown after the first reply even without data; the pages check for null.
        if (!fragmentAdded) {
            fragmentAdded = true;
            // replace clears anything already in the container, so only this one page is held.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, getFragment()).commit();
        }
    }
}
