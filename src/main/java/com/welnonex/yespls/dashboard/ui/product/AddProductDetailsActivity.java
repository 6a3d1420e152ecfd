/*
 * Collects a product's variations, wholesale tiers, images and shipping settings from the Intent
 * that opens this screen, lets the user edit each in a child screen, and then sends them to the
 * server as a chain. The submit button checks shipping, shows a wait dialog and starts the
 * variation request. Each successful reply in onResponseReceived picks the next request:
 * variations, then wholesale if there is any, then images unless they are unchanged, then
 * shipping. The shipping reply closes the screen. The fields hold the current values, and the
 * child-screen results in onActivityResult replace them.
 */
package com.welnonex.yespls.dashboard.ui.product;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.productData.Shipping;
import com.welnonex.yespls.beans.productData.WholeSaleData;
import com.welnonex.yespls.beans.shipping_providers.Data;
import com.welnonex.yespls.beans.veriationData.VeriationRecord;
import com.welnonex.yespls.beans.veriationData.VeriationRecordData;
import com.welnonex.yespls.dashboard.ui.BaseActivity;
import com.welnonex.yespls.utils.NetworkUtils;
import com.welnonex.yespls.utils.StringToPrimitives;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.Message;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddProductDetailsActivity extends AppCompatActivity implements ResponseListner {
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.drawer_iv)
    ImageView drawer_iv;
    private NetworkRequests networkRequests;
    /**
     * Request codes for the four child screens; onActivityResult uses them to decide which held
     * value a returned Intent replaces.
     */
    private int VARIATION_RESULT = 2001;
    private int WHOLESALE_RESULT = 2002;
    private int PRODUCT_IMG_RESULT = 2003;
    private int SHIPPING_RESULT = 2004;
    /**
     * Kept as a string and turned into an int for each request; "0" also blocks the shipping
     * screen in onClick.
     */
    private String productId = "0";
    /**
     * Created only in SubmitVeriationRecord and dismissed in onResponseReceived, so responses are
     * expected only after a submit has started the chain.
     */
    private ProgressDialog progressDialog;
    /**
     * These four values start as empty objects, are overwritten from the opening Intent in
     * onCreate, and are replaced again by the child-screen results.
     */
    private VeriationRecordData veriationRecordData = new VeriationRecordData();
    private WholeSaleData wholeSaleData = new WholeSaleData();
    private ArrayList<String> product_imgList = new ArrayList<>();
    private Shipping shipping = new Shipping();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product_details);
        ButterKnife.bind(this);
        title_txt.setText(getString(R.string.add_details_txt));
        drawer_iv.setImageResource(R.drawable.ic_arrow_back);
        // Overwrites the "0" default with whatever product id the caller passed.
        productId = getIntent().getStringExtra("productId");
        networkRequests = new NetworkRequests(this, this);
        veriationRecordData = (VeriationRecordData) getIntent().getSerializableExtra("VariationData");
        wholeSaleData = (WholeSaleData) getIntent().getSerializableExtra("WholesaleData");
        product_imgList = getIntent().getStringArrayListExtra("Prod_Img");
        shipping = (Shipping) getIntent().getSerializableExtra("shipping");
        // Shipping alone gets an empty fallback, because the provider join below and the submit
        // check both read from it.
        if (shipping == null) {
            shipping = new Shipping();
        }
        List<Data> data = shipping.getShippingProviders();
        // Joins provider ids with a trailing comma, so ids 3 and 7 give "3,7,".
        String providerIds = "";
        if (data != null) {
            for (int i = 0; i < shipping.getShippingProviders().size(); i++) {
                providerIds += shipping.getShippingProviders().get(i).getProviderId() + ",";
            }
        }

        // Drops the final comma, so "3,7," becomes "3,7"; an empty string stays empty.
        if (!TextUtils.isEmpty(providerIds))
            providerIds = providerIds.substring(0, providerIds.length() - 1);

        // The joined id string is what addShippingProviders later sends as "providerId".
        shipping.setProviders(providerIds);
    }

    /**
     * First request of the submit chain. When there is no connection it shows a toast and creates
     * no dialog; otherwise the dialog appears at once and the request is posted to run 3000 ms
     * later on the main thread.
     */
    private void SubmitVeriationRecord(final ArrayList<VeriationRecord> veriationRecord, final int productID) {
        if (NetworkUtils.isNetworkConnectionAvailable(this)) {
            progressDialog = ProgressDialog.show(this, "", getString(R.string.pleasewait));
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("variation", veriationRecord);
                    params.put("productId", productID);
                    networkRequests.callWebServices(ServiceMethods.PRODUCT_VERIATION, params, false);
                }
            }, 3000);
        } else {
            Utils.showToast(this, getResources().getString(R.string.noconnection));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the chosen language every time the screen returns to the front, for example
        // after a child screen closes.
        Utils.loadLanguage(this);
    }

    /**
     * Sends the held wholesale records; a success reply moves the chain on to uploadAllImages.
     */
    private void submitWholesaleData(int productId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("wholesale", wholeSaleData.getWholesaleRecords());
        params.put("productId", productId);
        networkRequests.callWebServices(ServiceMethods.PRODUCTWHOLESALE, params, false);

    }

    /**
     * Last request of the chain. The weight is sent as a float parsed from its string, and the
     * providers as the comma-joined ids built in onCreate.
     */
    private void addShippingProviders(Shipping shipping, int productId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("totalWeight", StringToPrimitives.getFloat(shipping.getTotalWeight()));
        params.put("selfShipAmount", shipping.getSelfShipAmount());
        params.put("termAndCondition", shipping.isTermAndCondition());
        params.put("providerId", shipping.getProviders());
        params.put("parcelSize", shipping.getParcelSize());
        networkRequests.callWebServices(ServiceMethods.ADDPRODUCTSHIPPING, params, false);

    }

    /**
     * Builds the image request from the non-blank entries and takes the first entry as the feature
     * image. For ["a", "", "b"] that gives imageUrl ["a", "b"] and featureImage ["a"].
     */
    private void uploadAllImages(ArrayList<String> product_imgList, int productId) {
        ArrayList<String> featureImageList = new ArrayList<>();
        ArrayList<String> imageUrlList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        // Reloads the list this screen was opened with, so the check below compares it with the
        // passed, possibly edited, list.
        this.product_imgList = getIntent().getStringArrayListExtra("Prod_Img");
        if (product_imgList.size() != 0) {
            for (int i = 0; i < product_imgList.size(); i++) {
                if (!product_imgList.get(i).equalsIgnoreCase(""))
                    imageUrlList.add(product_imgList.get(i));
            }
            // The first entry becomes the feature image even when it is blank.
            featureImageList.add(product_imgList.get(0));
        }

        // Skip the image upload when every original image matches the current one in its place
        if (this.product_imgList.size() == product_imgList.size()) {
            boolean allMatch = true;
            for (int i = 0; i < this.product_imgList.size(); i++) {
                if (product_imgList.size() > 0)
                    if (!this.product_imgList.get(i).equalsIgnoreCase(product_imgList.get(i))) {
                        allMatch = false;
                    }
            }

            // When nothing changed, the image request is skipped and the chain goes straight to
            // shipping.
            if (allMatch) {
                addShippingProviders(shipping, productId);
                return;
            }
        }
        // From here on the held list is the edited one that is being uploaded.
        this.product_imgList = product_imgList;
        params.put("productId", productId);
        params.put("imageUrl", imageUrlList);
        params.put("featureImage", featureImageList);

        networkRequests.callWebServices(ServiceMethods.ADDPRODUCTIMAGE, params, false);

    }

    /**
     * Each listener set up by the view binding forwards its click here, and the view id picks the
     * action.
     */
    @OnClick({R.id.veriation_txt, R.id.wholesale_txt, R.id.add_prod_img_txt, R.id.shipping_img_txt, R.id.drawer_iv, R.id.submit_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.veriation_txt:
                String price = getIntent().getStringExtra("price");
                // Removes the decimal points before the int conversion, so "1.500" is sent as
                // basePrice 1500.
                price = price.replace(".", "");
                String stock = getIntent().getStringExtra("stock");
                // A missing stock and a stock that parses to 0 both stop the user from opening the
                // variation screen.
                if (!TextUtils.isEmpty(stock)) {
                    if (StringToPrimitives.getInt(stock) == 0) {
                        Utils.showToast(this, getResources().getString(R.string.InvalidStock));
                        return;
                    }
                } else {
                    Utils.showToast(this, getResources().getString(R.string.InvalidStock));
                    return;
                }

                Intent intent = new Intent(AddProductDetailsActivity.this, VeriationsActivity.class);
                intent.putExtra("VariationData", veriationRecordData);
                intent.putExtra("basePrice", StringToPrimitives.getInt(price));
                intent.putExtra("stock", StringToPrimitives.getInt(stock));
                intent.putExtra("productId", StringToPrimitives.getInt(productId));
                startActivityForResult(intent, VARIATION_RESULT);
                break;

            case R.id.wholesale_txt:
                Intent intent_wh = new Intent(AddProductDetailsActivity.this, WholeSaleActivity.class);
                intent_wh.putExtra("WholesaleData", wholeSaleData);
                startActivityForResult(intent_wh, WHOLESALE_RESULT);
                break;

            case R.id.add_prod_img_txt:
                Intent intent_upimg = new Intent(AddProductDetailsActivity.this, AddProductImageActivity.class);
                intent_upimg.putExtra("Prod_Img", product_imgList);
                intent_upimg.putExtra("productId", StringToPrimitives.getInt(productId));
                startActivityForResult(intent_upimg, PRODUCT_IMG_RESULT);
                break;

            case R.id.shipping_img_txt:
                // The shipping screen opens only for a product id other than "0"; otherwise the
                // tap does nothing.
                if (!productId.equalsIgnoreCase("0")) {
                    Intent intent_shipping = new Intent(AddProductDetailsActivity.this, ShippingActivity.class);
                    intent_shipping.putExtra("shipping", shipping);
                    intent_shipping.putExtra("productId", productId);
                    startActivityForResult(intent_shipping, SHIPPING_RESULT);
                }
                break;
            case R.id.drawer_iv:
                // Back arrow. It starts the product list when that list has no data loaded, then
                // closes this screen.
                if (ProductListActivity.getProductData() == null)
                    startActivity(new Intent(AddProductDetailsActivity.this, ProductListActivity.class));
                finish();
                break;

            case R.id.submit_txt:
                // Submit needs a shipping object with a total weight, because addShippingProviders
                // sends that weight as the final step.
                if (shipping == null) {
                    Utils.showToast(this, getResources().getString(R.string.InvalidProd_Info));
                    return;
                }

                if (TextUtils.isEmpty(shipping.getTotalWeight())) {
                    Utils.showToast(this, getResources().getString(R.string.InvalidProd_Info));
                    return;
                }
                // Starts the request chain; each later step is started from onResponseReceived.
                SubmitVeriationRecord((ArrayList<VeriationRecord>) veriationRecordData.getVariations(), StringToPrimitives.getInt(productId));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null returned Intent replaces a held value, and the request code decides
        // which one.
        if (requestCode == VARIATION_RESULT && data != null) {
            veriationRecordData = (VeriationRecordData) data.getSerializableExtra("VariationData");
        }
        if (requestCode == WHOLESALE_RESULT && data != null) {
            wholeSaleData = (WholeSaleData) data.getSerializableExtra("WholesaleData");
        }
        if (requestCode == PRODUCT_IMG_RESULT && data != null) {
            product_imgList = data.getStringArrayListExtra("Prod_Img");
        }
        if (requestCode == SHIPPING_RESULT && data != null) {
            shipping = (Shipping) data.getSerializableExtra("shipping");
        }
    }

    @Override
    public void onResponseReceived(ResponseDO response) {
        // Any failed step stops the chain here and closes the wait dialog. Without a connection
        // the reply is null and the request has already said so.
        if (response == null) {
            progressDialog.dismiss();
        } else if (response.isError()) {
            progressDialog.dismiss();
            Utils.showToast(this, response.getMessage());
        } else {
            if (response.getServiceMethods() == ServiceMethods.PRODUCT_VERIATION) {
                // Wholesale data is sent when the opening Intent reported wholesale entries or the
                // held data has any records; otherwise the chain goes on to images.
                if (getIntent().getIntExtra("wholesalesize", 0) != 0) {
                    submitWholesaleData(StringToPrimitives.getInt(productId));
                } else if (wholeSaleData.getWholesaleRecords().size() != 0) {
                    submitWholesaleData(StringToPrimitives.getInt(productId));
                } else {
                    uploadAllImages(product_imgList, StringToPrimitives.getInt(productId));
                }
            } else if (response.getServiceMethods() == ServiceMethods.PRODUCTWHOLESALE) {
                if (response.isError()) {
                    Utils.showToast(this, response.getMessage());
                } else {
                    // After the wholesale reply, the images are checked and uploaded, or skipped
                    // when they are unchanged.
                    uploadAllImages(product_imgList, StringToPrimitives.getInt(productId));

                }

            } else if (response.getServiceMethods() == ServiceMethods.ADDPRODUCTSHIPPING) {
                if (response.isError()) {
                    Utils.showToast(this, response.getMessage());
                } else {
                    Message message = new Message();
                    message.setLao("\u0e81\u0eb2\u0e99\u0ec0\u0e9e\u0eb5\u0ec8\u0ea1\u0eaa\u0eb4\u0e99\u0e84\u0ec9\u0eb2\u0ec4\u0e94\u0ec9\u0eaa\u0eb3\u0ec0\u0ea5\u0eb1\u0e94\u0ec1\u0ea5\u0ec9\u0ea7");
                    message.setEn(" Adding product successfully");
                    Utils.showToast(this, message);
                    progressDialog.dismiss();
                    // On the first product add with no product list data loaded, it opens the base
                    // screen and clears the task; otherwise it returns to the product list,
                    // starting it first when it has no data.
                    if(ProductListActivity.getProductData()== null && Utils.isAddProductFirsttime()) {
                        startActivity(new Intent(AddProductDetailsActivity.this, BaseActivity.class));
                        finishAffinity();
                    }
                    else {
                        if(ProductListActivity.getProductData()== null)
                            startActivity(new Intent(AddProductDetailsActivity.this, ProductListActivity.class));
                        finish();
                    }
                }

            } else if (response.getServiceMethods() == ServiceMethods.ADDPRODUCTIMAGE) {
                if (response.isError()) {
                    Utils.showToast(this, response.getMessage());
                } else {
                    // After the image upload succeeds, shipping is the only step left.
                    addShippingProviders(shipping, StringToPrimitives.getInt(productId));
                }
            }
        }

    }
}
