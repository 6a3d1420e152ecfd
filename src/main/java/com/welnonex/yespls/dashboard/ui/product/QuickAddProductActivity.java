/*
 * Lets a seller create a product from one form: pick one image, enter name, price, SKU, stock,
 * description and weight, choose a category on three chained spinners, and activate shipping
 * providers fetched for that weight and level-3 category. Each category choice sends a CATEGORY
 * request whose reply fills the next spinner, and the CATEGORYAPICALL flag tells the shared
 * response handler which level a reply belongs to. Submitting validates the form, stores a
 * QuickAddProdRequest and uploads the image first; only when the upload reply yields a link does
 * addProduct send the product. Web replies are handled in onResponseReceived, which branches on
 * the service method, and a product id other than "0" closes the screen.
 */
package com.welnonex.yespls.dashboard.ui.product;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.CategoryAdapter;
import com.welnonex.yespls.adapters.ShippingProviderAdapter;
import com.welnonex.yespls.beans.QuickAddProdRequest;
import com.welnonex.yespls.beans.categoryData.CategoryDo;
import com.welnonex.yespls.beans.categoryData.SubCategory;
import com.welnonex.yespls.beans.productData.Data;
import com.welnonex.yespls.beans.productData.Shipping;
import com.welnonex.yespls.beans.shipping_providers.ShipingProviderDo;
import com.welnonex.yespls.interfaces.OnItemClickListener;
import com.welnonex.yespls.utils.ImageCompression;
import com.welnonex.yespls.utils.LaoCurrencyFormater;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.PreferenceUtils;
import com.welnonex.yespls.utils.StringToPrimitives;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.Message;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for ButterKnife-bound clicks, web-service replies, image compression
 * results and shipping-provider row clicks, so all of those land in the methods below.
 */
