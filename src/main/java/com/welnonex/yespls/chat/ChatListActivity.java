/*
 * Shows the user's chat threads and opens one in ChatActivity. onCreate binds the views, sets the
 * title and back arrow, and attaches a ChatHistoryAdapter that starts empty. Each onResume reloads
 * the language and requests the chat history through NetworkRequests; the reply comes back through
 * onResponseReceived, which parses it and refills the adapter. Tapping a row reaches onSelected,
 * which asks for storage, camera and audio permissions and, once they are granted, starts
 * ChatActivity with the thread's details as extras.
 */
package com.welnonex.yespls.chat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.ChatHistoryAdapter;
import com.welnonex.yespls.beans.chatData.ChatHistoryResponseData;
import com.welnonex.yespls.beans.chatData.Data;
import com.welnonex.yespls.interfaces.SelectionListner;
import com.welnonex.yespls.utils.NetworkUtils;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;

public class ChatListActivity extends AppCompatActivity implements ResponseListner, SelectionListner {
    @BindView(R.id.drawer_iv)
    ImageView drawer_iv;
    @BindView(R.id.title_txt)
    TextView titleTxt;

    @BindView(R.id.chat_history_rv)
    RecyclerView chat_history_rv;

    private ChatHistoryAdapter chatHistoryAdapter;

    /**
     * Checked together before a chat opens; the grant path runs only when the permission library
     * reports all four as granted.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_list);
        ButterKnife.bind(this);
        titleTxt.setText(R.string.chat_history);
        drawer_iv.setImageResource(R.drawable.ic_arrow_back);
        // The adapter starts with an empty list and this activity as its SelectionListner, so row
        // taps call onSelected; rows appear only after a history response.
        chatHistoryAdapter = new ChatHistoryAdapter(ChatListActivity.this, new ArrayList<>(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChatListActivity.this);
        chat_history_rv.setLayoutManager(linearLayoutManager);
        chat_history_rv.setAdapter(chatHistoryAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is fetched again after coming back
        // from a chat.
        Utils.loadLanguage(this);
        getChat();
    }

    private void getChat() {
        // Without a connection no request is sent and only a toast shows, so the list keeps
        // whatever it last held.
        if (NetworkUtils.isNetworkConnectionAvailable(ChatListActivity.this)) {
            NetworkRequests networkRequests = new NetworkRequests(ChatListActivity.this, ChatListActivity.this);
            // No parameters are passed; the reply is expected through onResponseReceived because
            // this activity is given as the listener.
            networkRequests.callWebServices(ServiceMethods.GETCHATHISTORY, null);
        } else {
            Utils.showToast(ChatListActivity.this, getResources().getString(R.string.noconnection));
        }
    }

    @OnClick({R.id.drawer_iv})
    public void onViewClick(View view) {
        // Only drawer_iv is handled, and it shows a back arrow here, so a tap closes the activity.
        switch (view.getId()) {

            case R.id.drawer_iv:
                finish();
                break;
        }
    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        Utils.log("RESPONSE==" + responseDO.getResponse());
        // Error responses are only logged above; the list is left unchanged.
        if (!responseDO.isError()) {
            Object dataModel = new ResponseHandler().parseData(responseDO.getServiceMethods(), responseDO.getResponse());

            // Any other service method is parsed but dropped; the cast relies on ResponseHandler
            // returning ChatHistoryResponseData for GETCHATHISTORY.
            if(responseDO.getServiceMethods() == ServiceMethods.GETCHATHISTORY){
                ChatHistoryResponseData data = (ChatHistoryResponseData) dataModel;
                chatHistoryAdapter.refreshList(data.getCountData().getData());
            }
        }
    }

    @Override
    public void onFavSelected(Object data, int pos) {

    }

    @Override
    public void onSelected(Object data, int pos) {
        // Null rationale and options leave the permission library's defaults in place; data is
        // captured for the grant callback.
        Permissions.check(this/*context*/, permissions, null/*rationale*/, null/*options*/, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent i = new Intent(ChatListActivity.this, ChatActivity.class);
                i.putExtra("productId", ((Data)data).getProductId());
                i.putExtra("threadid", ((Data)data).getThreadId());
                i.putExtra("type", ((Data)data).getChatType());
                i.putExtra("name", ((Data)data).getChatName());
                // Sends the first chat image, or an empty string when the list is null or empty;
                // images [a, b] give a.
                i.putExtra("shopimg", ((Data)data).getChatImage()!=null && ((Data)data).getChatImage().size()!=0 ? ((Data)data).getChatImage().get(0):"");
                startActivity(i);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                // On denial only a toast shows and ChatActivity is not opened.
                Toast.makeText(ChatListActivity.this, "Permissions not granted.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
