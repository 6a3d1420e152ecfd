/*
 * Loads one product's stock figures from the server, shows them, lets the user edit remaining
 * stock, the low-stock alert and per-variation stock, and posts the whole product back. Every
 * server reply arrives in onResponseReceived. The fetch result replaces productData and drives
 * initView, while any other successful reply, such as the save, closes the screen. Text watchers
 * and the adapter write edits straight into productData. Before saving, getIsValidAllStock checks
 * that each parent variation's stock equals the sum of its first sub-variation group.
 */
package com.welnonex.yespls.dashboard.ui.product;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.StockManagementAdapter;
import com.welnonex.yespls.beans.productData.Data;
import com.welnonex.yespls.beans.productData.ProductVariations;
import com.welnonex.yespls.beans.stockManagement.ProductStockDo;
import com.welnonex.yespls.beans.veriationData.FinalVariations;
import com.welnonex.yespls.beans.veriationData.SubVariation;
import com.welnonex.yespls.interfaces.StockManagementItemClickListner;
import com.welnonex.yespls.utils.StringToPrimitives;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.HashMap;

/**
 * Serves as the click listener for adapter rows and as the callback for both network calls, so the
 * fetch and save replies share one handler.
 */
public class StockManagementActivity extends AppCompatActivity implements StockManagementItemClickListner, ResponseListner {

    @BindView(R.id.back_iv)
    ImageView back_iv;


    @BindView(R.id.basic_name_txt)
    TextView basic_name_txt;

    @BindView(R.id.total_txt)
    TextView total_txt;

    @BindView(R.id.remaining_txt)
    EditText remaining_txt;

    @BindView(R.id.sold_txt)
    TextView sold_txt;

    @BindView(R.id.alert_txt)
    EditText alert_txt;

    @BindView(R.id.stockmanag_rv)
    RecyclerView stockmanag_rv;


