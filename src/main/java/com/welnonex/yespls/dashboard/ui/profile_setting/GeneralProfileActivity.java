/*
 * Hosts a tabbed profile screen whose pages come from FragmentAdapter in a CustomViewPager with
 * setPagingEnabled(false). onCreate binds views, sets up the back button, pager and tabs, then
 * requests seller info. onResponseReceived stores the parsed SellerInfoDo, which getSellerInfoDo
 * exposes. One second after that, it calls setSellerAccountInfo and setBusinessInfoData on the
 * objects returned by the two fragment classes' newInstance methods.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.FragmentAdapter;
import com.welnonex.yespls.beans.sellerInfo.SellerInfoDo;
import com.welnonex.yespls.fragment.BusinessInfoFragment;
import com.welnonex.yespls.fragment.SellerAccountFragment;
import com.welnonex.yespls.utils.CustomViewPager;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;
import com.google.android.material.tabs.TabLayout;

public class GeneralProfileActivity extends AppCompatActivity implements View.OnClickListener, ResponseListner {

    @BindView(R.id.drawer_iv)
    ImageView drawer_iv;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;

    private LoaderUtils loaderUtils;
    /**
     * Starts as an empty SellerInfoDo and is replaced only when a GETSELLERINFO response parses to
     * a non-null model.
     */
    private SellerInfoDo sellerInfoDo = new SellerInfoDo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_profile);
        ButterKnife.bind(this);
        setOnClickListener();
        // onResponseReceived hides the loader through loaderUtils, so it must be set before a
        // response can arrive.
        loaderUtils = LoaderUtils.getInstace(this);
        title_txt.setText(getString(R.string.general));

        getSellerInfo();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
    }

    private void getSellerInfo() {
        // Sends the request without a connectivity check and without showing the loader;
        // onResponseReceived still calls hideLoader when it answers.
        new NetworkRequests(this, this).callWebServices(ServiceMethods.GETSELLERINFO, null);
    }

    private void setOnClickListener() {
        drawer_iv.setOnClickListener(this);
        drawer_iv.setImageResource(R.drawable.ic_arrow_back);


        viewpager.setAdapter(new FragmentAdapter(this, getSupportFragmentManager()));
        // setupWithViewPager is posted to the tab layout's queue, so it runs after onCreate
        // returns rather than at once.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewpager);
            }
        });

        viewpager.setPagingEnabled(false);


    }

    @Override
    public void onClick(View view) {
        // Only drawer_iv is registered with this listener, so other ids fall through with no
        // effect.
        switch (view.getId()) {
            case R.id.drawer_iv:
                finish();
                break;

        }
    }

    @Override
    public void onResponseReceived(ResponseDO responseDo) {

        loaderUtils.hideLoader();
        if (responseDo == null)
            return;
        Utils.log(responseDo.getResponse());
        // isError is not checked here; any GETSELLERINFO response that parses to a non-null model
        // replaces sellerInfoDo.
        if (responseDo.getServiceMethods() == ServiceMethods.GETSELLERINFO) {
            Object mResultModel = new ResponseHandler().parseData(responseDo.getServiceMethods(), responseDo.getResponse());
            if (mResultModel != null) {

                sellerInfoDo = (SellerInfoDo) mResultModel;
                // The fragment update runs one second after sellerInfoDo is replaced, so by then
                // getSellerInfoDo returns the new data.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SellerAccountFragment.newInstance().setSellerAccountInfo();
                        BusinessInfoFragment.newInstance().setBusinessInfoData();
                    }
                }, 1000);
            }
        }

    }

    /**
     * Returns the last parsed seller info, or the empty default until a response has been parsed.
     */
    public SellerInfoDo getSellerInfoDo() {
        return sellerInfoDo;
    }
}
