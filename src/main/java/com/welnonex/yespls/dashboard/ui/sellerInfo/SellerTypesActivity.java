/*
 * Requests the seller types at creation and shows them through an adapter that reports taps back
 * here by position. A tap marks only that item as selected, refreshes the list and starts
 * SellerDocActivity. This activity stays on the back stack, so returning to it shows the choice
 * still marked.
 */
package com.welnonex.yespls.dashboard.ui.sellerInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.SellerTypeAdapter;
import com.welnonex.yespls.beans.sellerTypeData.Data;
import com.welnonex.yespls.beans.sellerTypeData.SellerTypeDo;
import com.welnonex.yespls.interfaces.OnItemClickListener;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.ArrayList;

/**
 * Lists the seller types (GET_SELLERTYPE). A tap selects one and opens SellerDocActivity with its
 * id as the "type" extra. Started with the "registration" extra.
 */
public class SellerTypesActivity extends AppCompatActivity implements ResponseListner, OnItemClickListener {

    /**
     * Shared with the adapter at construction. After a reply it is replaced by a new list handed
     * to refreshList, and taps index into whichever list this field holds.
     */
    private ArrayList<Data> sellerTypes = new ArrayList<>();
    private SellerTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_types);
        ImageView drawer_iv = findViewById(R.id.drawer_iv);
        drawer_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView seller_type_rv = findViewById(R.id.seller_type_rv);
        seller_type_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SellerTypeAdapter(sellerTypes, this);
        seller_type_rv.setAdapter(adapter);
        new NetworkRequests(this, this).callWebServices(ServiceMethods.GET_SELLERTYPE, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
    }

    @Override
    public void onItemClickListener(int pos) {
        // Example: with three types and pos 1, items 0 and 2 get false and item 1 gets true, so
        // exactly one item is selected.
        for (int i = 0; i < sellerTypes.size(); i++) {
            sellerTypes.get(i).setSelect(i == pos);
        }
        adapter.refreshList(sellerTypes);
        Intent intent = new Intent(this, SellerDocActivity.class);
        // The id is put as a String, so reading it with getIntExtra would not find it.
        intent.putExtra("type", String.valueOf(sellerTypes.get(pos).getId()));
        startActivity(intent);
    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        if (responseDO == null)
            return;
        Utils.log(responseDO.getResponse());
        if (responseDO.isError()) {
            Utils.showToast(this, responseDO.getMessage());
        } else if (responseDO.getServiceMethods() == ServiceMethods.GET_SELLERTYPE) {
            Object obj = new ResponseHandler().parseData(responseDO.getServiceMethods(), responseDO.getResponse());
            // A null result or a null data list leaves the current list and any selection
            // untouched.
            if (obj != null && ((SellerTypeDo) obj).getData() != null) {
                // The new ArrayList holds the same item objects as the bean, so setSelect calls
                // change those items, while adding to or removing from this list leaves the bean's
                // list alone.
                sellerTypes = new ArrayList<>(((SellerTypeDo) obj).getData());
                adapter.refreshList(sellerTypes);
            }
        }
    }
}