    /**
     * Stays null until a response with at least one variation group arrives; getIsValidAllStock
     * treats null as nothing to check.
     */
    private StockManagementAdapter adapter;
    /**
     * Starts as an empty Data so getProductData returns an object before the fetch completes; the
     * parsed response replaces it wholesale.
     */
    private Data productData = new Data();
    private boolean isBasicEdit=false;
    /**
     * Holds the entry last found by getVariationDetails, or null when the id matched nothing.
     */
    private FinalVariations variations;
    private boolean isVariation1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_managment);
        ButterKnife.bind(this);
        // The fetch runs after binding because its reply calls initView, which writes to the bound
        // views.
        getStockManagement();
    }

    private void getStockManagement() {
        HashMap<String, Object> map = new HashMap<>();
        // The id comes from the launching intent; if the extra is missing, getStringExtra yields
        // null and null is sent.
        map.put("productId", getIntent().getStringExtra("productId"));

        new NetworkRequests(this, this)
                .callWebServices(ServiceMethods
                        .STOCKMANAGEMENT, map);

    }

    private void initView() {
        total_txt.setText(String.valueOf(productData.getTotalStock()));
        remaining_txt.setText(productData.getStock()+"");
        sold_txt.setText(productData.getSoldStock());
        alert_txt.setText(productData.getLowStockAlert());

        // Language 0 shows the English name and falls back to the Lao name when English is empty;
        // any other language shows the Lao name only.
        if (Utils.getLanguage(this) == 0) {
            basic_name_txt.setText(TextUtils.isEmpty(productData.getProductNameEn()) ? productData.getProductNameLao() : productData.getProductNameEn());
        } else {
            basic_name_txt.setText(productData.getProductNameLao());
        }
        // When variations exist, the remaining-stock field is locked and only the first variation
        // group is listed; the adapter also receives the product's stock.
        if (productData.getProductVariations().size() > 0) {
            remaining_txt.setEnabled(false);
            adapter = new StockManagementAdapter(this, productData.getProductVariations().get(0).getVariations(), productData.getStock(), this);
            adapter.setSectionText(productData.getProductVariations().get(0).getVariationTypeName());
            adapter.setVeriation1(true);
            stockmanag_rv.setHasFixedSize(true);
            stockmanag_rv.setLayoutManager(new LinearLayoutManager(this));
            stockmanag_rv.setAdapter(adapter);
        }


        // The watchers are attached after the initial setText calls, so filling the fields does
        // not echo back into productData; every later edit updates it at once.
        remaining_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // An empty field stores 0 instead of parsing an empty string; for example,
                // clearing "15" sets stock to 0.
                if (!text.equalsIgnoreCase("")) {
                    productData.setStock(StringToPrimitives.getInt(text));
                } else {
                    productData.setStock(0);
                }
            }
        });

        alert_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!text.equalsIgnoreCase("")) {
                    // The alert is kept as text, and an empty field is stored as "0".
                    productData.setLowStockAlert(text);
                } else {
                    productData.setLowStockAlert("0");
                }
            }
        });

    }

    /**
     * Setting the text fires the remaining_txt watcher, so this also updates productData's stock.
     */
    public void setRemaining_stock_edt(String stock){
        remaining_txt.setText(stock);
    }

    /**
     * Returns the live object, so a caller's changes are carried by the next save.
     */
    public Data getProductData() {
        return productData;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the chosen language each time the screen comes back to the foreground.
        Utils.loadLanguage(this);
    }

    private void saveStockManagement() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends the entire product object, including edits gathered by the watchers, under a
        // single key.
        map.put("data", productData);

        new NetworkRequests(this, this)
                .callWebServices(ServiceMethods
                        .SAVESTOCKMANAGEMENT, map);

    }

    @OnClick({R.id.back_iv, R.id.save_txt, R.id.var_ll})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.save_txt:
                if (getIsValidAllStock()) {
                    // The adapter's rows are set on the first variation group before the request,
                    // so the save carries the rows as edited.
                    if (productData.getProductVariations().size() > 0)
                        productData.getProductVariations().get(0).setVariations(adapter.getListdata());
                    saveStockManagement();
                } else {
                    Utils.showToast(this, getString(R.string.over_mainstock));
                }
                break;
            case R.id.var_ll:
                break;

        }
    }

    /**
     * Returns true when there is no adapter. Otherwise each top-level row with sub-variations must
     * have stock equal to the sum of its first sub-variation group. A row of 10 with children 4
     * and 6 passes, while 4 and 5 fails and the save shows over_mainstock. Rows without
     * sub-variations are not checked.
     */
    private boolean getIsValidAllStock() {
        if (adapter == null)
            return true;
        int total = 0;
        for (int i = 0; i < adapter.getListdata().size(); i++) {
            total = total + adapter.getListdata().get(i).getStock();
        }

        for (int i = 0; i < adapter.getListdata().size(); i++) {
            int totals = 0;
            if (adapter.getListdata().get(i).getSubVariation().size() > 0) {
                for (int j = 0; j < adapter.getListdata().get(i).getSubVariation().get(0).getVariations().size(); j++) {
                    totals = totals + adapter.getListdata().get(i).getSubVariation().get(0).getVariations().get(j).getStock();
                }
                if (adapter.getListdata().get(i).getStock() != totals) {
                    return false;
                }
            }

        }
        return true;

    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        // A null reply is dropped without any message.
        if (responseDO == null) {
            return;
        }
        Utils.log(responseDO.getResponse());
        if (!responseDO.isError()) {
            // Only the fetch reply is parsed; a successful reply to any other call shows the
            // server message and closes the screen.
            if (responseDO.getServiceMethods() == ServiceMethods.STOCKMANAGEMENT) {
                Object object = new ResponseHandler()
                        .parseData(responseDO
                                .getServiceMethods(), responseDO
                                .getResponse());
                // If parsing yields null, the fields stay unfilled.
                if (object != null) {
                    ProductStockDo productStockDo = (ProductStockDo) object;

                    productData = productStockDo.getData();
                    initView();
                }
            }
            else {
                Utils.showToast(StockManagementActivity.this, responseDO.getMessage());
                finish();
            }
        } else {
            // On error the message is shown and the screen stays open.
            Utils.showToast(StockManagementActivity.this, responseDO.getMessage());
        }
    }

    @Override
    public void onStockManagementItemClickListner(View view, String id, boolean isVariation1) {
        // Resets isBasicEdit and records which level was tapped before looking up the entry.
        isBasicEdit=false;
        this.isVariation1=isVariation1;
        getVariationDetails(id, isVariation1);

    }

    /**
     * Matches ids case-insensitively. A top-level tap searches the adapter rows; any other tap
     * searches the first sub-variation group of each row and stops at the first match. Leaves
     * variations null when nothing matches.
     */
    private void getVariationDetails(String id, boolean isVariation1) {
        variations = null;
        if (isVariation1) {
            for (int i = 0; i < adapter.getListdata().size(); i++) {
                if (adapter.getListdata().get(i).getId().equalsIgnoreCase(id)) {
                    variations = adapter.getListdata().get(i);
                    break;
                }
            }
        } else {
            for (int i = 0; i < adapter.getListdata().size(); i++) {
                if (adapter.getListdata().get(i).getSubVariation().size() > 0) {
                    for (int j = 0; j < adapter.getListdata().get(i).getSubVariation().get(0).getVariations().size(); j++) {
                        if (adapter.getListdata().get(i).getSubVariation().get(0).getVariations().get(j).getId().equalsIgnoreCase(id)) {
                            variations = adapter.getListdata().get(i).getSubVariation().get(0).getVariations().get(j);
                            break;
                        }
                    }
                }
                // Ends the outer loop once the inner loop has found a match.
                if (variations != null)
                    break;
            }

        }

    }


}
