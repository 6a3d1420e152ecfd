/*
 * Collects a product's parcel weight and dimensions, loads the shipping providers for that weight,
 * lets the user toggle providers and hands a Shipping object back to the caller. onCreate binds
 * the views, creates the network helper with this activity as its response listener, wires the
 * clicks and the list adapter, then prefills from a "shipping" extra; a saved weight also triggers
 * the provider request at once. Server replies arrive in onResponseReceived, which replaces or
 * updates dataArrayList and refreshes the adapter. The save branch reads the adapter's list, joins
 * the active provider ids and returns the result with RESULT_OK. dataArrayList is shared by the
 * adapter's item clicks, the responses and saving.
 */
package com.welnonex.yespls.dashboard.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.ShippingProviderAdapter;
import com.welnonex.yespls.beans.productData.ParcelSize;
import com.welnonex.yespls.beans.productData.Shipping;
import com.welnonex.yespls.beans.shipping_providers.Data;
import com.welnonex.yespls.beans.shipping_providers.ShipingProviderDo;
import com.welnonex.yespls.dashboard.ui.BaseActivity;
import com.welnonex.yespls.interfaces.OnItemClickListener;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.StringToPrimitives;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own views, the listener for its network replies and the item
 * click listener for the provider list.
 */
public class ShippingActivity extends AppCompatActivity implements View.OnClickListener, ResponseListner, OnItemClickListener {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.total_weight_edt)
    EditText total_weight_edt;
    @BindView(R.id.width_edt)
    EditText width_edt;
    @BindView(R.id.length_edt)
    EditText length_edt;
    @BindView(R.id.height_edt)
    EditText height_edt;
    @BindView(R.id.submit_txt)
    Button submit_txt;
    @BindView(R.id.shipping_rv)
    RecyclerView shipping_rv;
    @BindView(R.id.save_txt)
    Button save_txt;
    @BindView(R.id.weight_hint_txt)
    TextView weight_hint_txt;
    @BindView(R.id.shipping_hint_txt)
    TextView shipping_hint_txt;
    private NetworkRequests networkRequests;
    private ShippingProviderAdapter adapter;
    private LoaderUtils loaderUtils;
    /**
     * Provider rows shown by the adapter; replaced on each provider response and re-read from the
     * adapter on save, while onItemClickListener indexes it by adapter position, so it has to stay
     * in step with the adapter's list.
     */
    private ArrayList<Data> dataArrayList = new ArrayList<>();
    /**
     * The Shipping passed in by the caller, or null when no extra was given; its saved providers
     * supply fees for rows loaded later.
     */
    private Shipping mShipping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping);
        ButterKnife.bind(this);
        // The loader and network helper are created before setValue, because setValue may click
        // submit, which sends a request through networkRequests.
        loaderUtils = LoaderUtils.getInstace(this);
        networkRequests = new NetworkRequests(this, this);
        setClickListener();
        setValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the stored language each time the screen returns to the foreground.
        Utils.loadLanguage(this);
    }

    private void setValue() {
        // Null when the caller passed no "shipping" extra, in which case all fields stay empty.
        mShipping = (Shipping) getIntent().getSerializableExtra("shipping");
        if (mShipping != null) {
            // A saved parcel size fills the dimension fields, so saving again keeps it.
            if (mShipping.getParcelSize() != null) {
                width_edt.setText(String.valueOf(mShipping.getParcelSize().getWidth()));
                length_edt.setText(String.valueOf(mShipping.getParcelSize().getLength()));
                height_edt.setText(String.valueOf(mShipping.getParcelSize().getHeight()));
            }
            if (!TextUtils.isEmpty(mShipping.getTotalWeight())) {
                total_weight_edt.setText(String.valueOf(mShipping.getTotalWeight()));
                // Fires onClick with submit_txt, so the provider list for the restored weight is
                // requested without user action.
                submit_txt.performClick();
            }
        }
    }

    /**
     * Returns the Shipping read from the intent, which may be null.
     */
    public Shipping getmShipping() {
        return mShipping;
    }

    private void setClickListener() {
        back_iv.setOnClickListener(this);
        submit_txt.setOnClickListener(this);
        weight_hint_txt.setOnClickListener(this);
        shipping_hint_txt.setOnClickListener(this);
        save_txt.setOnClickListener(this);
        // The adapter starts with the same list object and reports row taps back to
        // onItemClickListener.
        adapter = new ShippingProviderAdapter(this, dataArrayList, this);
        shipping_rv.setHasFixedSize(true);
        shipping_rv.setLayoutManager(new LinearLayoutManager(this));
        shipping_rv.setAdapter(adapter);
    }

    private void getShippingProviders(String weight) {
        HashMap<String, Object> requestDataMap = new HashMap<>();
        // The weight is sent as a double and the productId extra, a string, as a long.
        requestDataMap.put("weight", StringToPrimitives.getDouble(weight));
        requestDataMap.put("productId", StringToPrimitives.getLong(getIntent().getStringExtra("productId")));
        networkRequests.callWebServices(ServiceMethods.SHIPPING_PROVIDING, requestDataMap);
    }

    /**
     * Sends the weight as a float and the three dimensions as ints; the reply is handled in the
     * CALCULATESHIPPINGFEES branch, which copies fees onto matching rows.
     */
    private void getshippingProvidersVal(String weight, String width, String height, String length) {
        HashMap<String, Object> requestDataMap = new HashMap<>();
        requestDataMap.put("totalWeight", StringToPrimitives.getFloat(weight));
        requestDataMap.put("width", StringToPrimitives.getInt(width));
        requestDataMap.put("height", StringToPrimitives.getInt(height));
        requestDataMap.put("length", StringToPrimitives.getInt(length));

        networkRequests.callWebServices(ServiceMethods.CALCULATESHIPPINGFEES, requestDataMap);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.submit_txt:
                String strWeight = total_weight_edt.getText().toString().trim();

                // Only an empty weight is rejected here; any other text is passed on for parsing.
                if (TextUtils.isEmpty(strWeight)) {
                    Utils.showToast(this, getResources().getString(R.string.InvalidWeight));
                } else {
                    getShippingProviders(strWeight);
                }
                break;

            case R.id.weight_hint_txt:
                Utils.showHelpMsgAlertDialog(this, getResources().getString(R.string.weight_hint_txt));
                break;

            case R.id.shipping_hint_txt:
                Utils.showHelpMsgAlertDialog(this, getResources().getString(R.string.shipping_hint_txt));
                break;

            case R.id.save_txt:
                String strWeight1 = total_weight_edt.getText().toString().trim();

                // Active provider ids are joined with commas, so active providers 1 and 3 give
                // "1,3,", and the trailing comma is cut below to "1,3".
                String providerId = "";
                // Stays 0 unless provider 2 is active and checked.
                long selfShipAmt = 0;

                if (TextUtils.isEmpty(strWeight1)) {
                    Utils.showToast(this, getResources().getString(R.string.InvalidWeight));
                } else if (StringToPrimitives.getDouble(strWeight1) == 0) {
                    Utils.showToast(this, getResources().getString(R.string.InvalidWeight));
                } else {
                    // Takes the adapter's list so that checks made inside the adapter rows are
                    // counted.
                    dataArrayList = adapter.getListdata();
                    for (int i = 0; i < dataArrayList.size(); i++) {
                        if (dataArrayList.get(i).isIsactive()) {
                            providerId += dataArrayList.get(i).getProviderId() + ",";
                        }
                        // The provider with id 2, when active, blocks saving unless it is checked.
                        // The return leaves without a result. Its fee is truncated to long, so
                        // 12.75 becomes 12.
                        if (dataArrayList.get(i).getProviderId() == 2 && dataArrayList.get(i).isIsactive()) {
                            if (dataArrayList.get(i).isChecked()) {
                                selfShipAmt = (long) dataArrayList.get(i).getShippingFee();
                            } else {
                                Utils.showToast(this, getResources().getString(R.string.chk_per));
                                return;
                            }

                        }
                    }

                    // An empty string means no provider was active, so nothing is returned and the
                    // user is asked to pick one.
                    if (!providerId.equalsIgnoreCase("")) {
                        providerId = providerId.substring(0, providerId.length() - 1);

                        Shipping shipping = new Shipping();
                        shipping.setTotalWeight(strWeight1);
                        shipping.setSelfShipAmount(selfShipAmt);
                        // The terms flag is always true. The parcel size comes from the width,
                        // length and height fields, and an empty one counts as 1.
                        shipping.setTermAndCondition(true);
                        shipping.setProviders(providerId);
                        ParcelSize parcelSize = new ParcelSize();
                        // Each field that parses to a number is kept as is; for example, height
                        // "30" gives 30.
                        parcelSize.setHeight(TextUtils.isEmpty(height_edt.getText()) ? 1 : StringToPrimitives.getInt(height_edt.getText().toString()));
                        parcelSize.setLength(TextUtils.isEmpty(length_edt.getText()) ? 1 : StringToPrimitives.getInt(length_edt.getText().toString()));
                        parcelSize.setWidth(TextUtils.isEmpty(width_edt.getText()) ? 1 : StringToPrimitives.getInt(width_edt.getText().toString()));
                        shipping.setParcelSize(parcelSize);

                        // The intent has no target component; it only carries the result back to
                        // the calling activity.
                        Intent intent = new Intent();
                        intent.putExtra("shipping", shipping);
                        setResult(RESULT_OK, intent);
                        finish();

                    } else {
                        Utils.showToast(this, getResources().getString(R.string.select_provider));
                    }
                }

                break;

            default:
                break;
        }

    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        // The loader is hidden before the null check, so it closes even when no response object
        // arrives.
        loaderUtils.hideLoader();
        if (responseDO == null) {
            return;
        }

        Utils.log(responseDO.getResponse());
        // Error responses fall through every branch and show nothing here.
        if (!responseDO.isError()) {
            // Opens the first string in the data array as a link in a viewing app; an empty string
            // opens nothing.
            if (responseDO.getServiceMethods() == ServiceMethods.GETCHAT_TERMS) {
                try {
                    JSONObject object = new JSONObject(responseDO.getResponse());
                    JSONArray jsonArray = object.optJSONArray("data");
                    String terms = jsonArray.getString(0);
                    if (!terms.equalsIgnoreCase("")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(terms));
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (responseDO.getServiceMethods() == ServiceMethods.ADDPRODUCTSHIPPING) {
                Utils.showToast(this, responseDO.getMessage());
                // With no product data and a first-time add, the user goes to BaseActivity and
                // finishAffinity closes every activity in this task.
                if (ProductListActivity.getProductData() == null && Utils.isAddProductFirsttime()) {
                    Intent intent = new Intent(this, BaseActivity.class);
                    startActivity(intent);
                    finishAffinity();
                } else {
                    ((Activity)AddProductActivity.getmContext()).finish();
                    ((Activity)VeriationsActivity.getmContext()).finish();
                    ((Activity)WholeSaleActivity.getmContext()).finish();
                    ((Activity)AddProductImageActivity.getmContext()).finish();
                    if (ProductListActivity.getProductData()==null){
                        startActivity(new Intent(this,ProductListActivity.class));
                    }
                    finish();
                }
            } else if (responseDO.getServiceMethods() == ServiceMethods.SHIPPING_PROVIDING) {
                // A null parse result leaves the current list and adapter as they were.
                Object object = new ResponseHandler().parseData(responseDO.getServiceMethods(), responseDO.getResponse());
                if (object != null) {
                    ShipingProviderDo shipingProviderDo = (ShipingProviderDo) object;
                    this.dataArrayList = (ArrayList<Data>) shipingProviderDo.getData();
                    if (mShipping != null) {
                        if (mShipping.getShippingProviders() != null) {
                            // Carry over previously saved fees for matching providers
                            for (int k = 0; k < dataArrayList.size(); k++) {
                                for (int j = 0; j < mShipping.getShippingProviders().size(); j++) {
                                    // Rows match by providerId and the first match wins; a saved
                                    // provider 3 with fee 40.0 gives the new provider 3 row a fee
                                    // of 40.0.
                                    if (dataArrayList.get(k).getProviderId() == mShipping.getShippingProviders().get(j).getProviderId()) {
                                        dataArrayList.get(k).setShippingFee(mShipping.getShippingProviders().get(j).getShippingFee());
                                        break;
                                    }

                                }
                            }
                        }
                    }
                    adapter.refreshList(dataArrayList);
                }
            } else if (responseDO.getServiceMethods() == ServiceMethods.CALCULATESHIPPINGFEES) {
                try {
                    JSONObject objects = new JSONObject(responseDO.getResponse());
                    // getJSONArray throws when "data" is missing; the catch below then skips the
                    // refresh.
                    JSONArray jsonArray = objects.getJSONArray("data");
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            for (int j = 0; j < dataArrayList.size(); j++) {
                                // optInt yields 0 when providerId is missing, so such an entry can
                                // only match a row whose id is 0, and a missing shippingFee is
                                // stored as 0.
                                if (object.optInt("providerId") == dataArrayList.get(j).getProviderId()) {
                                    dataArrayList.get(j).setShippingFee(object.optDouble("shippingFee", 0));
                                    break;
                                }
                            }
                        }
                    }
                    adapter.refreshList(dataArrayList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uses a separate network helper but the same listener, so its reply lands in the
     * GETCHAT_TERMS branch of onResponseReceived.
     */
    public void getTermsCondition() {
        HashMap<String, Object> requestData = new HashMap<>();
        requestData.put("type", "selfshipping");
        NetworkRequests termsRequest = new NetworkRequests(this, this);
        termsRequest.callWebServices(ServiceMethods.GETCHAT_TERMS, requestData);

    }

    @Override
    public void onItemClickListener(int position) {
        if (!dataArrayList.get(position).isIsactive()) {
            dataArrayList.get(position).setIsactive(true);
        } else {
            dataArrayList.get(position).setIsactive(false);
        }
        adapter.refreshList(dataArrayList);
    }
}
