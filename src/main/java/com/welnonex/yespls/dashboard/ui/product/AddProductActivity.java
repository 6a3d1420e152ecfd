/*
 * Runs the first step of a seller's product form, either for a new product or, when the launching
 * intent carries a non-empty productId, for an existing product loaded from the server. Data loads
 * in a fixed chain through onResponseReceived: product details (edit mode only), then brands, then
 * warranty options, then top-level categories. Selecting a top-level category loads level 2, and
 * selecting level 2 loads level 3. The shared fields productData, the CategoryLevel strings and
 * CATEGORYAPICALL tell each response handler which mode it is in and which level it is filling.
 * addProduct validates the form and sends a create or update request, and a successful reply hands
 * the product id, variations, wholesale rows, images and shipping to AddProductDetailsActivity.
 */
package com.welnonex.yespls.dashboard.ui.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.AutoCompleteAdapter;
import com.welnonex.yespls.adapters.BrandAutoCompleteAdapter;
import com.welnonex.yespls.adapters.CategoryAdapter;
import com.welnonex.yespls.adapters.CustomSpinnerAdapter;
import com.welnonex.yespls.adapters.ProductImageAdapter;
import com.welnonex.yespls.beans.brandData.BrandDo;
import com.welnonex.yespls.beans.categoryData.CategoryDo;
import com.welnonex.yespls.beans.productData.Data;
import com.welnonex.yespls.beans.productData.ProductDo;
import com.welnonex.yespls.beans.productData.ProductImageData;
import com.welnonex.yespls.beans.productData.ProductVariations;
import com.welnonex.yespls.beans.productData.Shipping;
import com.welnonex.yespls.beans.productData.WholeSaleData;
import com.welnonex.yespls.beans.veriationData.FinalVariations;
import com.welnonex.yespls.beans.veriationData.VeriationRecord;
import com.welnonex.yespls.beans.veriationData.VeriationRecordData;
import com.welnonex.yespls.beans.warrantyData.HazardousGoods;
import com.welnonex.yespls.beans.warrantyData.WarrantyData;
import com.welnonex.yespls.beans.warrantyData.WarrantyDo;
import com.welnonex.yespls.beans.warrantyData.WarrantyDuration;
import com.welnonex.yespls.beans.warrantyData.WarrantyRequirements;
import com.welnonex.yespls.beans.warrantyData.WarrantyType;
import com.welnonex.yespls.interfaces.ProductImageClickListener;
import com.welnonex.yespls.interfaces.TakeInputListener;
import com.welnonex.yespls.utils.LaoCurrencyFormater;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.NetworkUtils;
import com.welnonex.yespls.utils.PreferenceUtils;
import com.welnonex.yespls.utils.StringToPrimitives;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.Message;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for clicks, network replies, the add-brand input dialog and image-tile
 * clicks. Every request it sends through a NetworkRequests built with this as listener reports
 * back to onResponseReceived.
 */
