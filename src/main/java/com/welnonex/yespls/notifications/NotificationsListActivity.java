/*
 * Shows the user's notifications in a paged list. Each time the screen resumes, the page number
 * goes back to 1 and READALLNOTIFICATIONS is sent. Only a successful answer to it triggers the
 * GETALLNOTIFICATIONS request for page 1. Page responses replace the list on page 1 and append on
 * later pages. The scroll listener asks for the next page when the end of the list is visible. It
 * and the response handler share PAGENO and isLoading, which keep to one request at a time.
 */
package com.welnonex.yespls.notifications;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.NotificationHistoryAdapter;
import com.welnonex.yespls.beans.notificationData.Data;
import com.welnonex.yespls.beans.notificationData.NotificationDo;
import com.welnonex.yespls.utils.NetworkUtils;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * display notifications list
 */
public class NotificationsListActivity extends AppCompatActivity implements ResponseListner {

    @BindView(R.id.drawer_iv)
    ImageView drawer_iv;

    @BindView(R.id.title_txt)
    TextView titleTxt;

    @BindView(R.id.notification_history_rv)
    RecyclerView notification_history_rv;
    /**
     * One-based number of the page most recently requested. It is raised before each request, so
     * the response handler can tell the first page apart.
     */
    private int PAGENO = 1;
    /**
     * This starts true so scrolling cannot request more pages before the first page arrives. It is
     * cleared when a page response brings notifications; after an empty page, the last one was
     * passed and it stays set until the list reloads on resume.
     */
    private boolean isLoading = true;
    private NotificationHistoryAdapter notificationHistoryAdapter;
    private RecyclerView.OnScrollListener onScrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_list);
        ButterKnife.bind(this);
        titleTxt.setText(R.string.notifications);
        drawer_iv.setImageResource(R.drawable.ic_arrow_back);
        // Must come after ButterKnife.bind, since it uses the bound RecyclerView, and before the
        // addOnScrollListener call below, which reads the field it sets.
        initScrollListener();
        // The adapter starts empty. Its own list is later fetched, changed and handed back in
        // onResponseReceived.
        notificationHistoryAdapter = new NotificationHistoryAdapter(this, new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        notification_history_rv.setLayoutManager(linearLayoutManager);
        notification_history_rv.setAdapter(notificationHistoryAdapter);
        notification_history_rv.addOnScrollListener(onScrollListener);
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

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: 10 items in all, 6 on screen and the first visible at position 4 gives
                // 4 + 6 = 10 >= 10, so the next page is requested.
                final int visibleItemCount = linearLayoutManager.getChildCount();
                final int totalItemCount = linearLayoutManager.getItemCount();
                final int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                // load the next page once the end of the list is reached
                if (!isLoading) {
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        // findFirstVisibleItemPosition returns -1 when no item is laid out, so an
                        // empty list never triggers paging.
                        if (pastVisiblesItems >= 0) {
                            // Set before loading so that later scroll events do not request the
                            // same page again while this one is pending.
                            isLoading = true;
                            loadMore();
                        }
                    }
                }
            }
        };
        notification_history_rv.addOnScrollListener(onScrollListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //Setting Language
        Utils.loadLanguage(this);
        // Reset before the refresh so that the page-1 response clears the old list instead of
        // appending to it.
        PAGENO = 1;
        getReadNotifications();
    }

    private void loadMore() {
        // The page number stays raised even when the request is not sent because there is no
        // connection.
        PAGENO++;
        getNotifications();
    }

    /**
     * get notifications
     */
    private void getNotifications() {
        if (NetworkUtils.isNetworkConnectionAvailable(this)) {
            HashMap<String, Object> inputMap = new HashMap<>();
            // The server receives the page as the pageNumber parameter. The response returns
            // through onResponseReceived because this activity is passed as the listener.
            inputMap.put("pageNumber", PAGENO);
            new NetworkRequests(this, this).
                    callWebServices(ServiceMethods.GETALLNOTIFICATIONS, inputMap);
        } else {
            Utils.showToast(this, getResources().getString(R.string.noconnection));
        }
    }

    private void getReadNotifications() {
        if (NetworkUtils.isNetworkConnectionAvailable(this)) {
            // Sent with no parameters. The page fetch waits for its successful response, so while
            // offline the list is not refreshed on resume.
            new NetworkRequests(this, this).
                    callWebServices(ServiceMethods.READALLNOTIFICATIONS, null);
        } else {
            Utils.showToast(this, getResources().getString(R.string.noconnection));
        }
    }


    /**
     * On back Click listener.
     *
     * @param v the v
     */
    @OnClick(R.id.drawer_iv)
    public void onViewClick(View v) {
        switch (v.getId()) {

            case R.id.drawer_iv:
                finish();
                break;
        }
    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        // Error responses are dropped without a message, and isLoading keeps its value. After a
        // failed page request it stays true, so scrolling stops paging until the next resume.
        if (!responseDO.isError()) {
            if (responseDO.getServiceMethods() == ServiceMethods.READALLNOTIFICATIONS) {
                getNotifications();
            } else if (responseDO.getServiceMethods() == ServiceMethods.GETALLNOTIFICATIONS) {
                // parseData picks the response type from the service method, so the cast relies on
                // GETALLNOTIFICATIONS mapping to NotificationDo.
                NotificationDo notificationDo = (NotificationDo) new ResponseHandler().
                        parseData(responseDO.getServiceMethods(), responseDO.getResponse());
                // Paging reopens when a page brings notifications; an empty page is past the last.
                isLoading = notificationDo.getData().getNotificationData().isEmpty();


                // The adapter's own list is changed in place and then passed back, so the adapter
                // redraws.
                List<Data> datas = notificationHistoryAdapter.getNotificationData();
                // the first page replaces the list loaded before
                if (PAGENO == 1) {
                    datas.clear();
                }
                datas.addAll(notificationDo.getData().getNotificationData());

                notificationHistoryAdapter.refreshList(datas);
            }
        }
    }
}
