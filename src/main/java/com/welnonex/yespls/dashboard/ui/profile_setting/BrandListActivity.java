/*
 * Shows a searchable list of brands fetched from a web service. onCreate binds views, builds an
 * empty adapter, gets the loader, and then requests the brand list. onResponseReceived stores the
 * parsed BrandDo and pushes its data into the adapter. Typing in the search box filters that
 * stored data one second later by a case-insensitive substring match on brand name, and a blank
 * box restores the full list.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.BrandAdapter;
import com.welnonex.yespls.beans.brandData.BrandDo;
import com.welnonex.yespls.beans.brandData.Data;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.NetworkUtils;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.ArrayList;

public class BrandListActivity extends AppCompatActivity implements ResponseListner {

    @BindView(R.id.drawer_iv)
    ImageView drawer_iv;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.search_edt)
    EditText search_edt;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private LoaderUtils loaderUtils;
    private BrandAdapter adapter;
    /**
     * Replaced wholesale by each successful GET_BRAND response; both the blank-query path and the
     * delayed filter read from this field, so they work on the latest response.
     */
    private BrandDo brandDo = new BrandDo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_list);
        ButterKnife.bind(this);
        initView();
        // getBrands shows the loader through loaderUtils, so this assignment has to stay before
        // the getBrands call.
        loaderUtils = LoaderUtils.getInstace(this);

        getBrands();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
    }

    private void initView() {
        // The list starts empty; rows appear only after refreshList is called from the response or
        // from the search filter.
        adapter = new BrandAdapter(new ArrayList<>(), null);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        title_txt.setText(getString(R.string.brands));
        drawer_iv.setImageResource(R.drawable.ic_arrow_back);
        drawer_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A query that is empty or only spaces shows every stored brand without filtering.
                if (search_edt.getText().toString().trim().equalsIgnoreCase("")) {
                    adapter.refreshList((ArrayList) brandDo.getData());
                } else {
                    // Each edit posts its own delayed runnable, and earlier ones are not
                    // cancelled, so quick typing runs several filters in order, each reading the
                    // box when it runs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<Data> dataList = new ArrayList<>();
                            for (int i = 0; i < brandDo.getData().size(); i++) {
                                // The query is lowercased but not trimmed, and brands with a null
                                // name are skipped; for example, the query "ad" keeps "Adidas" and
                                // drops "Nike".
                                if (brandDo.getData().get(i).getBrand_name() != null && brandDo.getData().get(i).getBrand_name().toLowerCase().contains(search_edt.getText().toString().toLowerCase()))
                                    dataList.add(brandDo.getData().get(i));
                            }

                            adapter.refreshList(dataList);
                        }
                    }, 1000);


                }

            }
        });
    }

    private void getBrands() {
        // Offline, no request is made and the loader never appears; only a toast is shown.
        if (NetworkUtils.isNetworkConnectionAvailable(this)) {
            loaderUtils.showLoader(getResources().getString(R.string.pleasewait));
            new NetworkRequests(this, this).callWebServices(ServiceMethods.GET_BRAND, null);
        } else
            Utils.showToast(this, getResources().getString(R.string.noconnection));
    }


    @Override
    public void onResponseReceived(ResponseDO responseDo) {
        // The loader is hidden before any checks, so it also closes for null or error responses.
        loaderUtils.hideLoader();
        if (responseDo == null)
            return;
        Utils.log(responseDo.getResponse());
        // Only a non-error GET_BRAND response changes the list; anything else leaves the stored
        // brands and the adapter as they were.
        if (responseDo.getServiceMethods() == ServiceMethods.GET_BRAND && !responseDo.isError()) {
            Object mResultModel = new ResponseHandler().parseData(responseDo.getServiceMethods(), responseDo.getResponse());
            if (mResultModel != null) {
                {
                    brandDo = (BrandDo) mResultModel;
                    // The cast to ArrayList throws ClassCastException if getData returns another
                    // List type.
                    adapter.refreshList((ArrayList) brandDo.getData());
                }

            }
        }
    }
}
