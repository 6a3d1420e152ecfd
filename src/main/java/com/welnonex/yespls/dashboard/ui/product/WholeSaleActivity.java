/*
 * Lets the user build a list of wholesale price tiers for a product, starting from any list passed
 * in under the "WholesaleData" extra and handing the edited list back under the same key as the
 * activity result. A bottom sheet with four input fields serves both adding and editing, and
 * isEdit and Selected_Position carry the chosen mode from the list's popup menu to the continue
 * button. Tapping a row stores its index and opens an edit/delete popup, and each change to
 * wholesaleRecords is pushed to the adapter with refreshList. Skip and a successful server
 * response both move on to AddProductImageActivity with the incoming productId.
 */
package com.welnonex.yespls.dashboard.ui.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.WholesaleAdapter;
import com.welnonex.yespls.beans.productData.WholeSaleData;
import com.welnonex.yespls.beans.productData.Wholesale;
import com.welnonex.yespls.interfaces.OnItemClickListener;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.StringToPrimitives;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseListner;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

public class WholeSaleActivity extends AppCompatActivity implements ResponseListner, View.OnClickListener, OnItemClickListener, PopupMenu.OnMenuItemClickListener {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.wholesale_iv)
    ImageView wholesale_iv;
    @BindView(R.id.wholesale_rv)
    RecyclerView wholesale_rv;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottom_sheet;
    /**
     * Drives the bottom_sheet form; it is assigned in onCreate after binding, and its expanded
     * state decides what Back does.
     */
    BottomSheetBehavior behavior;
    @BindView(R.id.cancel_txt)
    TextView cancel_txt;
    @BindView(R.id.select_title_txt)
    TextView select_title_txt;
    @BindView(R.id.price_tier_edt)
    EditText price_tier_edt;
    @BindView(R.id.min_edt)
    EditText min_edt;
    @BindView(R.id.max_edt)
    EditText max_edt;
    @BindView(R.id.unit_price_edt)
    EditText unit_price_edt;
    @BindView(R.id.countinue_txt)
    TextView countinue_txt;
    @BindView(R.id.submit_txt)
    TextView submit_txt;
    @BindView(R.id.wholesale_hint_txt)
    TextView wholesale_hint_txt;
    @BindView(R.id.skip_txt)
    TextView skip_txt;

    private LoaderUtils loaderUtils;
    /**
     * Backing list for the adapter; initView may replace it with the list from the intent, so
     * initView must run before the adapter is built.
     */
    private ArrayList<Wholesale> wholesaleRecords = new ArrayList<>();
    private WholesaleAdapter adapter;
    /**
     * Index of the row last tapped; the popup's edit and delete actions use it, and so does
     * continue when isEdit is true.
     */
    private int Selected_Position = 0;
    /**
     * False for a new tier (set by the add icon) and true after choosing edit, so continue either
     * appends or replaces.
     */
    private boolean isEdit = false;
    /**
     * Static reference to the most recently created instance, exposed by getmContext; each
     * onCreate overwrites it.
     */
    private static Context mContext;

    public static Context getmContext() {
        return mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_sale);
        ButterKnife.bind(this);
        mContext = this;
        // initView runs before setOnClickListener because the adapter is created there with the
        // current wholesaleRecords; swapping the two calls would show the empty default list
        // instead of the passed-in one.
        initView();
        setOnClickListener();
        behavior = BottomSheetBehavior.from(bottom_sheet);
        loaderUtils = LoaderUtils.getInstace(this);
    }

    private void setOnClickListener() {
        wholesale_iv.setOnClickListener(this);
        cancel_txt.setOnClickListener(this);
        back_iv.setOnClickListener(this);
        skip_txt.setOnClickListener(this);
        submit_txt.setOnClickListener(this);
        countinue_txt.setOnClickListener(this);
        wholesale_hint_txt.setOnClickListener(this);

        // The activity is both context and listener, so row taps come back through
        // onItemClickListener with the row index.
        adapter = new WholesaleAdapter(this, wholesaleRecords, this);
        wholesale_rv.setHasFixedSize(true);
        wholesale_rv.setLayoutManager(new LinearLayoutManager(this));
        wholesale_rv.setAdapter(adapter);
        registerForContextMenu(wholesale_rv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
    }

    private void initView() {
        // Reads the same "WholesaleData" key that submit writes; with no extra or a null list, the
        // field keeps its empty list.
        WholeSaleData wholesaleData = (WholeSaleData) getIntent().getSerializableExtra("WholesaleData");
        if (wholesaleData != null) {
            List<Wholesale> wholesaleRecords = wholesaleData.getWholesaleRecords();
            if (wholesaleRecords != null) {
                // Keeps the returned list object itself, so later adds, edits and removals act on
                // it directly.
                this.wholesaleRecords = (ArrayList<Wholesale>) wholesaleRecords;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wholesale_iv:
                select_title_txt.setText(getString(R.string.add_wholesale));
                // Clears fields left over from an earlier edit and leaves edit mode, so continue
                // appends a new tier.
                resetVal();
                isEdit = false;
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.cancel_txt:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.countinue_txt:
                String price_tier_data = price_tier_edt.getText().toString().trim();
                String min_data = min_edt.getText().toString().trim();
                String max_data = max_edt.getText().toString().trim();
                String unit_price_data = unit_price_edt.getText().toString().trim();
                // Price tier may be left blank, but min, max and unit price are required.
                if (TextUtils.isEmpty(min_data) || TextUtils.isEmpty(max_data) || TextUtils.isEmpty(unit_price_data)) {
                    Utils.showToast(this, getResources().getString(R.string.InvalidWholesale_info));
                } else {
                    if (min_data.equalsIgnoreCase("")) {
                        Utils.showToast(this, getResources().getString(R.string.InvalidMin_Price));
                    } else if (max_data.equalsIgnoreCase("")) {
                        Utils.showToast(this, getResources().getString(R.string.InvalidMax_Price));
                    } else if (unit_price_data.equalsIgnoreCase("")) {
                        Utils.showToast(this, getResources().getString(R.string.InvalidUnit_Price));
                    } else {
                        Wholesale wholesale = new Wholesale();
                        // Max and min stock go through getInt and the unit price through getLong;
                        // the tier text is stored as typed.
                        wholesale.setMaxStock(StringToPrimitives.getInt(max_data));
                        wholesale.setMinStock(StringToPrimitives.getInt(min_data));
                        wholesale.setPrice(StringToPrimitives.getLong(unit_price_data));
                        wholesale.setPriceTier(price_tier_data);
                        if (!isEdit) {
                            this.wholesaleRecords.add(wholesale);
                        } else {
                            // Editing keeps the old record's wholesaleId and puts the new record
                            // back at the same index. For example, editing row 1 of three removes
                            // it and inserts at 1, so rows 0 and 2 keep their places.
                            wholesale.setWholesaleId(this.wholesaleRecords.get(Selected_Position).getWholesaleId());
                            this.wholesaleRecords.remove(Selected_Position);
                            this.wholesaleRecords.add(Selected_Position, wholesale);
                        }
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        // The sheet collapses and the fields clear only after a save; a failed
                        // check shows a toast and leaves the sheet open with the input intact.
                        adapter.refreshList(this.wholesaleRecords);
                        resetVal();
                    }
                }
                break;
            case R.id.skip_txt:
                // Moves on without finishing this screen and without returning the tiers;
                // productId falls back to 0 when the extra is absent.
                Intent intent = new Intent(this, AddProductImageActivity.class);
                intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
                startActivity(intent);
                break;
            case R.id.submit_txt:
                // Returns the whole current list to the caller under "WholesaleData" with
                // RESULT_OK, then closes the screen.
                WholeSaleData wholeSaleData = new WholeSaleData();
                wholeSaleData.setWholesaleRecords(wholesaleRecords);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("WholesaleData", wholeSaleData);
                setResult(RESULT_OK, returnIntent);
                finish();
                break;
            case R.id.wholesale_hint_txt:
                Utils.showHelpMsgAlertDialog(this, getResources().getString(R.string.wholesale_hint_txt));
                break;
        }
    }

    private void resetVal() {
        price_tier_edt.setText("");
        min_edt.setText("");
        max_edt.setText("");
        unit_price_edt.setText("");
    }

    @Override
    public void onBackPressed() {

        int state = behavior.getState();
        // Back closes an open sheet first and only leaves
        // the screen when the sheet is not expanded.
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResponseReceived(ResponseDO rdo) {
        // The loader is hidden before the null check, so it is dismissed even when no response
        // object arrives.
        loaderUtils.hideLoader();
        if (rdo == null)
            return;
        Utils.log(rdo.getResponse());
        Utils.showToast(this, rdo.getMessage());
        // Only a non-error response opens the image step and closes this screen; on error the
        // toast is the only feedback.
        if (!rdo.isError()) {
            Intent intent = new Intent(this, AddProductImageActivity.class);
            intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onItemClickListener(int postion) {
        // The index is kept for onMenuItemClick, which runs later when the user picks edit or
        // delete from the popup.
        Selected_Position = postion;
        // The popup is anchored to the view the adapter returns from getView.
        showPopup(adapter.getView());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit:
                // Marks edit mode so continue replaces the record at Selected_Position instead of
                // appending.
                isEdit = true;
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                Wholesale wholesale = wholesaleRecords.get(Selected_Position);
                // Prefills the form from the stored record, with the numbers shown through
                // String.valueOf.
                price_tier_edt.setText(wholesale.getPriceTier());
                min_edt.setText(String.valueOf(wholesale.getMinStock()));
                max_edt.setText(String.valueOf(wholesale.getMaxStock()));
                unit_price_edt.setText(String.valueOf(wholesale.getPrice()));
                return true;
            case R.id.delete:
                wholesaleRecords.remove(Selected_Position);
                adapter.refreshList(wholesaleRecords);
                return true;
            default:
                return false;
        }
    }

    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        // Aligned to the right; picks are handled by this activity's onMenuItemClick.
        popup.setGravity(Gravity.RIGHT);
        popup.setOnMenuItemClickListener(this);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.wholesale_list_menu, popup.getMenu());
        popup.show();
    }
}
