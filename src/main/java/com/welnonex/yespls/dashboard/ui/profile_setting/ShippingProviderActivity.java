/*
 * Sets up an empty list, requests GETSHIPPINGPROVIDERTYPES once at creation and fills the adapter
 * from the parsed reply. Nothing requests it again, so the list reflects the moment the screen
 * opened.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.ShippingProviderTypeAdapter;
import com.welnonex.yespls.beans.shippingProviderType.Data;
import com.welnonex.yespls.beans.shippingProviderType.ShippingProviderTypeDo;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.ArrayList;

/**
 * Lists the shipping providers and what each offers (GETSHIPPINGPROVIDERTYPES).
 */
public class ShippingProviderActivity extends AppCompatActivity implements ResponseListner {

    private ShippingProviderTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_provider);
        ((TextView) findViewById(R.id.title_txt)).setText(R.string.shipping);
        findViewById(R.id.drawer_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView shipping_provider_rv = findViewById(R.id.shipping_provider_rv);
        shipping_provider_rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty so the RecyclerView has an adapter before the reply arrives; until then, or
        // after an error, it shows no rows.
        adapter = new ShippingProviderTypeAdapter(new ArrayList<>());
        shipping_provider_rv.setAdapter(adapter);
        // The activity is both context and listener, so the reply returns to onResponseReceived
        // here.
        new NetworkRequests(this, this).callWebServices(ServiceMethods.GETSHIPPINGPROVIDERTYPES, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        if (responseDO == null)
            return;
        Utils.log(responseDO.getResponse());
        // An error toast leaves the list as it was, which is empty if this was the only request.
        if (responseDO.isError()) {
            Utils.showToast(this, responseDO.getMessage());
        } else if (responseDO.getServiceMethods() == ServiceMethods.GETSHIPPINGPROVIDERTYPES) {
            Object obj = new ResponseHandler().parseData(responseDO.getServiceMethods(), responseDO.getResponse());
            // A null parse result and a null data list are both skipped, so a reply without data
            // leaves the list unchanged instead of throwing.
            if (obj != null && ((ShippingProviderTypeDo) obj).getData() != null) {
                // Hands the adapter a new ArrayList built from the parsed data, so the adapter's
                // list is not the bean's own list object.
                adapter.refreshList(new ArrayList<Data>(((ShippingProviderTypeDo) obj).getData()));
            }
        }
    }
}