public class QuickAddProductActivity extends AppCompatActivity implements View.OnClickListener, ResponseListner, ImageCompression.GetResult, OnItemClickListener {
    @BindView(R.id.drawer_iv)
    ImageView drawer_iv;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.productImg)
    ImageView productImg;
    @BindView(R.id.shipping_rv)
    RecyclerView shipping_rv;
    @BindView(R.id.category_name_sp)
    Spinner category_name_sp;
    @BindView(R.id.sub_category_name_sp1)
    Spinner sub_category_name_sp1;
    @BindView(R.id.sub_category_name_sp2)
    Spinner sub_category_name_sp2;
    @BindView(R.id.productname_edt)
    EditText productname_edt;
    @BindView(R.id.price_edt)
    EditText price_edt;
    @BindView(R.id.main_sku_edt)
    EditText main_sku_edt;
    @BindView(R.id.main_sku_hint)
    TextView main_sku_hint;
    @BindView(R.id.stock_edt)
    EditText stock_edt;
    @BindView(R.id.total_weight_edt)
    EditText total_weight_edt;
    @BindView(R.id.product_desc_txt)
    EditText product_desc_txt;
    /**
     * Backs the shipping list; validateData reads the provider rows back from it, so its list is
     * where the active flags are taken from.
     */
    private ShippingProviderAdapter adapter;
    /**
     * The three category adapters back the level 1, 2 and 3 spinners; the level-2 and level-3 ones
     * are replaced with a new instance on every reload rather than refreshed.
     */
    private CategoryAdapter catAdapter;
    private CategoryAdapter catAdapter2;
    private CategoryAdapter catAdapter3;
    private NetworkRequests networkRequests;
    /**
     * Holds the level-1 list; until the first CATEGORY reply fills it, getData() may be null, and
     * validateData then returns without any message.
     */
    private CategoryDo categoryDo = new CategoryDo();
    private ArrayList<com.welnonex.yespls.beans.categoryData.Data> subcategoryDo1 = new ArrayList<>();
    private ArrayList<com.welnonex.yespls.beans.categoryData.Data> subcategoryDo2 = new ArrayList<>();
    private LoaderUtils loaderUtils;
    /**
     * Category ids sent with the product; levels 2 and 3 stay "0" when the chosen branch has no
     * sub-levels, because validateData only overwrites them from non-empty lists.
     */
    private String CategoryLevel1 = "0";
    private String CategoryLevel2 = "0";
    private String CategoryLevel3 = "0";
    private String productId = "0";
    /**
     * Names the category level of the pending CATEGORY request: "" for level 1, "2" for level 2,
     * "3" for level 3. It is set just before each request and never goes back to "", so every
     * reply is routed by the most recently sent request.
     */
    private String CATEGORYAPICALL = "";
    private Data productData;
    /**
     * Static so getmContext can return it; set in onCreate and used by Glide when loading the
     * preview.
     */
    private static Context mContext;
    private Shipping shipping = new Shipping();
    private Message message = new Message();
    /**
     * Shipping provider rows whose isactive flags are toggled by row clicks; replaced by each
     * provider reply and emptied whenever the weight text changes.
     */
    private ArrayList<com.welnonex.yespls.beans.shipping_providers.Data> dataArrayList = new ArrayList<>();

    /**
     * Request code matched in onActivityResult to recognise the ImagePicker result.
     */
    private static final int REQUEST_PICK_IMAGE = 1002;

    /**
     * Checked together before the image picker opens; the picker is only started from the granted
     * callback.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Local path of the picked image until the upload reply replaces it with the first returned
     * link, which addProduct then sends; an empty value means no image and blocks submit.
     */
    private String SELECTED_FILE_PATH = "";
    /**
     * Built by validateData and kept across the upload round trip so addProduct can complete it
     * when the upload reply arrives.
     */
    private QuickAddProdRequest quickAddProdRequest;


    public static Context getmContext() {
        return mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_add_product);
        // Views must be bound before the listener setup and initView below touch them.
        ButterKnife.bind(this);
        // Passing this twice makes this activity both the context and the receiver of replies in
        // onResponseReceived.
        networkRequests = new NetworkRequests(this, this);
        mContext = this;
        setOnClickListeners();
        // initView creates the shipping adapter, which the weight watcher below relies on, so it
        // must run first.
        initView();
        loaderUtils = LoaderUtils.getInstace(this);
        // The first category load; CATEGORYAPICALL is still "" here, so the reply fills the
        // level-1 spinner.
        getCategory("null");
        total_weight_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any weight edit discards the loaded providers, since they were fetched for the
                // old weight; the user must tap show price again, and until then submit stops with
                // the select-provider message.
                dataArrayList = new ArrayList<>();
                adapter.refreshList(dataArrayList);

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the chosen language each time the screen returns to the foreground.
        Utils.loadLanguage(QuickAddProductActivity.this);
    }

    /**
     * Leaves the view unchanged when value is null or empty.
     */
    public void setValue(View v, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (v instanceof TextView) {
                ((TextView) v).setText(value);
            } else if (v instanceof EditText) {
                ((TextView) v).setText(value);
            }
        }
    }

    /**
     * Runs only after validateData has built quickAddProdRequest and the upload reply has set
     * SELECTED_FILE_PATH to the uploaded link; it attaches that single link as the feature image
     * and posts the request under the key "productData".
     */
    private void addProduct() {
        List<String> featuredImage1 = new ArrayList<>();
        featuredImage1.add(SELECTED_FILE_PATH);
        quickAddProdRequest.setFeatureImage(featuredImage1);
        HashMap<String, Object> map = new HashMap<>();
        map.put("productData", quickAddProdRequest);
        networkRequests.callWebServices(ServiceMethods.QUICK_ADD_PRODUCT, map);

    }

    /**
     * Checks the fields in a fixed order and shows a toast for the first failure only: image,
     * name, SKU, price, stock, the three category ids, description, weight, then shipping
     * providers. Passing every check does not send the product; it starts the image upload, whose
     * reply continues in onResponseReceived.
     */
    private void validateData() {
        if (categoryDo.getData() == null) {
            return;
        }
        String p_name_str = productname_edt.getText().toString().trim();
        // Separators and dots are stripped before the value is parsed as an integer, so
        // "1,500,000" becomes "1500000" and "12.50" becomes "1250".
        String price_str = price_edt.getText().toString().trim().replace(",", "").replace(".", "");
        String sku_str = main_sku_edt.getText().toString().trim();
        String stock_str = stock_edt.getText().toString().trim();
        String p_desc_str = product_desc_txt.getText().toString().trim();
        String weight_str = total_weight_edt.getText().toString().trim();
        // The level-1 id is read from the spinner position on each submit, so it reflects the
        // current selection rather than the value set in the listener.
        CategoryLevel1 = String.valueOf(categoryDo.getData().get(category_name_sp.getSelectedItemPosition()).getCategoryId());
        // Levels 2 and 3 are only refreshed when their lists hold entries; otherwise they keep
        // their previous value, "0" on a fresh screen.
        if (subcategoryDo1.size() > 0) {
            CategoryLevel2 = String.valueOf(subcategoryDo1.get(sub_category_name_sp1.getSelectedItemPosition()).getCategoryId());
        }
        if (subcategoryDo2.size() > 0) {
            CategoryLevel3 = String.valueOf(subcategoryDo2.get(sub_category_name_sp2.getSelectedItemPosition()).getCategoryId());

        }

        if (SELECTED_FILE_PATH.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.InValidImg));
            return;
        }
        if (TextUtils.isEmpty(p_name_str)) {
            Utils.showToast(this, getResources().getString(R.string.InvalidProductNameQuick));
            return;
        }
        if (sku_str.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.InvalidSKU));
            return;
        }
        if (price_str.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.InvalidPrice));
            return;
        }
        if (stock_str.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.InvalidStock));

            return;
        }

        if (CategoryLevel1.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.select_cat));

            return;
        }
        if (CategoryLevel2.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.select_sub_category));
            return;
        }
        if (CategoryLevel3.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.select_sub_category));
            return;
        }
        if (p_desc_str.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.product_desc_hint));

            return;
        }
        if (weight_str.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.InvalidWeight));

            return;
        }
        // Reads the rows back from the adapter, picking up the active flags set through
        // onItemClickListener.
        dataArrayList = adapter.getListdata();
        String shipIds = "";
        // Only active providers are joined into the id list. An active provider with id 2 that is
        // not checked aborts the whole submit.
        for (int i = 0; i < dataArrayList.size(); i++) {
            if (dataArrayList.get(i).isIsactive()) {
                shipIds = shipIds + dataArrayList.get(i).getProviderId() + ",";
            }
            if (dataArrayList.get(i).getProviderId() == 2 && dataArrayList.get(i).isIsactive()) {
                if (!dataArrayList.get(i).isChecked()) {
                    Utils.showToast(this, getResources().getString(R.string.chk_per));
                    return;
                } else {
                    dataArrayList.get(i).getShippingFee();
                }
            }
        }
        if (shipIds.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.select_provider));

            return;
        }
        // Drops the trailing comma: active providers 1 and 3 give "1,3," and then "1,3". The empty
        // case returned above, so the string has at least two characters here.
        shipIds = shipIds.substring(0, shipIds.length() - 1);

        // A fresh request per submit; it stays in the field because addProduct only uses it once
        // the upload reply arrives.
        quickAddProdRequest = new QuickAddProdRequest();
        quickAddProdRequest.setProductName(p_name_str);
        quickAddProdRequest.setBasePrice(StringToPrimitives.getInt(price_str));
        quickAddProdRequest.setProductDescription(p_desc_str);
        quickAddProdRequest.setCategoryLevel1(StringToPrimitives.getInt(CategoryLevel1));
        quickAddProdRequest.setCategoryLevel2(StringToPrimitives.getInt(CategoryLevel2));
        quickAddProdRequest.setCategoryLevel3(StringToPrimitives.getInt(CategoryLevel3));
        quickAddProdRequest.setSku(sku_str);
        quickAddProdRequest.setStock(StringToPrimitives.getInt(stock_str));
        quickAddProdRequest.setWeight(weight_str);
        quickAddProdRequest.setShippingProvider(shipIds);
        // The image goes up first; the product itself is posted from the upload reply.
        getUploadDoc(SELECTED_FILE_PATH);
    }

    /**
     * Sends the seller type stored in preferences (0 if none) with the parent id; the reply is
     * routed by CATEGORYAPICALL, so callers set that flag before calling.
     */
    private void getCategory(String categoryId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", new PreferenceUtils(this).getIntFromPreference(PreferenceUtils.SELLERTYPE_ID, 0));
        map.put("categoryId", categoryId);
        networkRequests.callWebServices(ServiceMethods.CATEGORY, map);
    }

    /**
     * Sends the local image path as the attachment; a successful reply carries the link that
     * addProduct uses.
     */
    private void getUploadDoc(String path) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("attachment", path);
        map.put("productId", 1);
        networkRequests.callWebServices(ServiceMethods.UPLOADPRODIMAGE, map);
    }

    /**
     * Fetches the providers for a weight and the chosen level-3 category; the reply replaces the
     * shipping list in onResponseReceived.
     */
    private void getShippingProviders(String weight) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("weight", StringToPrimitives.getDouble(weight));
        // The category id comes from the level-3 adapter at the current spinner position. Without
        // a level-3 selection, such as a level 2 that has no children, the user is asked for a
        // sub-category instead.
        if (sub_category_name_sp2.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
            Utils.showToast(this, getResources().getString(R.string.select_sub_category));
            return;
        }
        map.put("categoryId", catAdapter3.getListdata().get(sub_category_name_sp2.getSelectedItemPosition()).getCategoryId());

        networkRequests.callWebServices(ServiceMethods.SHIPPING_PROVIDING_QUICK, map);
    }


    /**
     * Asks for the self-shipping terms through its own NetworkRequests instance; the reply opens
     * the first returned entry as a URI in an external viewer when it is not empty.
     */
    public void getTermsCondition() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "selfshipping");
        NetworkRequests networkRequests = new NetworkRequests(this, this);
        networkRequests.callWebServices(ServiceMethods.GETCHAT_TERMS, map);
    }

    private void initView() {
        catAdapter = new CategoryAdapter(new ArrayList<>());
        category_name_sp.setAdapter(catAdapter);
        category_name_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                CategoryLevel1 = String.valueOf(categoryDo.getData().get(i).getCategoryId());
                // The flag must be set before the request so the reply is routed to the level-2
                // spinner, and the empty adapter hides the previous sub-categories while the new
                // ones load.
                CATEGORYAPICALL = "2";
                catAdapter2 = new CategoryAdapter(new ArrayList<>());
                sub_category_name_sp1.setAdapter(catAdapter2);
                getCategory(CategoryLevel1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sub_category_name_sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Indexes subcategoryDo1, the list behind the level-2 adapter, so the position
                // maps to the same entry; the flag "3" routes the reply to the level-3 spinner.
                CategoryLevel2 = String.valueOf(subcategoryDo1.get(i).getCategoryId());
                CATEGORYAPICALL = "3";
                catAdapter3 = new CategoryAdapter(new ArrayList<>());
                sub_category_name_sp2.setAdapter(catAdapter3);
                getCategory(CategoryLevel2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        title_txt.setText(getString(R.string.add_product));
        drawer_iv.setImageResource(R.drawable.ic_arrow_back);
        // dataArrayList is still empty here; rows appear only after a provider reply.
        adapter = new ShippingProviderAdapter(this, dataArrayList, this);
        shipping_rv.setHasFixedSize(true);
        shipping_rv.setLayoutManager(new LinearLayoutManager(this));
        shipping_rv.setAdapter(adapter);
    }


    private void setOnClickListeners() {
        // Formats the price as the user types; validateData strips the separators again before
        // parsing.
        price_edt.addTextChangedListener(new LaoCurrencyFormater(price_edt));
    }

    /**
     * Opens ImagePicker with camera and gallery, forced cropping, compression and a 1080 by 1080
     * size cap; the outcome returns to onActivityResult under REQUEST_PICK_IMAGE.
     */
    private void selectFile() {
        ImagePicker.with(this)

                .provider(ImageProvider.BOTH)
                .crop()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .start(REQUEST_PICK_IMAGE);
    }

    @OnClick({R.id.main_sku_hint, R.id.price_hint, R.id.drawer_iv, R.id.cat_hint1, R.id.cat_hint2, R.id.cat_hint3, R.id.countinue_txt, R.id.show_price_txt, R.id.iv_camera})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_price_txt:
                // Providers are only requested for a non-empty weight; otherwise the list is
                // emptied so no rows from an older weight remain.
                if (!total_weight_edt.getText().toString().trim().equalsIgnoreCase("")) {
                    getShippingProviders(total_weight_edt.getText().toString().trim());
                } else {
                    adapter.refreshList(new ArrayList<>());
                    Utils.showToast(QuickAddProductActivity.this, getResources().getString(R.string.InvalidWeight));
                }
                break;
            case R.id.countinue_txt:
                validateData();
                break;
            case R.id.iv_camera:
                // selectFile only runs from onGranted; a denial just shows a toast and the picker
                // stays closed.
                Permissions.check(this/*context*/, permissions, null/*rationale*/, null/*options*/, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        selectFile();
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        super.onDenied(context, deniedPermissions);
                        Toast.makeText(QuickAddProductActivity.this, "Permissions not granted.", Toast.LENGTH_SHORT).show();

                    }
                });
                break;
            // initView sets this icon to a back arrow, and tapping it closes the screen.
            case R.id.drawer_iv:
                finish();
                break;
            case R.id.cat_hint1:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.cat_hint1));
                break;
            case R.id.cat_hint2:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.cat_hint2));
                break;
            case R.id.cat_hint3:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.cat_hint3));
                break;
            case R.id.main_sku_hint:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.sku_hint));
                break;
            case R.id.price_hint:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.price_hint));
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Builds level 2 locally from the nested sub-categories of the level-1 entry at position,
     * keeping each entry's own children for level 3. With productData set it selects the entry
     * whose id matches the product's level 2 and keeps the default selection if none matches;
     * otherwise it selects the first entry or, when there are none, empties level 3 so no older
     * level-3 ids remain.
     */
    private void setSubcat1Data(int position) {
        subcategoryDo1 = new ArrayList<>();
        for (int i = 0; i < categoryDo.getData().get(position).getSubCategory().size(); i++) {
            com.welnonex.yespls.beans.categoryData.Data data = new com.welnonex.yespls.beans.categoryData.Data();
            data.setCategoryName(categoryDo.getData().get(position).getSubCategory().get(i).getSubCategoryName());
            data.setCategoryId(categoryDo.getData().get(position).getSubCategory().get(i).getSubCategoryId());
            data.setSubCategory(categoryDo.getData().get(position).getSubCategory().get(i).getSubCategory());
            subcategoryDo1.add(data);
        }
        catAdapter2 = new CategoryAdapter(subcategoryDo1);
        sub_category_name_sp1.setAdapter(catAdapter2);
        if (productData != null) {
            for (int i = 0; i < subcategoryDo1.size(); i++) {
                if (subcategoryDo1.get(i).getCategoryId() == productData.getCategoryLevel2()) {
                    sub_category_name_sp1.setSelection(i);
                    break;
                }
            }
        } else {
            if (subcategoryDo1.size() > 0) {
                sub_category_name_sp1.setSelection(0);
            } else {
                subcategoryDo2 = new ArrayList<>();
                catAdapter3 = new CategoryAdapter(subcategoryDo2);
                sub_category_name_sp2.setAdapter(catAdapter3);
            }
        }
    }

    /**
     * Builds level 3 from the children of the level-2 entry at position; null children give an
     * empty list and an empty spinner. Selection follows the same rule as setSubcat1Data, matched
     * against the product's level-3 id.
     */
    private void setSubcat2Data(int position) {
        subcategoryDo2 = new ArrayList<>();
        List<SubCategory> subCategory = subcategoryDo1.get(position).getSubCategory();
        if (subCategory != null) {
            for (int i = 0; i < subcategoryDo1.get(position).getSubCategory().size(); i++) {
                com.welnonex.yespls.beans.categoryData.Data data = new com.welnonex.yespls.beans.categoryData.Data();
                data.setCategoryName(subcategoryDo1.get(position).getSubCategory().get(i).getSubCategoryName());
                data.setCategoryId(subcategoryDo1.get(position).getSubCategory().get(i).getSubCategoryId());
                subcategoryDo2.add(data);
            }
        }
        catAdapter3 = new CategoryAdapter(subcategoryDo2);
        sub_category_name_sp2.setAdapter(catAdapter3);
        if (productData != null) {
            for (int i = 0; i < subcategoryDo2.size(); i++) {
                if (subcategoryDo2.get(i).getCategoryId() == productData.getCategoryLevel3()) {
                    sub_category_name_sp2.setSelection(i);
                    break;
                }
            }
        } else {
            if (subcategoryDo2.size() > 0) {
                sub_category_name_sp2.setSelection(0);
            }
        }
    }


    @Override
    public void onResponseReceived(ResponseDO response) {
        // The loader is hidden before the null check, so it is dismissed for every reply, a null
        // one included.
        Utils.log("RESPO==" + (response == null ? null : response.getResponse()));
        loaderUtils.hideLoader();
        if (response == null) {
            return;
        }
        Utils.log(response.getResponse());
        // Error replies match no branch below and show nothing to the user.
        if (!response.isError()) {
            if (response.getServiceMethods() == ServiceMethods.UPLOADPRODIMAGE) {
                try {
                    JSONObject object = new JSONObject(response.getResponse());
                    // Without a data object the product is not sent and no message appears; a
                    // missing link array throws and is only logged.
                    if (object.optJSONObject("data") != null) {
                        // The uploaded link replaces the local path, so the product request
                        // carries the server copy rather than the device path.
                        SELECTED_FILE_PATH = object.optJSONObject("data").getJSONArray("link").getString(0);
                        addProduct();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (response.getServiceMethods() == ServiceMethods.GETCHAT_TERMS) {
                try {
                    JSONObject json = new JSONObject(response.getResponse());
                    JSONArray dataArray = json.optJSONArray("data");
                    String terms = dataArray.getString(0);
                    if (!terms.equalsIgnoreCase("")) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(terms));
                        startActivity(browserIntent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (response.getServiceMethods() == ServiceMethods.SHIPPING_PROVIDING_QUICK) {
                ResponseHandler responseHandler = new ResponseHandler();
                Object object = responseHandler.parseData(response.getServiceMethods(), response.getResponse());
                if (object != null) {
                    ShipingProviderDo providerDo = (ShipingProviderDo) object;
                    // The new list replaces the one that row clicks toggle, so active flags set on
                    // earlier rows are lost.
                    dataArrayList = (ArrayList<com.welnonex.yespls.beans.shipping_providers.Data>) providerDo.getData();
                    adapter.refreshList(dataArrayList);
                }
            } else if (response.getServiceMethods() == ServiceMethods.CATEGORY) {
                // "" routes to level 1, "2" to level 2, "3" to level 3. Each list is kept in the
                // field the listeners and validateData index by spinner position. A spinner that
                // gains items normally selects position 0 and fires its listener, which is how one
                // level loads the next.
                if (CATEGORYAPICALL.equalsIgnoreCase("")) {
                    ResponseHandler responseHandler = new ResponseHandler();
                    Object object = responseHandler.parseData(response.getServiceMethods(), response.getResponse());
                    categoryDo = (CategoryDo) object;
                    ArrayList<com.welnonex.yespls.beans.categoryData.Data> data = (ArrayList<com.welnonex.yespls.beans.categoryData.Data>) categoryDo.getData();
                    catAdapter.refreshList(data);
                } else if (CATEGORYAPICALL.equalsIgnoreCase("2")) {
                    ResponseHandler responseHandler = new ResponseHandler();
                    Object object = responseHandler.parseData(response.getServiceMethods(), response.getResponse());
                    CategoryDo cd = (CategoryDo) object;
                    subcategoryDo1 = (ArrayList<com.welnonex.yespls.beans.categoryData.Data>) cd.getData();
                    catAdapter2 = new CategoryAdapter(subcategoryDo1);
                    sub_category_name_sp1.setAdapter(catAdapter2);
                } else if (CATEGORYAPICALL.equalsIgnoreCase("3")) {
                    ResponseHandler responseHandler = new ResponseHandler();
                    Object object = responseHandler.parseData(response.getServiceMethods(), response.getResponse());
                    CategoryDo cd = (CategoryDo) object;
                    subcategoryDo2 = (ArrayList<com.welnonex.yespls.beans.categoryData.Data>) cd.getData();
                    catAdapter3 = new CategoryAdapter(subcategoryDo2);
                    sub_category_name_sp2.setAdapter(catAdapter3);
                }
            } else if (response.getServiceMethods() == ServiceMethods.QUICK_ADD_PRODUCT) {
                if (!response.isError()) {
                    try {
                        JSONObject object = new JSONObject(response.getResponse());
                        // A productId of "0" keeps the screen open so the user can try again; any
                        // other id closes it. The toast below shows the reply's message either
                        // way, also when the JSON cannot be read.
                        productId = object.getJSONObject("data").getString("productId");
                        message.setEn(object.getJSONObject("message").getString("en"));
                        message.setLao(object.getJSONObject("message").getString("lao"));
                        if (!productId.equalsIgnoreCase("0")) {
                            finish();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                Utils.showToast(QuickAddProductActivity.this, response.getMessage());

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under request code 100 carry category ids as strings in the "cat" and "subcat"
        // extras and overwrite levels 2 and 3.
        if (requestCode == 100 && data != null) {
            CategoryLevel2 = data.getStringExtra("cat");
            CategoryLevel3 = data.getStringExtra("subcat");
        }

        if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker result is opened as a plain file from the URI's path; if that fails,
                // the user sees "Try again." and the previous image stays selected.
                Uri fileUri = data.getData();
                File file = new File(fileUri.getPath());
                FileInputStream fInput = null;
                try {
                    fInput = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (fInput != null) {
                    Bitmap bmp = BitmapFactory.decodeStream(fInput);
                    try {
                        fInput.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ByteArrayOutputStream outStr = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStr);
                    outStr.toByteArray();
                    // Disk and memory caching are turned off so a new pick is shown even when it
                    // reuses an earlier path.
                    Glide.with(mContext).load(fileUri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.ic_upload_logo).into(productImg);
                    SELECTED_FILE_PATH = file.getPath();
                } else {
                    Toast.makeText(this, "Try again.", Toast.LENGTH_SHORT).show();
                }

            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show();
            }
        }

    }


    @Override
    public void getResult(String path) {
        File file = new File(path);
        // size in whole megabytes
        float file_size = file.length() / (1024 * 1024);
        // The integer division truncates before the float conversion, so a 5.9 MB file counts as 5
        // and passes while a 6 MB file counts as 6 and is rejected.
        if (file_size > 5) {
            Utils.showToast(QuickAddProductActivity.this, getString(R.string.Invalid_Image_Size));
            return;
        }
        Glide.with(mContext).load(path).placeholder(R.drawable.ic_upload_logo).into(productImg);
        SELECTED_FILE_PATH = path;
    }

    @Override
    public void onItemClickListener(int position) {
        // Flips the active flag of the tapped row in dataArrayList, the list set by the last
        // provider reply, and redraws the list; active rows are the ones validateData joins into
        // the shipping ids.
        if (!dataArrayList.get(position).isIsactive()) {
            dataArrayList.get(position).setIsactive(true);
        } else {
            dataArrayList.get(position).setIsactive(false);

        }
        adapter.refreshList(dataArrayList);
    }

}
