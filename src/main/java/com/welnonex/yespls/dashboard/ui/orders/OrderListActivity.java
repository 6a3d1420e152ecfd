/*
 * Lists the seller's orders in pages of up to 100 and lets the user act on one of them. onResume,
 * pull-to-refresh and a finished status update each fetch page 1, which replaces the adapter's
 * list. Reaching the bottom fetches the next page, which is appended until the adapter holds
 * totalCount items; at that point the scroll listener is removed. Tapping an item stores it in
 * selectedOrder, which the popup menu, the invoice request, the status update and the details
 * screens then read. Popup actions are filtered from the status table fetched once in onCreate,
 * and statement dates come from a dialog with two date pickers.
 */
package com.welnonex.yespls.dashboard.ui.orders;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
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
import com.welnonex.yespls.adapters.OrderListAdapter;
import com.welnonex.yespls.beans.orderData.OrderData;
import com.welnonex.yespls.beans.orderData.OrderList;
import com.welnonex.yespls.beans.orderStatusData.Action;
import com.welnonex.yespls.beans.orderStatusData.OrderStatusDo;
import com.welnonex.yespls.beans.orderStatusReasonData.ReasonStatusData;
import com.welnonex.yespls.interfaces.StatusChangeListener;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.StringToPrimitives;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Seller order list screen with paging, a per-item action popup, invoice opening and a statement
 * request. All replies of this class's network calls arrive in onResponseReceived (a list reply only
 * when it answers the latest list request) and are told apart by their ServiceMethods value.
 */
public class OrderListActivity extends AppCompatActivity implements ResponseListner, OrderListAdapter.OnItemClickListener, PopupMenu.OnMenuItemClickListener, StatusChangeListener {

    private LoaderUtils loaderUtils;
    /**
     * Last parsed list reply; its totalCount is compared with the adapter's size to decide whether
     * more pages remain.
     */
    private OrderData orderDo = new OrderData();


    /**
     * Status table from the GETORDERSTATUS reply, giving for each status name the actions allowed
     * from it; getActions reads it to build the popup.
     */
    private OrderStatusDo orderStatusDo = new OrderStatusDo();
    /**
     * Order item the user last selected in the list
     */
    private OrderList selectedOrder = new OrderList();


    @BindView(R.id.drawer_iv)
    ImageView drawer_iv;


    @BindView(R.id.title_txt)
    TextView title_txt;

    @BindView(R.id.request_st_txt)
    TextView request_st_txt;

    @BindView(R.id.order_rv)
    RecyclerView order_rv;

    @BindView(R.id.orderlist_sr)
    SwipeRefreshLayout orderlist_sr;

    private OrderListAdapter adapter;
    /**
     * Date chosen in the start picker, with a 0-based month; the end picker opens at this date and
     * uses it as its earliest allowed day.
     */
    private int mYear, mMonth, mDay;
    /**
     * 1-based page index. It is set back to 1 on resume, on pull-to-refresh and after a status
     * update, and taken back by one when a later page fails.
     */
    private int pageNumber = 1;
    /**
     * Actions shown in the latest popup; onStatusChangeListner maps a chosen display name back to
     * its status name through this same list.
     */
    private ArrayList<Action> actionArrayList = new ArrayList<>();
    /**
     * Built once in initScrollListener and reused, so the same instance can be removed when all
     * items are loaded and attached again later.
     */
    private RecyclerView.OnScrollListener onScrollListener;
    /**
     * Stops onScrolled from starting another page while one is still loading. It is set before
     * loadMore and cleared when any page arrives or a later page fails.
     */
    private boolean isLoading = false;
    /**
     * Counts list requests, so a reply to an earlier one (a next page asked for before a refresh)
     * is dropped.
     */
    private int listRequests = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        // Fills the @BindView fields, so it has to come before the lines below use them.
        ButterKnife.bind(this);
        loaderUtils = LoaderUtils.getInstace(this);


        drawer_iv.setImageResource(R.drawable.ic_arrow_back);


        title_txt.setText(getString(R.string.order_list));
        request_st_txt.setVisibility(View.VISIBLE);

