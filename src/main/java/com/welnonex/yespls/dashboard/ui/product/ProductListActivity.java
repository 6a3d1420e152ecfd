/*
 * Shows a paged product list with two filters, "all" and "missing", and lets each row be edited,
 * deleted, toggled visible or opened for stock management. Pages of 25 are requested through
 * getProductList; page 1 replaces the list and later pages append, driven by a scroll listener
 * that is removed once the list holds the server's total count and reattached whenever page 1 is
 * requested again. Row taps store the row in the static productData, which the popup menu, the
 * confirmation dialog and the status reply all read afterwards. Replies to both request types come
 * back through onResponseReceived.
 */
package com.welnonex.yespls.dashboard.ui.product;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.ProductListAdapter;
import com.welnonex.yespls.beans.productData.Data;
import com.welnonex.yespls.beans.productListData.ProductListResponse;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductListActivity extends AppCompatActivity implements ResponseListner,
        PopupMenu.OnMenuItemClickListener, ProductListAdapter.OnItemClickListener {
    @BindView(R.id.product_rv)
    RecyclerView product_rv;

    @BindView(R.id.productlist_sr)
    SwipeRefreshLayout productlist_sr;

    @BindView(R.id.total_product_txt)
    TextView total_product_txt;

    @BindView(R.id.missing_product_txt)
    TextView missing_product_txt;

    private LoaderUtils loaderUtils;

    private ProductListAdapter adapter;
    /**
     * Page to request next; reset to 1 by every filter change, refresh and resume, raised by
     * loadMore and lowered again if that page fails.
     */
    private int PAGENO = 1;
    /**
     * Holds the last parsed product reply; only its data is read, right after it is assigned.
     */
    private ProductListResponse productDo = new ProductListResponse();

    /**
     * Filter sent as "screen", either "all" or "missing"; kept so refresh and paging stay on the
     * chosen filter.
     */
    private String SCREENTYPE = "all";
    private boolean isLoading = false;
    /**
     * Static, so the selected row outlives this instance and is reachable through getProductData
     * and setProductData; status replies match rows by its productId.
     */
    private static Data productData = new Data();
    /**
     * One shared instance, created in initScrollListener, so removeOnScrollListener can find and
     * detach the same object later.
     */
    private RecyclerView.OnScrollListener onScrollListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);
        loaderUtils = LoaderUtils.getInstace(this);
        // No list request is sent here; onResume, which follows, loads page 1.
        initRecyclerView();
        initScrollListener();
    }

    @OnClick({R.id.total_product_ll, R.id.missing_product_ll,R.id.back_iv})
    public void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.total_product_ll:
                SCREENTYPE = "all";
                PAGENO = 1;
                getProductList(SCREENTYPE);
                // Reattached because the listener is removed once every product is loaded. The
                // same happens for the missing filter and on pull-to-refresh. Removing it first
                // keeps a single copy attached.
                product_rv.removeOnScrollListener(onScrollListener);
                product_rv.addOnScrollListener(onScrollListener);
                break;
            case R.id.missing_product_ll:
                SCREENTYPE = "missing";
                PAGENO = 1;
                getProductList(SCREENTYPE);
                product_rv.removeOnScrollListener(onScrollListener);
                product_rv.addOnScrollListener(onScrollListener);
                break;
            case R.id.back_iv:
                finish();
                break;

        }
    }

    private void initScrollListener() {
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast holds because initRecyclerView installs a LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                if (!isLoading) {

                    // Fires when the last item is visible: with 6 rows visible from position 19 of
                    // 25, 6 + 19 >= 25 requests page 2; firstVisibleItemPosition > 0 keeps a list
                    // scrolled to its top from paging.
                    if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount)
                            && firstVisibleItemPosition > 0) {

                        // Set before the request and cleared when its reply arrives. This blocks
                        // repeated page requests while scrolling.
                        isLoading = true;
                        loadMore();
                    }
                }
            }
        };

        product_rv.addOnScrollListener(onScrollListener);
    }

    private void loadMore() {

        // Raised before the request so getProductList sends the next page; the reply handler
        // lowers it again if that request fails.
        PAGENO++;
        getProductList(SCREENTYPE);

    }


    private void initRecyclerView() {
        productlist_sr.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Same reset as the filter taps: page 1 of the current filter, with one
                        // copy of the scroll listener attached.
                        PAGENO = 1;
                        getProductList(SCREENTYPE);
                        product_rv.removeOnScrollListener(onScrollListener);
                        product_rv.addOnScrollListener(onScrollListener);
                    }
                }
        );

        adapter = new ProductListAdapter(this, new ArrayList<>(), this);
        product_rv.setHasFixedSize(true);
        product_rv.setLayoutManager(new LinearLayoutManager(this));
        product_rv.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
        // Runs on every resume, including the first start: page 1 of the current filter
        // replaces the list, as on pull-to-refresh.
        PAGENO = 1;
        getProductList(SCREENTYPE);
        product_rv.removeOnScrollListener(onScrollListener);
        product_rv.addOnScrollListener(onScrollListener);
    }

    private void getProductList(String screen) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Body of each list request: filter, current page and a fixed page size of 25.
        hashMap.put("screen", screen);
        hashMap.put("pageNumber", PAGENO);
        hashMap.put("pageSize", 25);

        // A new NetworkRequests per call, with this activity as the listener for the reply.
        NetworkRequests networkRequests = new NetworkRequests(this, this);
        networkRequests.callWebServices(ServiceMethods.GETPRODUCTS, hashMap);
    }

    /**
     * Sends "active", "inactive" or "delete" from showMsgAlertDialog for the given product; the
     * reply is handled under UPDATEPRODUCTSTATUS.
     */
    private void updateProductStatus(String status, int productId) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("productId", productId);
        hashMap.put("productStatus", status);

        NetworkRequests networkRequests = new NetworkRequests(this, this);
        networkRequests.callWebServices(ServiceMethods.UPDATEPRODUCTSTATUS, hashMap);

    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        loaderUtils.hideLoader();
        // Any reply ends a page load. A failed one goes back a page, so the next scroll asks
        // for that page again.
        if (isLoading && PAGENO > 1 && (responseDO == null || responseDO.isError())) {
            PAGENO--;
        }
        isLoading = false;
        if (responseDO == null) {
            return;
        }

        Utils.log(responseDO.getResponse());

        // Stops the pull-to-refresh spinner for any non-null reply, whether it succeeded or not.
        if (productlist_sr.isRefreshing())
            productlist_sr.setRefreshing(false);

        if (!responseDO.isError()) {
            ResponseHandler responseHandler = new ResponseHandler();
            // Parsed before the method is checked; for GETPRODUCTS a null result leaves the
            // counters and list as they were.
            Object object = responseHandler.parseData(responseDO.getServiceMethods(), responseDO.getResponse());

            if (responseDO.getServiceMethods() == ServiceMethods.GETPRODUCTS) {
                if (object != null) {
                    productDo = (ProductListResponse) object;
                    // Both counters are rewritten from each page's reply, not only page 1.
                    total_product_txt.setText(String.valueOf(productDo.getData().getTotalCount()));
                    missing_product_txt.setText(String.valueOf(productDo.getData().getMissingProductCount()));

                    // Paging stops on an exact match: with a total of 40, page 1 gives 25 and page
                    // 2 adds 15, reaching 40 and removing the listener; if the sizes never match
                    // exactly, the listener stays attached.
                    if (PAGENO == 1) {
                        adapter.refreshList((ArrayList<Data>) productDo.getData().getProductList());
                        if (productDo.getData().getTotalCount() == adapter.getListdata().size()) {
                            product_rv.removeOnScrollListener(onScrollListener);
                        }
                    } else {
                        adapter.getListdata().addAll(productDo.getData().getProductList());
                        adapter.notifyDataSetChanged();
                        if (productDo.getData().getTotalCount() == adapter.getListdata().size()) {
                            product_rv.removeOnScrollListener(onScrollListener);
                        }
                    }
                }
            } else if (responseDO.getServiceMethods() == ServiceMethods.UPDATEPRODUCTSTATUS) {
                if(!responseDO.isError()){
                    // Flips the active flag of the selected product locally, then refetches page 1
                    // as on pull-to-refresh. The toast shows either way.
                    for (int i = 0; i < adapter.getListdata().size(); i++) {

                        // The row is found by the productId of the static productData set by the
                        // last row tap.
                        if (productData.getProductId() == adapter.getListdata().get(i).getProductId()) {
                            boolean active = adapter.getListdata().get(i).getActive();
                            adapter.getListdata().get(i).setActive(!active);
                            adapter.refreshList(adapter.getListdata());
                            break;
                        }
                    }

                    PAGENO = 1;
                    getProductList(SCREENTYPE);
                    product_rv.removeOnScrollListener(onScrollListener);
                    product_rv.addOnScrollListener(onScrollListener);
                }
                Utils.showToast(this, responseDO.getMessage());
            }

        }
    }

    /**
     * Shared accessors for the selected row; the setter replaces what the menu, dialog and status
     * reply will act on.
     */
    public static Data getProductData() {
        return productData;
    }

    public static void setProductData(Data productData) {
        ProductListActivity.productData = productData;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action:
                Intent intent = new Intent(this, AddProductActivity.class);
                // Passes productId as a String here and for stock management, unlike the int extra
                // that AddProductImageActivity reads.
                intent.putExtra("productId", String.valueOf(productData.getProductId()));
                startActivity(intent);
                break;
            case R.id.delete_action:
                // Deleting goes through the same confirmation and status request as visibility,
                // with status "delete".
                showMsgAlertDialog(this, getString(R.string.delete_product),"delete");
                break;
            case R.id.stockmanage_action:
                Intent intent1 = new Intent(this, StockManagementActivity.class);
                intent1.putExtra("productId", productData.getProductId()+"");
                startActivity(intent1);
                break;
            default:
                return false;
        }
        return true;

    }

    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setGravity(Gravity.RIGHT);
        // This activity implements OnMenuItemClickListener
        popup.setOnMenuItemClickListener(this);
        popup.getMenuInflater().inflate(R.menu.product_list_menu, popup.getMenu());
        popup.show();
    }

    /**
     * isAction opens the row's popup menu, isVisible asks to toggle visibility, and any other tap opens
     * the product editor.
     */
    public void onItemClickListener(int position, boolean isAction, boolean isVisible) {
        // Stored first so every branch, and the menu or dialog opened from it, acts on this row.
        productData = adapter.getListdata().get(position);
        if (isAction) {
            // The popup anchors to the view the adapter reports; when that is null no menu is
            // shown.
            if (adapter.getView() != null)
                showPopup(adapter.getView());
        } else if (isVisible) {
            // The dialog asks for the opposite of the row's current state: an inactive row is sent
            // "active", an active one "inactive".
            if (!productData.getActive()) {
                showMsgAlertDialog(this, getString(R.string.conf_visible_msg), "active");
            } else {
                showMsgAlertDialog(this, getString(R.string.conf_invisible_msg), "inactive");
            }
        } else {
            Intent intent = new Intent(this, AddProductActivity.class);
            intent.putExtra("productId", String.valueOf(productData.getProductId()));
            startActivity(intent);
        }

    }

    // Confirmation dialog that sends the given status for the selected product on OK
    private void showMsgAlertDialog(Context context, String message, String status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so only OK or Cancel close it; only OK sends the request, reading
        // productData at the moment of the click.
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        updateProductStatus(status, productData.getProductId());

                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        builder.create().show();
    }
}