public class AddProductActivity extends AppCompatActivity implements View.OnClickListener, ResponseListner, TakeInputListener, ProductImageClickListener {
    @BindView(R.id.add_brand_iv)
    ImageView add_brand_iv;
    @BindView(R.id.base_info_chk)
    CheckBox base_info_chk;
    @BindView(R.id.base_info_ll)
    LinearLayout base_info_ll;
    @BindView(R.id.base_info_txt)
    TextView base_info_txt;
    /**
     * Backs behavior. The cancel button and onBackPressed collapse it.
     */
    @BindView(R.id.bottom_sheet)
    LinearLayout bottom_sheet;
    /**
     * Its typed text is never read on save. Only brandID goes to the server, and brandID is set by
     * picking a suggestion, by the brand reply or by the add-brand reply.
     */
    @BindView(R.id.brand_atxt)
    AutoCompleteTextView brand_atxt;
    @BindView(R.id.cancel_txt)
    TextView cancel_txt;
    @BindView(R.id.category_name_sp)
    Spinner category_name_sp;
    @BindView(R.id.countinue_txt)
    TextView countinue_txt;
    @BindView(R.id.discount_edt)
    EditText discount_edt;
    @BindView(R.id.drawer_iv)
    ImageView drawer_iv;
    @BindView(R.id.hazardous_goods_sp)
    Spinner hazardous_goods_sp;
    @BindView(R.id.main_sku_edt)
    EditText main_sku_edt;
    @BindView(R.id.main_sku_hint)
    TextView main_sku_hint;
    @BindView(R.id.min_stock_alert_edt)
    EditText min_stock_alert_edt;
    @BindView(R.id.model_no_edt)
    EditText model_no_edt;
    @BindView(R.id.model_no_hint)
    TextView model_no_hint;
    @BindView(R.id.over_stock_tv)
    TextView over_stock_tv;
    @BindView(R.id.price_edt)
    EditText price_edt;
    @BindView(R.id.product_desc_lo_txt)
    EditText product_desc_lo_txt;
    @BindView(R.id.product_desc_txt)
    EditText product_desc_txt;
    @BindView(R.id.product_img_rv)
    RecyclerView product_img_rv;
    @BindView(R.id.productname_edt)
    EditText productname_edt;
    @BindView(R.id.productname_lo_edt)
    EditText productname_lo_edt;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Its text is sent on save exactly as shown, as the warranty requirement, whether picked from
     * the suggestions or typed freely.
     */
    @BindView(R.id.requirement_atxt)
    AutoCompleteTextView requirement_atxt;
    @BindView(R.id.search_edt)
    EditText search_edt;
    @BindView(R.id.select_title_txt)
    TextView select_title_txt;
    @BindView(R.id.stock_edt)
    EditText stock_edt;
    /**
     * Level-2 categories. Its selection listener stores CategoryLevel2 and requests level 3.
     */
    @BindView(R.id.sub_category_name_sp1)
    Spinner sub_category_name_sp1;
    /**
     * Level-3 categories. It has no selection listener, so addProduct reads its current position
     * directly.
     */
    @BindView(R.id.sub_category_name_sp2)
    Spinner sub_category_name_sp2;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.warranty_chk)
    CheckBox warranty_chk;
    @BindView(R.id.warranty_duration_sp)
    Spinner warranty_duration_sp;
    @BindView(R.id.warranty_ll)
    LinearLayout warranty_ll;
    @BindView(R.id.warranty_txt)
    TextView warranty_txt;
    @BindView(R.id.warranty_type_sp)
    Spinner warranty_type_sp;
    @BindView(R.id.fda_cb)
    CheckBox fda_cb;
    /**
     * Shown only while the chosen top-level category id is 5 or 20. fda_cb is sent as isFda
     * whether or not the row is visible.
     */
    @BindView(R.id.fda_ll)
    LinearLayout fda_ll;
    private AutoCompleteAdapter autoCompleteAdapter;
    private BrandAutoCompleteAdapter brandAutoCompleteAdapter;
    /**
     * catAdapter lives for the whole activity and is refreshed in place. catAdapter2 and
     * catAdapter3 are rebuilt each time the level above them changes.
     */
    private CategoryAdapter catAdapter, catAdapter2, catAdapter3;
    /**
     * Start empty in initView and are filled by refreshList when the warranty reply arrives.
     */
    private CustomSpinnerAdapter hazordousAdapter, warranty_duAdapter, warranty_tyAdapter;
    private LoaderUtils loaderUtils;
    private NetworkRequests networkRequests;
    BottomSheetBehavior behavior;
    /**
     * Null in add mode. In edit mode it is the product from the details reply, and most handlers
     * branch on whether it is set.
     */
    private Data productData;
    private ProductImageAdapter productImageAdapter;

    private String SelectedType = "";
    private CategoryDo categoryDo = new CategoryDo();
    /**
     * Kept index-aligned with the two sub-category spinners, so a spinner position maps straight
     * to a category id.
     */
    private ArrayList<com.welnonex.yespls.beans.categoryData.Data> subcategoryDo1 = new ArrayList<>(), subcategoryDo2 = new ArrayList<>();
    private BrandDo brandDo = new BrandDo();
    private WarrantyDo warrantyDo = new WarrantyDo();
    /**
     * Ids are kept as strings. The category levels start at "0", the value sent when a level has
     * no entries. The other ids start empty, which addProduct's checks reject with a toast.
     */
    private String CategoryLevel1 = "0", CategoryLevel2 = "0", CategoryLevel3 = "0", brandID = "", warrantyTypeID = "", warrantyDurationID = "", hazardousID = "", productId = "0";
    /**
     * Tiles backing productImageAdapter. An entry with an empty URL is a blank slot.
     */
    private ArrayList<ProductImageData> listdata = new ArrayList<>();
    /**
     * Says which level the next CATEGORY reply fills: "" for the top level, "2" and "3" for the
     * sub-levels. All three requests use the same service method, so it must be set before each
     * request is sent.
     */
    private String CATEGORYAPICALL = "";
    /**
     * These four values are filled in edit mode by setValue and forwarded unchanged to
     * AddProductDetailsActivity after a successful save.
     */
    private VeriationRecordData veriationRecordData = new VeriationRecordData();
    private WholeSaleData wholeSaleData = new WholeSaleData();
    private ArrayList<String> product_imgList = new ArrayList<>();
    private Shipping shipping = new Shipping();
    /**
     * Filled from the save reply's message object.
     */
    private Message message = new Message();
    /**
     * Holds the most recently created instance. It is set in onCreate and read through
     * getmContext.
     */
    private static Context mContext;

    public static Context getmContext() {
        return mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        // Binding must come before any view field is used, including the formatters attached in
        // setOnClickListeners and the sheet behavior on the next lines.
        ButterKnife.bind(this);
        networkRequests = new NetworkRequests(this, this);
        mContext = this;
        setOnClickListeners();
        behavior = BottomSheetBehavior.from(bottom_sheet);
        // The empty spinner adapters are created here, before any request is sent, because the
        // reply handlers refresh those adapters and never create them.
        initView();

        // Assigned before either load starts, since every reply begins by hiding the loader.
        loaderUtils = LoaderUtils.getInstace(this);
        // A non-empty productId extra means edit mode: the product is fetched first, and its reply
        // continues the chain with getBrands. An empty extra goes straight to brands.
        if (!getIntent().getStringExtra("productId").equalsIgnoreCase("")) {
            getProductDetails(getIntent().getStringExtra("productId"));
        } else {
            getBrands();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the chosen language each time the screen returns to the foreground.
        Utils.loadLanguage(this);
    }

    /**
     * Uses a separate NetworkRequests built with the same arguments, so the reply still arrives in
     * onResponseReceived.
     */
    private void getProductDetails(String productId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        NetworkRequests networkRequests = new NetworkRequests(this, this);
        networkRequests.callWebServices(ServiceMethods.PRODUCT_DETAILS, params);
    }

    /**
     * Copies productData into the form and into the fields later passed to the details screen. The
     * Lao name check doubles as the test that a real product arrived.
     */
    private void setValue() {
        if (productData != null && productData.getProductNameLao() != null) {
            // Replaces the "0" default, though a successful save later overwrites productId with
            // the id from the reply.
            productId = String.valueOf(productData.getProductId());
            title_txt.setText(getString(R.string.viewprod));
            setValue(productname_edt, productData.getProductNameEn());
            setValue(productname_lo_edt, productData.getProductNameLao());
            setValue(main_sku_edt, productData.getSku());
            setValue(model_no_edt, productData.getModelNumber());
            setValue(product_desc_txt, productData.getProductDescriptionEn());
            setValue(product_desc_lo_txt, productData.getProductDescriptionLao());
            // Numbers always produce non-empty text, so these three fields are always filled, for
            // example a stock of 0 shows as "0".
            setValue(stock_edt, String.valueOf(productData.getStock()));
            setValue(discount_edt, String.valueOf(productData.getDiscountAmount()));
            setValue(min_stock_alert_edt, String.valueOf(productData.getLowStockAlert()));
            // Written out in full, so ten million is "10000000" and not "1.0E7". Keeps only the
            // part before the first dot, so "15000.0" shows as "15000". The currency formatter on
            // this field then regroups it.
            String price = java.math.BigDecimal.valueOf(productData.getBasePrice()).toPlainString();
            price_edt.setText(price.split("\\.")[0]);
            // When variations exist, stock is not edited here. addProduct still checks it against
            // the summed variation stock.
            if (productData.getProductVariations() != null && productData.getProductVariations().size() > 0) {
                stock_edt.setEnabled(false);
            }
            if (productData.getProductImages() != null) {
                // Saved images become tiles with this activity as the click listener, so tapping a
                // tile reaches onProductImageClickListener.
                if (productData.getProductImages().size() != 0) {
                    product_img_rv.setVisibility(View.VISIBLE);
                    for (int i = 0; i < productData.getProductImages().size(); i++) {
                        ProductImageData data = new ProductImageData();
                        data.setImageUrl(productData.getProductImages().get(i));
                        listdata.add(data);
                    }
                    productImageAdapter = new ProductImageAdapter(this, listdata, this);
                    productImageAdapter.setOnAddProduct(true);
                    product_img_rv.setHasFixedSize(true);
                    product_img_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    product_img_rv.setAdapter(productImageAdapter);
                } else {
                    product_img_rv.setVisibility(View.VISIBLE);
                    // With no saved images, eight blank slots are shown and the adapter gets no
                    // click listener. A null image list leaves the recycler untouched.
                    for (int i = 0; i < 8; i++) {
                        ProductImageData data = new ProductImageData();
                        data.setImageUrl("");
                        listdata.add(data);
                    }
                    productImageAdapter = new ProductImageAdapter(this, listdata, null);
                    productImageAdapter.setOnAddProduct(true);
                    product_img_rv.setHasFixedSize(true);
                    product_img_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    product_img_rv.setAdapter(productImageAdapter);
                }
            }

            if (productData != null) {
                fda_cb.setChecked(productData.getFda());
            }
            // Converts each saved variation group into the VeriationRecord form that the details
            // screen receives inside veriationRecordData.
            ArrayList<VeriationRecord> record = new ArrayList<>();
            for (int i = 0; productData.getProductVariations() != null && i < productData.getProductVariations().size(); i++) {
                VeriationRecord veriationRecord = new VeriationRecord();
                veriationRecord.setVariationTypeName(productData.getProductVariations().get(i).getVariationTypeName());
                veriationRecord.setVariationTypeId(productData.getProductVariations().get(i).getVariationTypeId());
                veriationRecord.setVariations(productData.getProductVariations().get(i).getVariations());
                record.add(veriationRecord);
            }

            veriationRecordData.setVariations(record);
            wholeSaleData.setWholesaleRecords((ArrayList) productData.getWholesale());
            // These references are what the save reply forwards as Prod_Img and shipping.
            this.product_imgList = (ArrayList<String>) productData.getProductImages();
            this.shipping = productData.getShipping();
        }
    }

    /**
     * Null or empty values are skipped, because TextUtils.isEmpty is true for both, so the field
     * keeps whatever text it already had.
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
     * Collects the form, resolves spinner positions to ids, checks the fields in a fixed order and
     * sends either a create or an update. Any failed check shows one toast and returns without
     * sending.
     */
    private void addProduct() {
        // Returns silently until the top-level category reply has set categoryDo's data, so
        // pressing continue during loading does nothing.
        if (categoryDo.getData() == null) {
            return;
        }
        // Thousands separators are stripped from both amounts before parsing, for example "15,000"
        // becomes "15000". Dots are removed the same way, so "15.000" also becomes "15000".
        String productNameEn = productname_edt.getText().toString().trim(),
                productNameLo = productname_lo_edt.getText().toString().trim(),
                sku = main_sku_edt.getText().toString().trim(),
                modelNo = model_no_edt.getText().toString().trim(),
                bPrice = price_edt.getText().toString().trim().replace(",", "").replace(".", ""),
                stock = stock_edt.getText().toString().trim(),
                discountPrice = discount_edt.getText().toString().trim().replace(",", "").replace(".", ""),
                enDesc = product_desc_txt.getText().toString().trim(),
                loDesc = product_desc_lo_txt.getText().toString().trim(),
                warrantyEDT = requirement_atxt.getText().toString().trim(),
                minstock = min_stock_alert_edt.getText().toString().trim();

        // The ids are read from the current spinner positions, which overrides whatever the
        // selection listeners stored.
        CategoryLevel1 = String.valueOf(categoryDo.getData().get(category_name_sp.getSelectedItemPosition()).getCategoryId());
        // An empty sub-level list leaves the stored value as it is, which is "0" after
        // setSubcat1Data or setSubcat2Data has cleared it.
        if (subcategoryDo1.size() > 0) {
            CategoryLevel2 = String.valueOf(subcategoryDo1.get(sub_category_name_sp1.getSelectedItemPosition()).getCategoryId());
        }
        if (subcategoryDo2.size() > 0) {
            CategoryLevel3 = String.valueOf(subcategoryDo2.get(sub_category_name_sp2.getSelectedItemPosition()).getCategoryId());
        }
        if (warrantyDo.getData() != null && warrantyDo.getData().getWarrantyType() != null) {
            warrantyTypeID = warrantyDo.getData().getWarrantyType().get(warranty_type_sp.getSelectedItemPosition()).getId();
        }

        // Duration and hazardous ids are read without the null check used for the type.
        warrantyDurationID = warrantyDo.getData().getWarrantyDuration().get(warranty_duration_sp.getSelectedItemPosition()).getId();
        hazardousID = warrantyDo.getData().getHazardousGoods().get(hazardous_goods_sp.getSelectedItemPosition()).getId();
        // An empty low-stock alert is sent as "0".
        if (minstock.equalsIgnoreCase("")) {
            minstock = "0";
        }

        // Total stock across all variations; the product stock may not be lower
        int stocks = 0;
        // The sum uses the variations saved on the server, so it stays 0 in add mode and the stock
        // check can then only fail on a negative entry.
        if (productData != null && productData.getProductVariations() != null) {
            for (int i = 0; i < productData.getProductVariations().size(); i++) {
                for (int j = 0; j < productData.getProductVariations().get(i).getVariations().size(); j++) {
                    stocks += productData.getProductVariations().get(i).getVariations().get(j).getStock();
                }
            }
        }

        // Checks run in this order and only the first failure is reported.
        if (TextUtils.isEmpty(productNameLo)) {
            Utils.showToast(this, getResources().getString(R.string.InvalidProductNameLao));
            return;
        } else if (sku.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.InvalidSKU));
            return;
        } else if (bPrice.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.InvalidPrice));
            return;
        } else if (stock.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.InvalidStock));
            return;
        } else if (StringToPrimitives.getInt(stock) < stocks) {
            Utils.showToast(this, getResources().getString(R.string.Stock_Error));
            return;
        } else if (!productNameLo.equalsIgnoreCase("") && loDesc.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.InvalidProd_Desc_Lao));
            return;
        } else if (CategoryLevel1.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.select_cat));
            return;
        } else if (CategoryLevel2.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.select_sub_category));
            return;
        } else if (CategoryLevel3.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.select_sub_category));
            return;
        } else if (brandID.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.select_brand));
            return;
        } else if (warrantyTypeID.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.select_warranty_type));
            return;
        } else if (warrantyDurationID.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.select_warranty_duration));
            return;
        } else if (hazardousID.equalsIgnoreCase("")) {
            Utils.showToast(this, getResources().getString(R.string.select_hazardous_goods));
            return;
        }
        // An empty discount is sent as 0.
        discountPrice = TextUtils.isEmpty(discountPrice) ? "0" : discountPrice;
        HashMap<String, Object> params = new HashMap<>();
        params.put("productNameEn", productNameEn);
        params.put("productNameLao", productNameLo);
        params.put("categoryLevel1", StringToPrimitives.getInt(CategoryLevel1));
        params.put("categoryLevel2", StringToPrimitives.getInt(CategoryLevel2));
        params.put("categoryLevel3", StringToPrimitives.getInt(CategoryLevel3));
        params.put("isFda", fda_cb.isChecked());
        params.put("sku", sku);
        params.put("modelNumber", modelNo);
        params.put("brandId", StringToPrimitives.getInt(brandID));
        // After stripping, "1,250,000" is sent as the integer 1250000.
        params.put("basePrice", StringToPrimitives.getInt(bPrice));
        params.put("stock", StringToPrimitives.getInt(stock));
        // Sent as the string itself rather than parsed to an int like stock.
        params.put("lowStockAlert", minstock);
        params.put("discountAmount", StringToPrimitives.getInt(discountPrice));
        params.put("hazardousGoodsId", StringToPrimitives.getInt(hazardousID));
        params.put("productDescriptionEn", enDesc);
        params.put("productDescriptionLao", loDesc);
        // The warranty fields travel in a WarrantyData object stored on the shared
        // networkRequests, not in params.
        WarrantyData warrantyData = new WarrantyData();
        warrantyData.setWarrantyDurationId(StringToPrimitives.getInt(warrantyDurationID));
        warrantyData.setWarrantyId(StringToPrimitives.getInt(warrantyTypeID));
        warrantyData.setWarrantyRequirement(warrantyEDT);
        networkRequests.setWarrantyData(warrantyData);


        // An existing product with a non-zero id is updated and its id is added to params.
        // Otherwise a create is sent.
        if (productData != null) {
            if (productData.getProductId() != 0) {
                params.put("productId", productData.getProductId());
                networkRequests.callWebServices(ServiceMethods.UPDATE_PRODUCT, params);
            } else {
                networkRequests.callWebServices(ServiceMethods.PRODUCT, params);
            }

        } else {
            networkRequests.callWebServices(ServiceMethods.PRODUCT, params);
        }

    }

    /**
     * The seller type comes from preferences and defaults to 0. The reply is routed by
     * CATEGORYAPICALL, so callers set that field before calling.
     */
    private void getCategory(String categoryID) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", new PreferenceUtils(this).getIntFromPreference(PreferenceUtils.SELLERTYPE_ID, 0));
        params.put("categoryId", categoryID);
        networkRequests.callWebServices(ServiceMethods.CATEGORY, params);
    }

    private void getBrands() {
        // Its reply always leads to getWarranty on success, which in turn leads to the top-level
        // category request.
        networkRequests.callWebServices(ServiceMethods.GET_BRAND, null, false);
    }

    /**
     * The reply is handled under ADDBRAND, which also covers a name the server already knows.
     */
    private void addBrand(String brandName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("brandName", brandName);
        networkRequests.callWebServices(ServiceMethods.ADDBRAND, params, true);
    }

    private void getWarranty() {
        networkRequests.callWebServices(ServiceMethods.GET_WARRANTY, null, false);
    }


    /**
     * Gives the four reply-driven spinners empty adapters so the later replies only need
     * refreshList. It also wires the cascading category listeners and the brand pick.
     */
    private void initView() {
        catAdapter = new CategoryAdapter(new ArrayList<>());
        category_name_sp.setAdapter(catAdapter);

        warranty_tyAdapter = new CustomSpinnerAdapter(new ArrayList<>());
        warranty_type_sp.setAdapter(warranty_tyAdapter);

        warranty_duAdapter = new CustomSpinnerAdapter(new ArrayList<>());
        warranty_duration_sp.setAdapter(warranty_duAdapter);

        hazordousAdapter = new CustomSpinnerAdapter(new ArrayList<>());
        hazardous_goods_sp.setAdapter(hazordousAdapter);

        category_name_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every change of the top-level selection, including selections made from code,
                // reloads the sub-levels from this id.
                CategoryLevel1 = String.valueOf(categoryDo.getData().get(position).getCategoryId());
                // Only these two top-level ids show the row holding fda_cb.
                if (StringToPrimitives.getInt(CategoryLevel1) == 5 || StringToPrimitives.getInt(CategoryLevel1) == 20) {
                    fda_ll.setVisibility(View.VISIBLE);
                } else {
                    fda_ll.setVisibility(View.GONE);
                }
                // In add mode a new top-level choice resets the sub-levels. In edit mode the ids
                // restored by handleCategoryCode are kept so the later replies can reselect them.
                if (productData == null) {
                    CategoryLevel2 = "0";
                    CategoryLevel3 = "0";
                }
                // The flag is set and level 2 is cleared before the request, so the reply lands in
                // setSubcat1Data and stale entries are not left showing meanwhile.
                CATEGORYAPICALL = "2";
                subcategoryDo1 = new ArrayList<>();
                catAdapter2 = new CategoryAdapter(subcategoryDo1);
                sub_category_name_sp1.setAdapter(catAdapter2);
                getCategory(CategoryLevel1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sub_category_name_sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Same cascade one level down: level 3 is reset in add mode, cleared and then
                // requested for this id.
                CategoryLevel2 = String.valueOf(subcategoryDo1.get(position).getCategoryId());
                if (productData == null) {
                    CategoryLevel3 = "0";
                }
                CATEGORYAPICALL = "3";
                subcategoryDo2 = new ArrayList<>();
                catAdapter3 = new CategoryAdapter(subcategoryDo2);
                sub_category_name_sp2.setAdapter(catAdapter3);
                getCategory(CategoryLevel2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        title_txt.setText(getString(R.string.add_product));
        drawer_iv.setImageResource(R.drawable.ic_arrow_back);

        brand_atxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions refer to the adapter's current, possibly filtered, list, so the id is
                // taken from getData() rather than from brandDo.
                brandID = brandAutoCompleteAdapter.getData().get(position).getId();
                Utils.log("brandID==" + brandID);

            }
        });
    }

    private void setOnClickListeners() {
        price_edt.addTextChangedListener(new LaoCurrencyFormater(price_edt));
        discount_edt.addTextChangedListener(new LaoCurrencyFormater(discount_edt));
    }

    @Override
    @OnClick({R.id.add_brand_iv, R.id.type_hint,R.id.model_no_hint,R.id.requirement_hint, R.id.brand_hint, R.id.cat_hint1, R.id.cat_hint2, R.id.cat_hint3, R.id.cancel_txt, R.id.countinue_txt, R.id.drawer_iv, R.id.disc_price_hint, R.id.duration_hint, R.id.main_sku_hint, R.id.price_hint})

    public void onClick(View v) {
        // Each hint view opens a help dialog with its own string. The other cases close the
        // screen, save, add a brand or collapse the sheet.
        switch (v.getId()) {
            case R.id.price_hint:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.price_hint));
                break;
            case R.id.main_sku_hint:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.sku_hint));
                break;
            case R.id.duration_hint:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.warrenty_duration_hint));
                break;
            case R.id.disc_price_hint:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.discount_hint));
                break;
            case R.id.drawer_iv:
                finish();
                break;
            case R.id.countinue_txt:
                // Continue only validates and sends. Moving to the next screen waits for the save
                // reply.
                addProduct();
                break;
            case R.id.cat_hint3:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.cat_hint3));
                break;
            case R.id.cat_hint2:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.cat_hint2));
                break;
            case R.id.cat_hint1:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.cat_hint1));
                break;
            case R.id.add_brand_iv:
                // The dialog returns the typed name through takeInputListener, which sends it to
                // addBrand.
                Utils.showInputDialog(AddProductActivity.this, getString(R.string.add_brand), AddProductActivity.this);
                break;
            case R.id.brand_hint:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.brand_hint));
                break;
            case R.id.requirement_hint:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.warrenty_requirement_hint));
                break;
            case R.id.type_hint:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.warrenty_type_hint));
                break;
            case R.id.model_no_hint:
                Utils.showHelpMsgAlertDialog(this, getString(R.string.model_no_hint));
                break;
            // Collapses the sheet and makes it and the search field stop taking taps and focus.
            case R.id.cancel_txt:
                bottom_sheet.setClickable(false);
                search_edt.setFocusable(false);
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
        // Runs after every click, whichever case matched.
        select_title_txt.setText(SelectedType);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded sheet and leaves the screen only when the sheet is not
        // expanded.
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Loads level-2 categories. In edit mode it selects the saved level 2, and if none matches it
     * leaves the default position. In add mode it selects the first entry. An empty list, in
     * either mode, sets levels 2 and 3 to "0" and clears the level-3 list, since no level-2
     * selection will load it.
     */
    private void setSubcat1Data(ArrayList<com.welnonex.yespls.beans.categoryData.Data> data) {
        catAdapter2 = new CategoryAdapter(data);
        sub_category_name_sp1.setAdapter(catAdapter2);
        if (productData != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getCategoryId() == productData.getCategoryLevel2()) {
                    // Selecting here lets the level-2 listener store this id and request level 3.
                    sub_category_name_sp1.setSelection(i);
                    break;
                }
            }
        } else {
            if (data.size() > 0) {
                sub_category_name_sp1.setSelection(0);
            } else {
                CategoryLevel2 = "0";
                CategoryLevel3 = "0";
                subcategoryDo2 = new ArrayList<>();
                catAdapter3 = new CategoryAdapter(subcategoryDo2);
                sub_category_name_sp2.setAdapter(catAdapter3);
            }
        }
    }

    /**
     * Loads level-3 categories. The saved level 3 is selected in edit mode, and the first entry is
     * selected otherwise. An empty list, in either mode, sets level 3 to "0".
     */
    private void setSubcat2Data(ArrayList<com.welnonex.yespls.beans.categoryData.Data> data) {
        catAdapter3 = new CategoryAdapter(data);
        sub_category_name_sp2.setAdapter(catAdapter3);
        if (productData != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getCategoryId() == productData.getCategoryLevel3()) {
                    // Level 3 has no listener, so selecting here only changes what addProduct
                    // later reads from the position.
                    sub_category_name_sp2.setSelection(i);
                    break;
                }
            }
        } else {
            if (data.size() > 0) {
                sub_category_name_sp2.setSelection(0);
            } else {
                CategoryLevel3 = "0";
            }
        }
    }

    /**
     * Fills the top-level spinner. In edit mode it also restores all three saved level ids and
     * selects the saved top-level entry, which starts the sub-level cascade. If no entry matches,
     * the levels keep their current values and no selection is made here.
     */
    private void handleCategoryCode(Object response) {
        categoryDo = (CategoryDo) response;
        catAdapter.refreshList((ArrayList<com.welnonex.yespls.beans.categoryData.Data>) categoryDo.getData());

        if (productData != null) {
            for (int i = 0; i < categoryDo.getData().size(); i++) {
                if (categoryDo.getData().get(i).getCategoryId() == productData.getCategoryLevel1()) {
                    CategoryLevel1 = String.valueOf(productData.getCategoryLevel1());
                    CategoryLevel2 = String.valueOf(productData.getCategoryLevel2());
                    CategoryLevel3 = String.valueOf(productData.getCategoryLevel3());
                    category_name_sp.setSelection(i);
                    break;
                }
            }
        }
    }


    /**
     * Dispatches every reply by its service method. The loader is hidden first, even for a null
     * reply.
     */
    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        loaderUtils.hideLoader();
        if (responseDO == null) {
            return;
        }
        Utils.log(responseDO.getResponse());
        if (responseDO.getServiceMethods() == ServiceMethods.PRODUCT_DETAILS) {
            Object obj = new ResponseHandler().parseData(responseDO.getServiceMethods(), responseDO.getResponse());
            if (obj != null) {
                ProductDo productDo = (ProductDo) obj;
                // An empty data list leaves the form unfilled and starts no further loads.
                if (productDo.getData().size() > 0) {
                    productData = productDo.getData().get(0);
                    setValue();
                    // Brands are requested only after setValue, so productData is set when the
                    // brand and warranty replies look for saved ids.
                    getBrands();
                }
            }
        } else if (responseDO.getServiceMethods() == ServiceMethods.CATEGORY) {
            if (!responseDO.isError()) {
                // The same CATEGORY reply is parsed for the top level or for a sub-level depending
                // on which request set CATEGORYAPICALL last.
                if (CATEGORYAPICALL.equalsIgnoreCase("")) {
                    handleCategoryCode(new ResponseHandler().parseData(responseDO.getServiceMethods(), responseDO.getResponse()));
                } else if (CATEGORYAPICALL.equalsIgnoreCase("2")) {
                    subcategoryDo1 = (ArrayList<com.welnonex.yespls.beans.categoryData.Data>) ((CategoryDo) new ResponseHandler().parseData(responseDO.getServiceMethods(), responseDO.getResponse())).getData();
                    setSubcat1Data(subcategoryDo1);
                } else if (CATEGORYAPICALL.equalsIgnoreCase("3")) {
                    subcategoryDo2 = (ArrayList<com.welnonex.yespls.beans.categoryData.Data>) ((CategoryDo) new ResponseHandler().parseData(responseDO.getServiceMethods(), responseDO.getResponse())).getData();
                    setSubcat2Data(subcategoryDo2);
                }
            }
        } else if (responseDO.getServiceMethods() == ServiceMethods.GET_BRAND) {
            if (!responseDO.isError()) {
                Object response = new ResponseHandler().parseData(responseDO.getServiceMethods(), responseDO.getResponse());
                if (response != null) {
                    brandDo = (BrandDo) response;

                    if (brandDo != null) {
                        // Entries with a null name are left out of the suggestions but stay in
                        // brandDo, which the defaulting and edit-mode matching below read.
                        ArrayList<com.welnonex.yespls.beans.brandData.Data> teampData = new ArrayList<>();
                        for (int i = 0; i < brandDo.getData().size(); i++) {
                            if (brandDo.getData().get(i).getBrand_name() != null) {
                                teampData.add(brandDo.getData().get(i));
                            }
                        }
                        brandAutoCompleteAdapter = new BrandAutoCompleteAdapter(this, R.layout.brands_list_item, teampData);
                        // Suggestions appear only after two characters are typed.
                        brand_atxt.setThreshold(2);
                        brand_atxt.setAdapter(brandAutoCompleteAdapter);
                        // The first brand in the unfiltered list is the default pick. Edit mode
                        // replaces it below if the saved brand id is found.
                        brand_atxt.setText(brandDo.getData().get(0).getBrand_name());
                        brandID = brandDo.getData().get(0).getId();
                    }
                    if (productData != null && productData.getBrandId() != 0) {
                        for (int i = 0; i < brandDo.getData().size(); i++) {
                            // Ids are compared as strings because brand ids are strings while the
                            // product stores an int.
                            if (brandDo.getData().get(i).getId().equalsIgnoreCase(String.valueOf(productData.getBrandId()))) {
                                brandID = String.valueOf(productData.getBrandId());
                                brand_atxt.setText(brandDo.getData().get(i).getBrand_name());
                                brand_atxt.setThreshold(2);
                                break;
                            }
                        }
                    }
                }
                // Warranty loads only after a successful brand reply, and the category load hangs
                // off the warranty reply.
                getWarranty();
            }
        } else if (responseDO.getServiceMethods() == ServiceMethods.ADDBRAND) {
            if (!responseDO.isError()) {
                try {
                    JSONObject jsonObject = new JSONObject(responseDO.getResponse()).getJSONObject("data");
                    ArrayList<com.welnonex.yespls.beans.brandData.Data> data = brandAutoCompleteAdapter.getUnfilteredData();
                    // The English message text is how an already-known brand is told apart from a
                    // new one. In that case only the id and shown name change, and the list is not
                    // extended.
                    if (responseDO.getMessage().getEn().equalsIgnoreCase("Brand already exist")) {
                        brandID = jsonObject.optString("brandId", "");
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getId().equalsIgnoreCase(brandID)) {
                                brand_atxt.setText(data.get(i).getBrand_name());
                                brand_atxt.setThreshold(2);
                                break;
                            }
                        }
                    } else {
                        com.welnonex.yespls.beans.brandData.Data brand = new com.welnonex.yespls.beans.brandData.Data();
                        brand.setBrand_name(jsonObject.optString("brandName", ""));
                        brand.setId(jsonObject.optString("brandId", ""));
                        // The new brand is appended to the adapter's unfiltered list and becomes
                        // the current pick.
                        data.add(brand);
                        brandAutoCompleteAdapter.refreshData(data);

                        brand_atxt.setText(brand.getBrand_name());
                        brand_atxt.setThreshold(2);
                        brandID = brand.getId();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The server message is shown for success, duplicate and error alike.
            Utils.showToast(this, responseDO.getMessage());
        } else if (responseDO.getServiceMethods() == ServiceMethods.GET_WARRANTY) {
            if (!responseDO.isError()) {
                Object response = new ResponseHandler().parseData(responseDO.getServiceMethods(), responseDO.getResponse());
                if (response != null) {

                    warrantyDo = (WarrantyDo) response;
                    // Warranty requirement descriptions become suggestions for the free-text
                    // requirement field.
                    autoCompleteAdapter = new AutoCompleteAdapter(this, R.layout.brands_list_item, new ArrayList<>(warrantyDo.getData().getWarrantyRequirements()));
                    requirement_atxt.setThreshold(2);
                    requirement_atxt.setAdapter(autoCompleteAdapter);

                    // Each option list is turned into brand Data entries with the description or
                    // duration as the shown name, so CustomSpinnerAdapter can show all three
                    // lists.
                    ArrayList<com.welnonex.yespls.beans.brandData.Data> teampData = new ArrayList<>();
                    if (warrantyDo.getData() != null) {
                        for (int i = 0; i < warrantyDo.getData().getWarrantyType().size(); i++) {
                            com.welnonex.yespls.beans.brandData.Data entry = new com.welnonex.yespls.beans.brandData.Data();
                            entry.setBrand_name(warrantyDo.getData().getWarrantyType().get(i).getDescription());
                            entry.setId(warrantyDo.getData().getWarrantyType().get(i).getId());
                            teampData.add(entry);
                        }
                    }
                    warranty_tyAdapter.refreshList(teampData);

                    teampData = new ArrayList<>();
                    if (warrantyDo.getData() != null) {
                        for (int i = 0; i < warrantyDo.getData().getWarrantyDuration().size(); i++) {
                            com.welnonex.yespls.beans.brandData.Data entry = new com.welnonex.yespls.beans.brandData.Data();
                            entry.setBrand_name(warrantyDo.getData().getWarrantyDuration().get(i).getDuration());
                            entry.setId(warrantyDo.getData().getWarrantyDuration().get(i).getId());
                            teampData.add(entry);
                        }
                    }
                    warranty_duAdapter.refreshList(teampData);

                    teampData = new ArrayList<>();
                    if (warrantyDo.getData() != null) {
                        for (int i = 0; i < warrantyDo.getData().getHazardousGoods().size(); i++) {
                            com.welnonex.yespls.beans.brandData.Data entry = new com.welnonex.yespls.beans.brandData.Data();
                            entry.setBrand_name(warrantyDo.getData().getHazardousGoods().get(i).getDescription());
                            entry.setId(warrantyDo.getData().getHazardousGoods().get(i).getId());
                            teampData.add(entry);
                        }
                    }
                    hazordousAdapter.refreshList(teampData);

                    // Add mode starts with the first requirement description filled in.
                    requirement_atxt.setText(warrantyDo.getData().getWarrantyRequirements().get(0).getDescription());

                    // Edit mode selects the saved type, duration, requirement and hazardous entry
                    // by comparing string ids. addProduct later rereads the type, duration and
                    // hazardous ids from the spinner positions anyway.
                    if (productData != null && productData.getWarranty().getWarrantyId() != 0) {
                        for (int i = 0; i < warrantyDo.getData().getWarrantyType().size(); i++) {
                            if (warrantyDo.getData().getWarrantyType().get(i).getId()
                                    .equalsIgnoreCase(String.valueOf(productData.getWarranty().getWarrantyId()))) {
                                warrantyTypeID = warrantyDo.getData().getWarrantyType().get(i).getId();
                                warranty_type_sp.setSelection(i);
                                break;
                            }
                        }

                        for (int i = 0; i < warrantyDo.getData().getWarrantyDuration().size(); i++) {
                            if (warrantyDo.getData().getWarrantyDuration().get(i).getId()
                                    .equalsIgnoreCase(String.valueOf(productData.getWarranty().getWarrantyDurationId()))) {
                                warranty_duration_sp.setSelection(i);
                                warrantyDurationID = warrantyDo.getData().getWarrantyDuration().get(i).getId();
                                break;
                            }
                        }

                        // A saved requirement that matches no entry, such as text typed in the
                        // field, leaves it empty rather than saving the first entry in its place.
                        requirement_atxt.setText("");
                        for (int i = 0; i < warrantyDo.getData().getWarrantyRequirements().size(); i++) {
                            if (warrantyDo.getData().getWarrantyRequirements().get(i).getId()
                                    .equalsIgnoreCase(String.valueOf(productData.getWarranty().getWarrantyRequirement()))) {
                                requirement_atxt.setText(warrantyDo.getData().getWarrantyRequirements().get(i).getDescription());
                                requirement_atxt.setThreshold(2);
                                break;
                            }
                        }

                        // The saved hazardous value is compared as text with each option id.
                        for (int i = 0; i < warrantyDo.getData().getHazardousGoods().size(); i++) {
                            if (warrantyDo.getData().getHazardousGoods().get(i).getId()
                                    .equalsIgnoreCase(String.valueOf(productData.getHazardousGoods()))) {
                                hazardous_goods_sp.setSelection(i);
                                hazardousID = warrantyDo.getData().getHazardousGoods().get(i).getId();
                                break;
                            }
                        }
                    }
                }
                // CATEGORYAPICALL is still "" here, so this reply fills the top level through
                // handleCategoryCode.
                getCategory("null");
            }
        } else if (responseDO.getServiceMethods() == ServiceMethods.PRODUCT ||
                responseDO.getServiceMethods() == ServiceMethods.UPDATE_PRODUCT) {
            if (!responseDO.isError()) {

                try {
                    JSONObject jsonObject = new JSONObject(responseDO.getResponse());
                    // A productId of "0" in the reply keeps the user on this screen, with only the
                    // toast shown.
                    productId = jsonObject.getJSONObject("data").getString("productId");
                    message.setEn(jsonObject.getJSONObject("message").getString("en"));
                    message.setLao(jsonObject.getJSONObject("message").getString("lao"));
                    if (!productId.equalsIgnoreCase("0")) {
                        // Separators are stripped here the same way addProduct strips them.
                        String price = discount_edt.getText().toString().trim().replace(",", "").replace(".", "");
                        String stock = stock_edt.getText().toString().trim();
                        Intent intent = new Intent(this, AddProductDetailsActivity.class);
                        intent.putExtra("productId", productId);
                        intent.putExtra("price", price);
                        intent.putExtra("stock", stock);
                        intent.putExtra("VariationData", veriationRecordData);
                        intent.putExtra("WholesaleData", wholeSaleData);
                        intent.putExtra("Prod_Img", this.product_imgList);
                        intent.putExtra("shipping", this.shipping);
                        // Add mode sends 0 here, while edit mode sends the number of saved
                        // wholesale rows.
                        int wholesalesize = 0;
                        if (productData != null) {
                            wholesalesize = productData.getWholesale().size();
                        }
                        intent.putExtra("wholesalesize", wholesalesize);
                        startActivity(intent);
                        // This screen closes so the details screen replaces it.
                        finish();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Utils.showToast(this, responseDO.getMessage());
        } else if (responseDO.getServiceMethods() == ServiceMethods.ADDPRODUCTIMAGE) {
            if (responseDO.isError()) {
                Utils.showToast(this, responseDO.getMessage());
            } else {
                boolean value = true;
                if (productData != null) {
                    for (int i = 0; i < listdata.size(); i++) {
                        // Any tile that still has a URL prevents the blank slots from being
                        // appended. The loop does not stop at the first one.
                        if (!listdata.get(i).getImageUrl().equalsIgnoreCase("")) {
                            value = false;


                        }
                    }
                    if (value) {
                        for (int i = 0; i < 8; i++) {
                            ProductImageData data = new ProductImageData();
                            data.setImageUrl("");
                            listdata.add(data);
                        }
                        productImageAdapter.refreshList(listdata);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 with returned data overwrites levels 2 and 3 from the "cat" and
        // "subcat" extras.
        if (requestCode == 100 && data != null) {
            CategoryLevel2 = data.getStringExtra("cat");
            CategoryLevel3 = data.getStringExtra("subcat");
        }

    }

    @Override
    public void takeInputListener(String value) {
        // The add-brand dialog's typed name is sent to addBrand.
        addBrand(value);
    }


    /**
     * Works only in edit mode with a saved product id and a network connection. It drops the
     * tapped tile, shows the change and sends the remaining non-empty URLs as the product's full
     * image list.
     */
    @Override
    public void onProductImageClickListener(int position, boolean isRemove) {
        if (NetworkUtils.isNetworkConnectionAvailable(this)) {
            if (productData != null && productData.getProductId() != 0) {
                // The position is removed before the list is rebuilt, so the list sent excludes
                // the tapped image.
                listdata.remove(position);
                ArrayList<String> imagelist = new ArrayList<>();
                for (int i = 0; i < listdata.size(); i++) {
                    if (!listdata.get(i).getImageUrl().equalsIgnoreCase("")) {
                        imagelist.add(listdata.get(i).getImageUrl());
                    }
                }
                productImageAdapter.refreshList(listdata);
                // Sent at once, without waiting for the save button.
                uploadAllImages(imagelist, productData.getProductId());
            }
        } else {
            Utils.showToast(this, getResources().getString(R.string.noconnection));
        }
    }


    /**
     * Sends the product's complete image list. Every non-empty URL goes in imageUrl, and the first
     * entry of the given list goes in featureImage.
     */
    private void uploadAllImages(ArrayList<String> product_imgList, int productId) {

        ArrayList<String> featureImages = new ArrayList<>();
        ArrayList<String> productImages = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        // An empty list sends two empty arrays. The caller here passes only non-empty URLs, so the
        // feature image is the first remaining picture.
        if (product_imgList.size() != 0) {
            //Product Images
            for (int i = 0; i < product_imgList.size(); i++) {
                if (!product_imgList.get(i).equalsIgnoreCase("")) {
                    productImages.add(product_imgList.get(i));
                }
            }
            //Feature Image
            featureImages.add(product_imgList.get(0));
        }


        // The forwarded Prod_Img list now tracks the latest upload rather than the images loaded
        // with the product.
        this.product_imgList = product_imgList;
        params.put("productId", productId);
        params.put("imageUrl", productImages);
        params.put("featureImage", featureImages);
        networkRequests.callWebServices(ServiceMethods.ADDPRODUCTIMAGE, params);


    }


}
