/*
 * Fetches the commission fee list from a web service and shows it in a RecyclerView. onCreate
 * binds views, gets the loader, builds an empty adapter, and then starts the request.
 * onResponseReceived replaces the stored CommisionDo and refreshes the adapter with its data. The
 * back image calls back through an @OnClick binding, not a listener set in this class.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.CommisionAdapter;
import com.welnonex.yespls.beans.commisionData.CommisionDo;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.NetworkUtils;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.ArrayList;

public class CommisionActivity extends AppCompatActivity implements ResponseListner {
    @BindView(R.id.drawer_iv)
    ImageView drawer_iv;
    @BindView(R.id.commision_rv)
    RecyclerView commision_rv;
    private LoaderUtils loaderUtils;
    private CommisionAdapter adapter;
    private CommisionDo commisionDo = new CommisionDo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commision);
        ButterKnife.bind(this);
        // getCommisions shows the loader through loaderUtils, so this assignment must come before
        // that call.
        loaderUtils = LoaderUtils.getInstace(this);
        initView();
        getCommisions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
    }

    private void initView() {
        adapter = new CommisionAdapter(this, new ArrayList<>());
        commision_rv.setHasFixedSize(true);
        commision_rv.setLayoutManager(new LinearLayoutManager(this));
        commision_rv.setAdapter(adapter);

    }

    @OnClick(R.id.drawer_iv)
    public void back() {
        finish();
    }

    private void getCommisions() {
        // Offline, only a toast is shown; no loader appears and the list stays empty.
        if (NetworkUtils.isNetworkConnectionAvailable(this)) {
            loaderUtils.showLoader(getResources().getString(R.string.pleasewait));
            new NetworkRequests(this, this).callWebServices(ServiceMethods.GET_COMMISIONS_FEE, null);
        } else
            Utils.showToast(this, getResources().getString(R.string.noconnection));
    }


    @Override
    public void onResponseReceived(ResponseDO responseDo) {
        // Hidden first so the loader also closes for null or failed responses.
        loaderUtils.hideLoader();
        if (responseDo == null)
            return;
        Utils.log(responseDo.getResponse());
        // Responses for other services or with errors are ignored, and the list keeps its previous
        // rows.
        if (responseDo.getServiceMethods() == ServiceMethods.GET_COMMISIONS_FEE && !responseDo.isError()) {
            Object mResultModel = new ResponseHandler().parseData(responseDo.getServiceMethods(), responseDo.getResponse());
            if (mResultModel != null) {
                {
                    commisionDo = (CommisionDo) mResultModel;
                    // The cast to ArrayList throws ClassCastException if getData returns another
                    // List type.
                    adapter.refreshList((ArrayList) commisionDo.getData());
                }

            }
        }
    }
}
