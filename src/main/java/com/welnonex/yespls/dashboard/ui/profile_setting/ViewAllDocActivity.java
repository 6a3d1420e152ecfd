/*
 * Shows the seller's stored documents in a two-column grid. Tapping a document opens its first
 * signed URL in whatever app handles ACTION_VIEW. onCreate parses the cached account JSON into
 * otherDocArrayList before it builds the adapter, so the adapter and the tap handler index the
 * same list by position. The back icon just finishes the screen.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.ViewAllDocAdapter;
import com.welnonex.yespls.beans.sellerInfo.SellerDocuments;
import com.welnonex.yespls.interfaces.ProductImageClickListener;
import com.welnonex.yespls.utils.PreferenceUtils;
import com.welnonex.yespls.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewAllDocActivity extends AppCompatActivity implements ProductImageClickListener {
    @BindView(R.id.doc_rv)
    RecyclerView doc_rv;
    @BindView(R.id.drawer_iv)
    ImageView drawer_iv;
    private ViewAllDocAdapter adapter;
    /**
     * Starts empty, so the grid shows nothing when no account data is cached; parseData replaces
     * this list object rather than adding to it.
     */
    private ArrayList<SellerDocuments> otherDocArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_doc);
        ButterKnife.bind(this);
        // Must run before the adapter is built, because parseData assigns a new list and the
        // adapter receives whichever list the field holds at that moment.
        parseData();
        adapter = new ViewAllDocAdapter(this, otherDocArrayList, this);
        doc_rv.setHasFixedSize(true);
        doc_rv.setLayoutManager(new GridLayoutManager(this, 2));
        doc_rv.setAdapter(adapter);

    }

    private void parseData() {
        PreferenceUtils sharedPref = new PreferenceUtils(this);
        // The empty default stands for a missing preference, which is handled the same as a stored
        // empty string.
        String accountData = sharedPref.getStringFromPreference(PreferenceUtils.ACCOUNT_DATA, "");

        if (!accountData.equalsIgnoreCase("")) {
            try {
                // A missing "data" object throws JSONException, which is caught below and leaves
                // the list unchanged.
                JSONObject jsonObject = new JSONObject(accountData);
                JSONObject response = jsonObject.getJSONObject("data");
                JSONArray documents = response.optJSONArray("documents");
                // Gson maps the array's JSON text straight to SellerDocuments objects in order,
                // e.g. a three-entry array gives grid positions 0 to 2.
                otherDocArrayList = new Gson().fromJson(String.valueOf(documents), new TypeToken<List<SellerDocuments>>() {
                }.getType());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
    }

    @OnClick(R.id.drawer_iv)
    public void back() {
        finish();
    }

    @Override
    public void onProductImageClickListener(int pos, boolean fromImage) {
        // The position reported by the adapter indexes otherDocArrayList directly.
        viewDoc(pos);
    }

    private void viewDoc(int pos) {
        // Only the first signed URL is opened; a document whose URL list is empty ignores the tap.
        if (otherDocArrayList.get(pos).getSignedUrl().size() > 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(otherDocArrayList.get(pos).getSignedUrl().get(0)));
            startActivity(intent);
        }
    }
}