        initRecyclerView();
        // The status table is requested once here, while the list itself is fetched in onResume,
        // which follows onCreate; until this reply lands, getActions adds nothing if getData() is
        // null, and the popup shows only the history item.
        getOrderStatus();
    }

    /**
     * Method intiate swipe view for refresh layout and to handle lazy loading concept
     * using initScrollListener method
     */
    private void initRecyclerView() {
        orderlist_sr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The listener is read when a refresh happens, by which time initScrollListener
                // has set it; adding it back lets paging resume after it was removed at the end of
                // the list.
                order_rv.addOnScrollListener(onScrollListener);
                pageNumber = 1;
                getOrderList();
            }
        });
        adapter = new OrderListAdapter(this, new ArrayList<>(), this);
        order_rv.setHasFixedSize(true);
        order_rv.setLayoutManager(new LinearLayoutManager(this));
        order_rv.setAdapter(adapter);

        initScrollListener();
    }

    /**
     * Method to handle lazy loading
     */
    private void initScrollListener() {
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Example of the last-item check: with 100 items, the first visible at 92 and 8 on
                // screen, 8 + 92 >= 100, so the next page is requested.
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                if (!isLoading) {
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        // findFirstVisibleItemPosition gives -1 when no item is laid out, so no
                        // page is requested then.
                        if (pastVisibleItems >= 0) {
                            isLoading = true;
                            loadMore();
                        }
                    }
                }
            }
        };

        //Adding Scroll listener.........
        order_rv.addOnScrollListener(onScrollListener);
    }

    /**
     * Method to increase page number in case of lazy loading
     */
    private void loadMore() {
        // The page number is raised before the request; a failed reply lowers it again in
        // onResponseReceived.
        pageNumber = pageNumber + 1;
        getOrderList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        /*
        Method to load language from its shared pref
         */
        Utils.loadLanguage(this);

        /*
        Reset to the first page and fetch the list again
         */
        pageNumber = 1;
        // Because onResume also follows onCreate, the first list load happens here, and the list
        // is reloaded each time the screen comes back, for example after the details or history
        // screen closes.
        getOrderList();
    }

    private void getOrderList() {


        // statusName, startDate and endDate are sent as the text "null" rather than a real null,
        // unlike getOrderStatus, which puts an actual null.
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", "seller");
        param.put("pageNumber", pageNumber);
        param.put("statusName", "null");
        param.put("startDate", "null");
        param.put("endDate", "null");
        param.put("pageSize", 100);

        // Each call takes the next number, and the lambda compares it with the counter when the
        // reply comes. Example: if page 2 was request 5 and a refresh then made request 6, the
        // page-2 reply finds 6 and is dropped without reaching onResponseReceived, so it neither
        // adds rows nor hides the loader.
        final int request = ++listRequests;
        new NetworkRequests(this, rdo -> {
            if (request == listRequests) onResponseReceived(rdo);
        }).callWebServices(ServiceMethods.GETSELLERORDERLIST, param);

    }

    private void getOrderInvoice(int orderId, int orderItemId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("orderItemId", orderItemId);

        // The GETINVOICEPDF branch of onResponseReceived opens the first sellerInvoice link from
        // the reply.
        new NetworkRequests(this, this).callWebServices(ServiceMethods.GETINVOICEPDF, map);
    }

    private void getOrderStatus() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderStatusName", null);

        // The reply replaces orderStatusDo, the table that getActions filters for every later
        // popup.
        new NetworkRequests(this, this).callWebServices(ServiceMethods.GETORDERSTATUS, param);
    }


    @OnClick({R.id.drawer_iv, R.id.request_st_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_iv:
                finish();
                break;
            case R.id.request_st_txt:
                alertRequestStatementDialog();
                break;
        }
    }


    @Override
    public void onResponseReceived(ResponseDO rdo) {
        // Runs before the null check, so the loader is hidden even when no reply object arrives.
        loaderUtils.hideLoader();
        if (rdo == null) {
            return;
        }

        Utils.log(rdo.getResponse());
        // Any non-null reply, not only a list reply, stops the refresh indicator.
        if (orderlist_sr.isRefreshing())
            orderlist_sr.setRefreshing(false);
        if (!rdo.isError()) {
            ResponseHandler responseHandler = new ResponseHandler();
            // Parsed for every service method, but only the list branch and the status branch use
            // the result.
            Object object = responseHandler.parseData(rdo.getServiceMethods(), rdo.getResponse());

            if (rdo.getServiceMethods() == ServiceMethods.GETINVOICEPDF) {
                JSONObject jsonObject = null;
                try {

                    // getJSONObject throws JSONException when "data" is missing; the catch below
                    // logs it, and nothing opens.
                    jsonObject = new JSONObject(rdo.getResponse()).getJSONObject("data");
                    // The browser opens only when a sellerInvoice array is present.
                    if (jsonObject.optJSONArray("sellerInvoice") != null) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(jsonObject.optJSONArray("sellerInvoice").optString(0)));
                        startActivity(browserIntent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (rdo.getServiceMethods() == ServiceMethods.GETSELLERORDERLIST) {
                if (object != null) {
                    orderDo = (OrderData) object;
                    isLoading = false;
                    // pageNumber still holds the page this reply answers, since replies to any
                    // earlier list request are dropped before reaching here.
                    if (pageNumber == 1) {
                        adapter.refreshList((ArrayList<OrderList>) orderDo.getData().getOrderList());
                        // The scroll listener is removed once every item is loaded, so page 1 (after
                        // a refresh, a resume or a status update) attaches it again, once: the
                        // copy a refresh added is taken off first.
                        order_rv.removeOnScrollListener(onScrollListener);
                        order_rv.addOnScrollListener(onScrollListener);
                        // Example: with totalCount 250 and 100 per page, the size is 100 after
                        // page 1, 200 after page 2 and 250 after page 3, where the listener comes
                        // off and page 4 is never requested.
                        if (orderDo.getData().getTotalCount() == adapter.getListdata().size()) {
                            order_rv.removeOnScrollListener(onScrollListener);
                        }
                    } else {

                        // The adapter's own list is extended in place, so notifyDataSetChanged is
                        // needed for the new rows to appear.
                        adapter.getListdata().addAll(orderDo.getData().getOrderList());
                        adapter.notifyDataSetChanged();
                        if (orderDo.getData().getTotalCount() == adapter.getListdata().size()) {
                            order_rv.removeOnScrollListener(onScrollListener);
                        }
                    }
                }
            } else if (rdo.getServiceMethods() == ServiceMethods.UPDATEORDERSTATUS) {
                Utils.showToast(this, rdo.getMessage());
                // The list is reloaded from page 1 so the changed item shows its new status and
                // the actions that follow from it.
                pageNumber = 1;
                getOrderList();
            } else if (rdo.getServiceMethods() == ServiceMethods.GETORDERSTATUS) {
                // The next popup built by getActions uses this table.
                orderStatusDo = (OrderStatusDo) object;
            } else if (rdo.getServiceMethods() == ServiceMethods.GETREPORTSTATEMENT) {
                Utils.showToast(this, rdo.getMessage());
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(rdo.getResponse()).getJSONObject("data");
                    // Only the first signedLink entry is opened, after the reply's message is
                    // shown.
                    if (jsonObject != null && jsonObject.optJSONArray("signedLink") != null) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(jsonObject.optJSONArray("signedLink").optString(0)));
                        startActivity(browserIntent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (rdo.getServiceMethods() == ServiceMethods.GETSELLERORDERLIST && pageNumber > 1) {
            // A later page that failed is asked for again on the next scroll.
            pageNumber = pageNumber - 1;
            // Clearing isLoading lets onScrolled request the page again; a failed page 1 changes
            // neither field.
            isLoading = false;
        }
    }


    /**
     * Method update order status according to actions
     *
     * @param statusName
     */
    private void getUpdateOrderStatus(String statusName) {
        // Reads selectedOrder, so an item click must have set it first; the status is sent with no
        // reason: reason id 0, an empty message and an empty image list.
        ReasonStatusData reasonStatusData = new ReasonStatusData();
        reasonStatusData.setOrderId(selectedOrder.getOrderId());
        reasonStatusData.setOrderItemId(selectedOrder.getOrderItemId());

        reasonStatusData.setOrderStatusName(statusName);
        reasonStatusData.setStatusReasonId(0);
        reasonStatusData.setOrderStatusMsg("");


        reasonStatusData.setReturnImageUrl(new ArrayList<>());
        reasonStatusData.setType("seller");

        HashMap<String, Object> map = new HashMap<>();
        // The whole object goes under the single key changedOrderStatus.
        map.put("changedOrderStatus", reasonStatusData);

        new NetworkRequests(this, this).callWebServices(ServiceMethods.UPDATEORDERSTATUS, map);
    }

    /**
     * Method to report statement
     *
     * @param startDate
     * @param endDate
     */
    private void getReportStatement(String startDate, String endDate) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        // Both dates are yyyy-MM-dd text from the pickers; the GETREPORTSTATEMENT reply opens its
        // first signedLink.
        new NetworkRequests(this, this).callWebServices(ServiceMethods.GETREPORTSTATEMENT, map);
    }


    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        // The history entry is matched by its title rather than its id, since its id, the action
        // count plus one, is only a position.
        if (getString(R.string.view_history).equalsIgnoreCase(menuItem.getTitle().toString())) {
            Intent intent = new Intent(this, ViewOrderHistoryActivity.class);
            intent.putExtra("orderId", selectedOrder.getOrderId());
            intent.putExtra("orderItemId", selectedOrder.getOrderItemId());
            startActivity(intent);
        } else {
            // Every other item is a status action: its title is the display name and its id is the
            // statusId set in showPopup, passed on as text; this activity is given as the
            // StatusChangeListener.
            Utils.alertOnChangeStatus(this, menuItem.getTitle().toString(), String.valueOf(menuItem.getItemId()), this);
        }
        return false;
    }


    @Override
    public void onStatusChangeListner(String statusName, String statusCode) {

        // When matchStatus is true the status is sent at once through getUpdateOrderStatus; any
        // other status opens OrderDetailsActivity in "Action" mode with the chosen status code.
        if (matchStatus(statusName)) {
            if (getString(R.string.itemReturnRefundAccepted).equalsIgnoreCase(getStatusName(statusName))) {
                // The itemReturnRefundAccepted action is sent as "PendingRefund" rather than under
                // its own name.
                getUpdateOrderStatus("PendingRefund");
            } else {
                getUpdateOrderStatus(getStatusName(statusName));
            }

        } else {
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            intent.putExtra("orderId", selectedOrder.getOrderId());
            intent.putExtra("orderItemId", selectedOrder.getOrderItemId());
            // statusCode is the menu item id, that is the action's statusId, turned back into an
            // int.
            intent.putExtra("orderStatusId", StringToPrimitives.getInt(statusCode));
            intent.putExtra("orderStatusReasonId", selectedOrder.getStatusId());
            intent.putExtra("orderStatusName", getStatusName(statusName));
            intent.putExtra("actionType", "Action");
            intent.putExtra("orderStatusDisplayName", statusName);
            startActivity(intent);
        }
    }

    /**
     * Finds the display name among the popup's actions and checks the matching status name against
     * six resource strings, ignoring case; an unknown display name gives false.
     */
    private boolean matchStatus(String statusName) {
        for (int i = 0; i < actionArrayList.size(); i++) {
            if ((statusName).equalsIgnoreCase(actionArrayList.get(i).getStatusDisplayName())) {
                statusName = actionArrayList.get(i).getStatusName();

                if ((statusName).equalsIgnoreCase(getString(R.string.readytoship)) ||
                        (statusName).equalsIgnoreCase(getString(R.string.delivered_sucessed)) ||
                        (statusName).equalsIgnoreCase(getString(R.string.completed)) ||
                        (statusName).equalsIgnoreCase(getString(R.string.item_shipped)) ||
                        (statusName).equalsIgnoreCase(getString(R.string.pendingRefund)) ||
                        (statusName).equalsIgnoreCase(getString(R.string.disputeFinished))
                ) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps a display name to the trimmed status name of the first matching action in the latest
     * popup, or to "" when none matches.
     */
    private String getStatusName(String statusName) {
        for (int i = 0; i < actionArrayList.size(); i++) {
            if ((statusName).equalsIgnoreCase(actionArrayList.get(i).getStatusDisplayName())) {
                return actionArrayList.get(i).getStatusName().trim();
            }
        }
        return "";
    }


    public void showPopup(View v) {

        PopupMenu popup = new PopupMenu(this, v);
        popup.setGravity(Gravity.RIGHT);
        popup.setOnMenuItemClickListener(this);
        popup.getMenu().clear();

        // Kept in the field so the status handlers later resolve names against exactly the actions
        // this popup shows.
        actionArrayList = getActions();

        for (int i = 0; i < actionArrayList.size(); i++) {
            // Group and order are the index i, so items keep the list's order; the item id is the
            // statusId that onMenuItemClick hands on.
            popup.getMenu().add(i, actionArrayList.get(i).getStatusId(), i, actionArrayList.get(i).getStatusDisplayName());
        }
        // The history entry goes last, with its group, id and order all set to the action count
        // plus one.
        popup.getMenu().add(actionArrayList.size() + 1, actionArrayList.size() + 1, actionArrayList.size() + 1, getString(R.string.view_history));
        popup.show();
    }

    /**
     * Collects the seller-type actions of every status entry whose name matches the selected
     * order's status, ignoring case; it returns a new list each call and leaves orderStatusDo
     * unchanged.
     */
    private ArrayList<Action> getActions() {
        ArrayList<Action> actionList = new ArrayList<>();
        if (orderStatusDo.getData() != null) {
            for (int i = 0; i < orderStatusDo.getData().size(); i++) {
                if ((orderStatusDo.getData().get(i).getStatusName()).equalsIgnoreCase(selectedOrder.getStatusName())) {
                    for (int j = 0; j < orderStatusDo.getData().get(i).getAction().size(); j++) {
                        if ((orderStatusDo.getData().get(i).getAction().get(j).getType()).equalsIgnoreCase("seller")) {

                            // With shipping provider id 2 only the request_logistic action is left
                            // out; with any other id, readytoship, delivered_failed and
                            // delivered_sucessed are left out instead.
                            if (selectedOrder.getShippingProviderId() == 2) {
                                if (!orderStatusDo.getData().get(i).getAction().get(j).getStatusName().equalsIgnoreCase(getString(R.string.request_logistic))) {
                                    actionList.add(orderStatusDo.getData().get(i).getAction().get(j));
                                }
                            } else {
                                if (!orderStatusDo.getData().get(i).getAction().get(j).getStatusName().equalsIgnoreCase(getString(R.string.readytoship)) &&
                                        !orderStatusDo.getData().get(i).getAction().get(j).getStatusName().equalsIgnoreCase(getString(R.string.delivered_failed)) &&
                                        !orderStatusDo.getData().get(i).getAction().get(j).getStatusName().equalsIgnoreCase(getString(R.string.delivered_sucessed))) {
                                    actionList.add(orderStatusDo.getData().get(i).getAction().get(j));
                                }
                            }


                        }
                    }
                }
            }
        }

        return actionList;
    }


    @Override
    public void onItemClickListener(int position, String type) {
        // Set before the type checks, so the popup, the invoice request and the details screen all
        // work on this item.
        selectedOrder = adapter.getListdata().get(position);

        if (type.equalsIgnoreCase("menu")) {
            // The popup is anchored on the view the adapter returns and is not shown when that
            // view is null.
            if (adapter.getView() != null)
                showPopup(adapter.getView());
        } else if (type.equalsIgnoreCase("invoice")) {
            // A stored invoice link is opened directly; with none, the invoice is requested and
            // opened from the GETINVOICEPDF reply.
            if (selectedOrder.getInvoiceUrl().size() > 0) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(selectedOrder.getInvoiceUrl().get(0)));
                startActivity(browserIntent);
            } else {
                getOrderInvoice(selectedOrder.getOrderId(), selectedOrder.getOrderItemId());
            }
        } else {
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            intent.putExtra("orderId", selectedOrder.getOrderId());
            intent.putExtra("orderItemId", selectedOrder.getOrderItemId());
            intent.putExtra("orderStatusReasonId", selectedOrder.getStatusId());

            // The status is passed as the display name only for a rejected order; otherwise an
            // empty display name is sent with "View" mode.
            String displayName = selectedOrder.getStatus().trim().equalsIgnoreCase(getString(R.string.rejected)) ? selectedOrder.getStatus() : "";

            intent.putExtra("orderStatusName", selectedOrder.getStatus().trim());
            intent.putExtra("orderStatusDisplayName", displayName.trim());
            intent.putExtra("actionType", "View");
            startActivity(intent);
        }
    }


    private void pickStartDate(TextView startdate) {
        // Opening the start picker resets the stored date to today, even if the dialog is then
        // cancelled.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picked date is kept for the end picker. The month is 0-based, so the
                        // text below adds 1 and pads single digits, turning month 8 and day 5 into
                        // 09 and 05.
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;

                        //yyyy-MM-dd
                        startdate.setText(year + "-"
                                + ((month + 1) <= 9 ? ("0" + (month + 1)) : (month + 1)) + "-"
                                + ((dayOfMonth) <= 9 ? ("0" + dayOfMonth) : dayOfMonth));

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    private void pickEndDate(TextView enddate) {
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        //Yyyy mm dd
                        enddate.setText(year + "-"
                                + ((month + 1) <= 9 ? ("0" + (month + 1)) : (month + 1)) + "-"
                                + ((dayOfMonth) <= 9 ? ("0" + dayOfMonth) : dayOfMonth));
                    }
                }, mYear, mMonth, mDay);

        // The start date becomes the earliest selectable day, keeping the current time of day.
        // This picker opens only after a start date is shown, so the stored fields are set by
        // then.
        Calendar c = Calendar.getInstance();
        c.set(mYear, mMonth, mDay);
        try {
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        datePickerDialog.show();
    }

    public void alertRequestStatementDialog() {

        // Inflated with no parent because setView places it in the dialog.
        View view = getLayoutInflater().inflate(R.layout.date_selection, null);


        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.select_date));
        alertDialog.setView(view);
        TextView startdate_tv = view.findViewById(R.id.startdate_tv);
        TextView enddate_tv = view.findViewById(R.id.enddate_tv);
        ImageView startdate_iv = view.findViewById(R.id.startdate_iv);
        ImageView enddate_iv = view.findViewById(R.id.enddate_iv);
        TextView submit_txt = view.findViewById(R.id.submit_txt);


        AlertDialog dialog = alertDialog.create();
        dialog.show();

        startdate_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a new start clears the end date, so an end picked against an earlier
                // start cannot remain.
                enddate_tv.setText("");
                pickStartDate(startdate_tv);
            }
        });
        enddate_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The end picker needs a start date first, since its minimum comes from that date.
                if (!(startdate_tv.getText().toString()).equalsIgnoreCase(""))
                    pickEndDate(enddate_tv);
                else
                    Utils.showToast(OrderListActivity.this, getString(R.string.select_start_date));
            }
        });
        submit_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String startdate = startdate_tv.getText().toString();
                String enddate = enddate_tv.getText().toString();

                // Both fields must hold text before the dialog closes and the statement is
                // requested.
                if (startdate.equalsIgnoreCase("")) {
                    Utils.showToast(OrderListActivity.this, getString(R.string.select_start_date));
                } else if (enddate.equalsIgnoreCase("")) {
                    Utils.showToast(OrderListActivity.this, getString(R.string.select_end_date));
                } else {
                    dialog.dismiss();
                    getReportStatement(startdate, enddate);
                }
            }
        });
    }


}
