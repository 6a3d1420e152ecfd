/*
 * Opens with an empty list and sends one GETORDERSTATUSDETAIL request built from the two int
 * extras. NetworkRequests gets this activity as its listener, so the reply arrives in
 * onResponseReceived, which parses it and refills the adapter. An error reply shows its message as
 * a toast and leaves the list empty.
 */
package com.welnonex.yespls.dashboard.ui.orders;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.OrderHistoryAdapter;
import com.welnonex.yespls.beans.orderHistory.Data;
import com.welnonex.yespls.beans.orderHistory.OrderHistoryDo;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the status history of one order item (int extras orderId, orderItemId) from
 * GETORDERSTATUSDETAIL.
 */
public class ViewOrderHistoryActivity extends AppCompatActivity implements ResponseListner {

    /**
     * Created empty in onCreate, so the list exists before the reply arrives; refreshList later
     * swaps in the parsed entries.
     */
    private OrderHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_order_history);
        ((TextView) findViewById(R.id.title_txt)).setText(R.string.view_history);
        findViewById(R.id.drawer_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView order_history_rv = findViewById(R.id.order_history_rv);
        order_history_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderHistoryAdapter(this, new ArrayList<>());
        order_history_rv.setAdapter(adapter);

        // The caller passes no orderStatusName, so that path segment is "null".
        HashMap<String, Object> map = new HashMap<>();
        // A missing extra sends 0 for that id instead of failing.
        map.put("orderId", getIntent().getIntExtra("orderId", 0));
        map.put("orderItemId", getIntent().getIntExtra("orderItemId", 0));
        new NetworkRequests(this, this).callWebServices(ServiceMethods.GETORDERSTATUSDETAIL, map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Utils.loadLanguage runs on every resume, not only on the first start.
        Utils.loadLanguage(this);
    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        // A null reply is dropped without any message to the user.
        if (responseDO == null)
            return;
        Utils.log(responseDO.getResponse());
        if (responseDO.isError()) {
            Utils.showToast(this, responseDO.getMessage());
        } else if (responseDO.getServiceMethods() == ServiceMethods.GETORDERSTATUSDETAIL) {
            Object obj = new ResponseHandler().parseData(responseDO.getServiceMethods(), responseDO.getResponse());
            // parseData returns Object, so the cast relies on it yielding an OrderHistoryDo for
            // this method. A null result or null data leaves the list as it was.
            if (obj != null && ((OrderHistoryDo) obj).getData() != null) {
                // The entries are copied into a new ArrayList before the adapter receives them.
                adapter.refreshList(new ArrayList<Data>(((OrderHistoryDo) obj).getData()));
            }
        }
    }
}
