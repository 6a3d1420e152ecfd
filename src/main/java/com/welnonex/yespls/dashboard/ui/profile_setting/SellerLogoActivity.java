/*
 * Loads the logo list on start and shows the first url with a placeholder. Tapping upload_txt
 * launches ImagePickerActivity, and its returned image_path is sent as the attachment of
 * SAVESELLERLOGO. A successful save shows the server message and refetches the logo, so the image
 * view shows what the server holds, not the local file. Replies from both calls arrive in the one
 * onResponseReceived and are told apart by their service method.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.welnonex.yespls.R;
import com.welnonex.yespls.cropimage.ImagePickerActivity;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Shows the seller's logo (GETSELLERLOGO, data.sellerLogo: a list of urls, the first is shown)
 * and uploads a new one picked with ImagePickerActivity (SAVESELLERLOGO).
 */
public class SellerLogoActivity extends AppCompatActivity implements ResponseListner {

    /**
     * Only tags the picker request, so onActivityResult can tell its result from others; any
     * distinct value works.
     */
    private static final int REQUEST_PICK_IMAGE = 1002;
    private ImageView seller_logo_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_logo);
        ((TextView) findViewById(R.id.title_txt)).setText(R.string.seller_logo);
        seller_logo_iv = findViewById(R.id.seller_logo_iv);
        findViewById(R.id.drawer_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.upload_logo_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SellerLogoActivity.this, ImagePickerActivity.class), REQUEST_PICK_IMAGE);
            }
        });
        getSellerLogo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
    }

    /**
     * Called at creation and again after each successful save.
     */
    private void getSellerLogo() {
        new NetworkRequests(this, this).callWebServices(ServiceMethods.GETSELLERLOGO, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read: any return carrying a non-null image_path is uploaded, while a
        // return with no data sends nothing.
        if (requestCode == REQUEST_PICK_IMAGE && data != null && data.getStringExtra("image_path") != null) {
            HashMap<String, Object> map = new HashMap<>();
            // The value is the file path string returned by the picker, passed to NetworkRequests
            // under the attachment key.
            map.put("attachment", data.getStringExtra("image_path"));
            new NetworkRequests(this, this).callWebServices(ServiceMethods.SAVESELLERLOGO, map);
        }
    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        if (responseDO == null)
            return;
        Utils.log(responseDO.getResponse());
        if (responseDO.isError()) {
            Utils.showToast(this, responseDO.getMessage());
        } else if (responseDO.getServiceMethods() == ServiceMethods.GETSELLERLOGO) {
            try {
                // getJSONObject throws when data is absent, which lands in the catch below;
                // optJSONArray yields null when sellerLogo is missing or not an array.
                JSONArray logos = new JSONObject(responseDO.getResponse()).getJSONObject("data").optJSONArray("sellerLogo");
                // An empty or missing list leaves the image view as it is, so a logo shown earlier
                // stays on screen.
                if (logos != null && logos.length() > 0) {
                    Glide.with(this).load(logos.getString(0)).placeholder(R.drawable.ic_upload_logo).into(seller_logo_iv);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (responseDO.getServiceMethods() == ServiceMethods.SAVESELLERLOGO) {
            // The refetch replaces the image only if the new list holds at least one url.
            Utils.showToast(this, responseDO.getMessage());
            getSellerLogo();
        }
    }
}
