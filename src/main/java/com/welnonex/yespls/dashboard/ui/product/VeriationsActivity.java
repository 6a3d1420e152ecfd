/*
 * Lets a seller build a two-level variation tree for a product, with options of one type and,
 * under each of them, options of a second type, and hands the tree back to the screen that opened
 * it. Data already saved arrives in the "VariationData" extra and is flattened into two record
 * lists, while the server's variation types are fetched into veriationDo, which every picker and
 * name lookup reads. A bottom sheet form adds or edits one record at the level held in
 * isVeriation1Clicked, and a row popup picks edit or delete. Level-two records point to their
 * parent by storing the parent's option id in variationTypeId, and submit regroups them under
 * their parents into a VeriationRecordData placed back in the same extra.
 */
package com.welnonex.yespls.dashboard.ui.product;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.OptionAutoCompleteAdapter;
import com.welnonex.yespls.adapters.VariationOptionAdapter;
import com.welnonex.yespls.adapters.VeriationsAdapter;
import com.welnonex.yespls.beans.veriationData.FinalVariations;
import com.welnonex.yespls.beans.veriationData.SubVariation;
import com.welnonex.yespls.beans.veriationData.Variations;
import com.welnonex.yespls.beans.veriationData.VeriationRecord;
import com.welnonex.yespls.beans.veriationData.VeriationRecordData;
import com.welnonex.yespls.beans.veriationData.getVariations.VeriationDo;
import com.welnonex.yespls.cropimage.ImagePickerActivity;
import com.welnonex.yespls.interfaces.TakeInputListener;
import com.welnonex.yespls.interfaces.VeriationItemClickListener;
import com.welnonex.yespls.utils.ImageCompression;
import com.welnonex.yespls.utils.LaoCurrencyFormater;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.NetworkUtils;
import com.welnonex.yespls.utils.StringToPrimitives;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own listener for view clicks, network responses, row taps, popup menu items, the
 * text input dialog and image compression, so every callback reads and writes the same fields
 * declared below.
 */
public class VeriationsActivity extends AppCompatActivity implements View.OnClickListener, ResponseListner,
        VeriationItemClickListener, PopupMenu.OnMenuItemClickListener, TakeInputListener, ImageCompression.GetResult {

    // object of BottomSheetBehavior
    BottomSheetBehavior behavior;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottom_sheet;
    @BindView(R.id.var1_rv)
    RecyclerView var1_rv;
    @BindView(R.id.var2_rv)
    RecyclerView var2_rv;

    /**
     * Parent picker on the level-two form. It is filled from firstSelectedVariations, so its
     * selected position is an index into that list, and a child's parent id is read through that
     * index.
     */
    @BindView(R.id.veriation_sp)
    Spinner veriation_sp;
    /**
     * Type picker. Each add button sets a new listener on it, which stores the chosen type id in
     * SelectedVarID and loads that type's options as suggestions for option_atxt.
     */
    @BindView(R.id.name_sp)
    Spinner name_sp;
    @BindView(R.id.var_stock_edt)
    EditText var_stock_edt;
    @BindView(R.id.var_price_edt)
    EditText var_price_edt;
    @BindView(R.id.var_discount_edt)
    EditText var_discount_edt;
    @BindView(R.id.var_sku_edt)
    EditText var_sku_edt;
    @BindView(R.id.min_stock_alert_edt)
    EditText min_stock_alert_edt;
    /**
     * Option name, typed or picked. On save the text is compared, ignoring case, with the cached
     * option names of the form's type to find the option id.
     */
    @BindView(R.id.option_atxt)
    AutoCompleteTextView option_atxt;
    @BindView(R.id.var_img)
    ImageView var_img;
    @BindView(R.id.add_new_var_iv)
    ImageView add_new_var_iv;

    /**
     * Made visible for level-two entry and hidden for level-one entry.
     */
    @BindView(R.id.otherVer_ll)
    LinearLayout otherVer_ll;
    @BindView(R.id.stock_ll)
    LinearLayout stock_ll;

    @BindView(R.id.cancel_txt)
    TextView cancel_txt;
    /**
     * Saves the form as a new record, or as a replacement for the tapped record when isEdit is
     * set.
     */
    @BindView(R.id.countinue_txt)
    TextView countinue_txt;

    @BindView(R.id.add_var1_iv)
    ImageView add_var1_iv;
    @BindView(R.id.add_var2_iv)
    ImageView add_var2_iv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.select_title_txt)
    TextView select_title_txt;
    /**
     * Sends the whole tree back to the caller and closes the screen.
     */
    @BindView(R.id.submit_txt)
    TextView submit_txt;
    @BindView(R.id.skip_txt)
    TextView skip_txt;
    @BindView(R.id.variation_hint_txt)
    TextView variation_hint_txt;
    @BindView(R.id.variation2_hint_txt)
    TextView variation2_hint_txt;


    /**
     * Adapter behind veriation_sp, built again from firstSelectedVariations each time the
     * level-two form opens.
     */
    private VariationOptionAdapter firstSelectedAdapter;
    /**
     * Shows veriationRecords1; veriationsAdapter2 shows veriationRecords2. Both hold the live
     * lists, and refreshList is called after each change.
     */
    private VeriationsAdapter adapter;
    /**
     * Adapter currently behind name_sp; the level-one edit runnable reads its list size before it
     * selects a position.
     */
    private VariationOptionAdapter nameAdapter;
    private OptionAutoCompleteAdapter autoCompleteAdapter;


    /**
     * Set to the current instance in every onCreate and returned by getmContext, so it points at
     * the most recently created instance of this screen.
     */
    private static Context mContext;

    /**
     * Type ids kept as text: index 0 for the level-one type, index 1 for the level-two type, ""
     * until one is set. Being text, they compare with String.valueOf of cached ids and are turned
     * back into numbers with Integer.parseInt at submit and during edit.
     */
    private String[] SelectedVarID = {"", ""};
    /**
     * Option id found on each save. It is reset to 0 before the lookup, and 0 afterwards means no
     * cached option had the typed name.
     */
    private int SelectedVarOptionID = 0;

    //var 1 or var 2 inserting
    // fill one by one all values seperate list
    private VeriationDo veriationDo = new VeriationDo();
    /**
     * The record opened for editing. Its values fill the form, and the level-two edit falls back
     * to an empty record when the tapped position is past the list end.
     */
    private Variations SelectedVeriationData = new Variations();

    /**
     * Index of the last tapped row, in veriationRecords1 or veriationRecords2 according to
     * isVeriation1Clicked; edit, update and delete all read it.
     */
    private int Selected_Position = 0;
    /**
     * Level-one records in display order. firstSelectedVariations holds their options in the same
     * order, and updateRecord replaces entries by this shared index.
     */
    private ArrayList<Variations> veriationRecords1 = new ArrayList<>();
    /**
     * Level-two records for all parents in one flat list. Each record's variationTypeId holds its
     * parent's option id, e.g. a child under a parent option with id 12 has variationTypeId 12,
     * and submit, delete and parent renames match on that value.
     */
    private ArrayList<Variations> veriationRecords2 = new ArrayList<>();
    private VeriationsAdapter veriationsAdapter2;
    /**
     * Which level the open form, the popup and the new-option dialog act on. The add buttons set
     * it, and a row tap sets it to the level of the tapped list.
     */
    private boolean isVeriation1Clicked = false;
    /**
     * Chooses updateRecord over addRecord on continue. The add buttons clear it, and the edit menu
     * sets it again after it opens the form.
     */
    private boolean isEdit = false;
    private LoaderUtils loaderUtils;
    /**
     * Option id and name for each level-one record. It supplies the parent choices of the
     * level-two form and the duplicate check for new level-one records.
     */
    private ArrayList<com.welnonex.yespls.beans.veriationData.getVariations.Variations> firstSelectedVariations = new ArrayList<>();
    /**
     * URL from the last image upload, or "" when there is none. Adding or updating a record stores
     * it as that record's single image, and resetVal clears it.
     */
    private String UploadedImgUrl = "";

    /**
     * Returns the static reference set in onCreate.
     */
    public static Context getmContext() {
        return mContext;
    }

    /**
     * Order matters here: initView fills the record lists before setOnClickListener wraps them in
     * adapters, and loaderUtils must be assigned before getProductVariation, which shows the
     * loader when a connection exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_veriations);
        ButterKnife.bind(this);

        mContext = this;
        initView();
        setOnClickListener();

        behavior = BottomSheetBehavior.from(bottom_sheet);
        loaderUtils = LoaderUtils.getInstace(this);
        // The type pickers, option lookups and submit names all come from the response to this
        // request, which onResponseReceived stores in veriationDo.
        getProductVariation();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
    }

    /**
     * Besides wiring clicks, builds the adapters of both record lists over the live lists and
     * attaches currency formatters to the price and discount fields.
     */
    private void setOnClickListener() {
        add_new_var_iv.setOnClickListener(this);
        add_var1_iv.setOnClickListener(this);
        add_var2_iv.setOnClickListener(this);
        cancel_txt.setOnClickListener(this);
        back_iv.setOnClickListener(this);
        var_img.setOnClickListener(this);
        countinue_txt.setOnClickListener(this);
        submit_txt.setOnClickListener(this);
        skip_txt.setOnClickListener(this);
        variation_hint_txt.setOnClickListener(this);
        variation2_hint_txt.setOnClickListener(this);


        adapter = new VeriationsAdapter(this, veriationRecords1, this);
        adapter.setVeriation1(true);
        var1_rv.setHasFixedSize(true);
        var1_rv.setLayoutManager(new LinearLayoutManager(this));
        var1_rv.setAdapter(adapter);

        veriationsAdapter2 = new VeriationsAdapter(this, veriationRecords2, this);
        veriationsAdapter2.setVeriation1(false);
        var2_rv.setHasFixedSize(true);
        var2_rv.setLayoutManager(new LinearLayoutManager(this));
        var2_rv.setAdapter(veriationsAdapter2);

        // Price text read later always has commas and dots removed before parsing, e.g. "25,000"
        // becomes 25000.
        var_price_edt.addTextChangedListener(new LaoCurrencyFormater(var_price_edt));
        var_discount_edt.addTextChangedListener(new LaoCurrencyFormater(var_discount_edt));
    }

    /**
     * Rebuilds both lists from a tree that was submitted before. Only the first VeriationRecord is
     * read, and each option's first SubVariation gives its children. Nothing changes when the
     * extra is missing, has no list, or has an empty list.
     */
    private void initView() {
        VeriationRecordData veriationData = (VeriationRecordData) getIntent().getSerializableExtra("VariationData");
        if (veriationData != null) {

            List<VeriationRecord> variations = veriationData.getVariations();
            if (variations == null) return;
            if (variations.size() == 0) return;

            // The first record's type becomes the level-one type, which then limits the level-one
            // type picker to this one type.
            SelectedVarID[0] = String.valueOf(variations.get(0).getVariationTypeId());
            for (int i = 0; i < variations.get(0).getVariations().size(); i++) {
                Variations variations1 = new Variations();
                variations1.setVariationOptionId(variations.get(0).getVariations().get(i).getVariationOptionId());
                variations1.setVariationOptionName(variations.get(0).getVariations().get(i).getVariationOptionName());
                variations1.setUnitPrice(variations.get(0).getVariations().get(i).getUnitPrice());
                variations1.setVariationImage(variations.get(0).getVariations().get(i).getVariationImage());
                variations1.setStock(variations.get(0).getVariations().get(i).getStock());
                variations1.setSku(variations.get(0).getVariations().get(i).getSku());
                variations1.setDiscountAmount(variations.get(0).getVariations().get(i).getUnitPrice());
                variations1.setVariationTypeId(variations.get(0).getVariationTypeId());
                variations1.setId(variations.get(0).getVariations().get(i).getId());
                variations1.setLowstockalert(variations.get(0).getVariations().get(i).getLowStockAlert());
                variations1.setReferenceId(variations.get(0).getVariations().get(i).getReferenceId());

                // Each copy gets the saved id and referenceId, so updateRecord can carry them over
                // when the record is edited.
                veriationRecords1.add(variations1);

                // Adds a parent choice for each level-one option, in the same order as
                // veriationRecords1.
                com.welnonex.yespls.beans.veriationData.getVariations.Variations variations2 = new com.welnonex.yespls.beans.veriationData.getVariations.Variations();
                variations2.setVariationOptionId(variations.get(0).getVariations().get(i).getVariationOptionId());
                variations2.setVariationOptionName(variations.get(0).getVariations().get(i).getVariationOptionName());
                firstSelectedVariations.add(variations2);

                if (variations.get(0).getVariations().get(i).getSubVariation().size() > 0) {
                    // Every option with children overwrites this, so the level-two type comes from
                    // the last such option in the list.
                    SelectedVarID[1] = variations.get(0).getVariations().get(i).getSubVariation().get(0).getVariationTypeId() + "";
                    for (int j = 0; j < variations.get(0).getVariations().get(i).getSubVariation().get(0).getVariations().size(); j++) {
                        FinalVariations veriationRecord = variations.get(0).getVariations().get(i).getSubVariation().get(0).getVariations().get(j);
                        // second level values, linked to the first level option
                        Variations variations3 = new Variations();
                        variations3.setVariationOptionId(veriationRecord.getVariationOptionId());
                        variations3.setVariationOptionName(veriationRecord.getVariationOptionName());
                        variations3.setUnitPrice(veriationRecord.getUnitPrice());
                        variations3.setStock(veriationRecord.getStock());
                        variations3.setDiscountAmount(veriationRecord.getUnitPrice());
                        variations3.setVariationImage(veriationRecord.getVariationImage());
                        // For example, children of an option with id 7 get variationTypeId 7,
                        // which is what submit groups by and what deleting that parent removes.
                        variations3.setVariationTypeId(variations.get(0).getVariations().get(i).getVariationOptionId());
                        variations3.setSku(veriationRecord.getSku());
                        variations3.setId(veriationRecord.getId());
                        variations3.setLowstockalert(veriationRecord.getLowStockAlert());
                        variations3.setReferenceId(veriationRecord.getReferenceId());

                        veriationRecords2.add(variations3);
                    }
                }
            }
        }
    }

    /**
     * Fetches all variation types with their options. Without a connection it only shows a toast;
     * with one, the loader it shows is hidden when onResponseReceived runs.
     */
    private void getProductVariation() {
        if (NetworkUtils.isNetworkConnectionAvailable(this)) {
            loaderUtils.showLoader(getResources().getString(R.string.pleasewait));
            new NetworkRequests(this, this).callWebServices(ServiceMethods.PRODUCT_VERIATION, null);
        } else
            Utils.showToast(this, getResources().getString(R.string.noconnection));
    }
    /**
     * Asks the server to create an option with the typed name under the current type; the response
     * handler appends the returned id and name to the cached options.
     */
    private void addVariationOption(String vName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("variationOptionName", vName);
        // Sends the type chosen in the sheet opened last: level one or level two.
        params.put("variationTypeId", StringToPrimitives.getInt(SelectedVarID[isVeriation1Clicked ? 0 : 1]));
        new NetworkRequests(this, this).callWebServices(ServiceMethods.ADDVARIATIONOPTION, params,true);

    }

    /**
     * A single handler for all clickable views, chosen by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_new_var_iv:
                // The text entered in the dialog comes back through takeInputListener and is sent
                // by addVariationOption.
                Utils.showInputDialog(this,getString(R.string.add_new_var),this);
                break;
            case R.id.add_var1_iv:/*First Directory*/

                // Nothing to pick from until the variation types have loaded.
                if (veriationDo == null || veriationDo.getData() == null) return;
                // Reset add new variations
                resetVal();
                // Set after resetVal, so the form is cleared before it is put into level-one add
                // mode.
                isVeriation1Clicked = true;
                isEdit = false;

                otherVer_ll.setVisibility(View.GONE);

                {

                    // Builds the type choices: every cached type while no level-two type is set
                    // and no level-one record exists, otherwise only the current level-one type,
                    // so the level-one type cannot change once records or children exist.
                    List<com.welnonex.yespls.beans.veriationData.getVariations.Variations> mlist = new ArrayList<>();
                    if (veriationDo != null)
                        if (SelectedVarID[1].equalsIgnoreCase("") && veriationRecords1.size() == 0) {
                            if (veriationDo.getData() != null) {

                                for (int i = 0; i < veriationDo.getData().size(); i++) {
                                    com.welnonex.yespls.beans.veriationData.getVariations.Variations variations = new com.welnonex.yespls.beans.veriationData.getVariations.Variations();
                                    variations.setVariationOptionName(veriationDo.getData().get(i).getVariationTypeName());
                                    variations.setVariationOptionId(veriationDo.getData().get(i).getVariationTypeId());
                                    mlist.add(variations);
                                }
                            }
                        } else {
                            for (int i = 0; i < veriationDo.getData().size(); i++) {
                                if (SelectedVarID[0].equalsIgnoreCase(String.valueOf(veriationDo.getData().get(i).getVariationTypeId()))) {
                                    com.welnonex.yespls.beans.veriationData.getVariations.Variations variations = new com.welnonex.yespls.beans.veriationData.getVariations.Variations();
                                    variations.setVariationOptionName(veriationDo.getData().get(i).getVariationTypeName());
                                    variations.setVariationOptionId(veriationDo.getData().get(i).getVariationTypeId());
                                    mlist.add(variations);
                                }
                            }
                        }
                    // The spinner shows mlist in its order, which is why the selection listener
                    // can read mlist by the selected position.
                    nameAdapter = new VariationOptionAdapter((ArrayList) mlist);
                    name_sp.setAdapter(nameAdapter);

                    // For each type chosen, stores its id in SelectedVarID[0] and loads its
                    // options that have a name as suggestions. The cached type is found by name,
                    // ignoring case, and the loop stops at the first match.
                    name_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            List<com.welnonex.yespls.beans.veriationData.getVariations.Variations> list = new ArrayList<>();
                            for (int j = 0; j < veriationDo.getData().size(); j++) {
                                if (veriationDo.getData().get(j).getVariationTypeName().equalsIgnoreCase(mlist.get(i).getVariationOptionName())) {
                                    SelectedVarID[0] = veriationDo.getData().get(j).getVariationTypeId() + "";
                                    for (int k = 0; k < veriationDo.getData().get(j).getVariations().size(); k++) {
                                        if (veriationDo.getData().get(j).getVariations().get(k).getVariationOptionName() != null) {
                                            list.add(veriationDo.getData().get(j).getVariations().get(k));
                                        }
                                    }
                                    // Colour types get their own hint, and all other types share
                                    // one; the check compares with the localized color_opt string.
                                    if (veriationDo.getData().get(j).getVariationTypeName().equalsIgnoreCase(getString(R.string.color_opt))) {
                                        option_atxt.setHint(R.string.vat_option_hint);
                                    } else {
                                        option_atxt.setHint(R.string.vat_option_size_hint);
                                    }
                                    break;
                                }
                            }
                            autoCompleteAdapter = new OptionAutoCompleteAdapter(VeriationsActivity.this,
                                    R.layout.brands_list_item, new ArrayList<>(list));
                            // A threshold of 1 shows suggestions from the first typed character.
                            option_atxt.setThreshold(1);
                            option_atxt.setAdapter(autoCompleteAdapter);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
                // Opens the form only after the pickers and the listener are in place.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.add_var2_iv:/*Second directory*/


                // Clears the form first, even when one of the checks below then stops.
                resetVal();
                // A level-two record needs a parent, so at least one level-one record must exist.
                if (veriationRecords1.size() == 0) {
                    Utils.showToast(this, getString(R.string.select_Var1));
                    return;
                }
                if (veriationDo.getData() == null) return;

                isVeriation1Clicked = false;
                isEdit = false;
                otherVer_ll.setVisibility(View.VISIBLE);


                List<com.welnonex.yespls.beans.veriationData.getVariations.Variations> mlist2 = new ArrayList<>();
                // Offers every cached type except the level-one type, so both levels never use the
                // same type.
                for (int i = 0; i < veriationDo.getData().size(); i++) {
                    if (!SelectedVarID[0].equalsIgnoreCase(veriationDo.getData().get(i).getVariationTypeId() + "")) {
                        com.welnonex.yespls.beans.veriationData.getVariations.Variations variations = new com.welnonex.yespls.beans.veriationData.getVariations.Variations();
                        variations.setVariationOptionName(veriationDo.getData().get(i).getVariationTypeName());
                        variations.setVariationOptionId(veriationDo.getData().get(i).getVariationTypeId());
                        mlist2.add(variations);
                    }
                }
                nameAdapter = new VariationOptionAdapter((ArrayList) mlist2);
                name_sp.setAdapter(nameAdapter);

                name_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        List<com.welnonex.yespls.beans.veriationData.getVariations.Variations> list = new ArrayList<>();
                        for (int j = 0; j < veriationDo.getData().size(); j++) {
                            if (veriationDo.getData().get(j).getVariationTypeName().equalsIgnoreCase(mlist2.get(i).getVariationOptionName())) {


                                // Stores the level-two type, which submit later looks up to name
                                // the SubVariation.
                                SelectedVarID[1] = veriationDo.getData().get(j).getVariationTypeId() + "";
                                for (int k = 0; k < veriationDo.getData().get(j).getVariations().size(); k++) {
                                    if (veriationDo.getData().get(j).getVariations().get(k).getVariationOptionName() != null) {
                                        list.add(veriationDo.getData().get(j).getVariations().get(k));
                                    }
                                }
                                if (veriationDo.getData().get(j).getVariationTypeName().equalsIgnoreCase(getString(R.string.color_opt))) {
                                    option_atxt.setHint(R.string.vat_option_hint);
                                } else {
                                    option_atxt.setHint(R.string.vat_option_size_hint);
                                }
                                break;
                            }
                        }
                        autoCompleteAdapter = new OptionAutoCompleteAdapter(VeriationsActivity.this,
                                R.layout.brands_list_item, new ArrayList<>(list));
                        option_atxt.setThreshold(1);
                        option_atxt.setAdapter(autoCompleteAdapter);
                        // Clears option text left over from another type, since its options no
                        // longer apply.
                        option_atxt.setText("");
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // Parent choices are rebuilt from firstSelectedVariations every time, so level-one
                // options added, edited or deleted since the last open show up.
                firstSelectedAdapter = new VariationOptionAdapter(firstSelectedVariations);
                veriation_sp.setAdapter(firstSelectedAdapter);

                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.cancel_txt:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.countinue_txt:/*Add variations*/

                // Reset so the lookup below can tell a found option (non-zero id) from none.
                SelectedVarOptionID = 0;
                if (true) {

                    // Separators are removed before the empty check, so "1,000" is accepted as
                    // "1000".
                    String price = var_price_edt.getText().toString().trim().replace(",","").replace(".","");
                    // An empty stock field counts as "0".
                    String stock = var_stock_edt.getText().toString().trim().equalsIgnoreCase("") ? "0" : var_stock_edt.getText().toString().trim();
                    String sku = var_sku_edt.getText().toString().trim();
                    String opt = option_atxt.getText().toString().trim();
                    String alert_qty = min_stock_alert_edt.getText().toString().trim();

                    // Option text and price are required; when either is empty a toast is shown
                    // and the form stays open with its contents.
                    if (opt.equalsIgnoreCase("")) {
                        Utils.showToast(this, getResources().getString(R.string.Invalid_Variation_info));
                        return;
                    } else if (price.equalsIgnoreCase("")) {
                        Utils.showToast(this, getResources().getString(R.string.InvalidPrice));
                        return;
                    } else if (stock.equalsIgnoreCase("")) {

                        Utils.showToast(this, getResources().getString(com.welnonex.yespls.R.string.InvalidStock));
                        return;
                    }

                    //Check with previous

                    if (isVeriation1Clicked) {
                        int count = 0;
                        for (int i = 0; i < veriationRecords1.size(); i++) {
                            count += veriationRecords1.get(i).getStock();
                        }
                        if (isEdit) {
                            count -= SelectedVeriationData.getStock();
                        }
                        count = count + Integer.parseInt(stock);


                    } else if (!checkStockVar2(stock)) {
                        return;
                    }


                    // Resolves the option id in the form's type: SelectedVarID[0] when level one
                    // is open, SelectedVarID[1] otherwise. The typed text is compared with cached
                    // option names, ignoring case, and the first match wins.
                    for (int i = 0; i < veriationDo.getData().size(); i++) {
                        if (SelectedVarID[0].equalsIgnoreCase(String.valueOf(veriationDo.getData().get(i).getVariationTypeId()))
                                && isVeriation1Clicked) {
                            List<com.welnonex.yespls.beans.veriationData.getVariations.Variations> list = veriationDo.getData().get(i).getVariations();
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getVariationOptionName() != null) {
                                    if (list.get(j).getVariationOptionName().equalsIgnoreCase(opt)) {
                                        SelectedVarOptionID = list.get(j).getVariationOptionId();
                                        break;
                                    }
                                }
                            }/*Not exits in database*/
                            // No cached option has that name, so an entry is created with an id
                            // from Utils.getRandomID and added to this type's cache. It must be
                            // added here, because addRecord and updateRecord get the option name
                            // by scanning the cache for SelectedVarOptionID.
                            if (SelectedVarOptionID == 0) {
                                SelectedVarOptionID = Utils.getRandomID(list);
                                com.welnonex.yespls.beans.veriationData.getVariations.Variations variations = new com.welnonex.yespls.beans.veriationData.getVariations.Variations();
                                variations.setVariationOptionName(opt);
                                variations.setVariationOptionId(SelectedVarOptionID);
                                list = veriationDo.getData().get(i).getVariations();
                                list.add(variations);

                                veriationDo.getData().get(i).setVariations(list);
                            }
                            break;
                        } else if (SelectedVarID[1].equalsIgnoreCase(String.valueOf(veriationDo.getData().get(i).getVariationTypeId()))) {
                            List<com.welnonex.yespls.beans.veriationData.getVariations.Variations> list = veriationDo.getData().get(i).getVariations();
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getVariationOptionName() != null) {
                                    if (list.get(j).getVariationOptionName().equalsIgnoreCase(opt)) {
                                        SelectedVarOptionID = list.get(j).getVariationOptionId();
                                        break;
                                    }
                                }
                            }/*Not exits in database*/
                            // Same local entry creation, for the level-two type.
                            if (SelectedVarOptionID == 0) {
                                SelectedVarOptionID = Utils.getRandomID(list);

                                com.welnonex.yespls.beans.veriationData.getVariations.Variations variations = new com.welnonex.yespls.beans.veriationData.getVariations.Variations();
                                variations.setVariationOptionName(opt);
                                variations.setVariationOptionId(SelectedVarOptionID);
                                list = veriationDo.getData().get(i).getVariations();
                                list.add(variations);
                                veriationDo.getData().get(i).setVariations(list);
                            }
                            break;
                        }
                    }

                    // isEdit, set by the row popup, chooses between adding a new record and
                    // replacing the tapped one.
                    if (!isEdit) {

                        addRecord();
                    } else {
                        updateRecord();
                    }

                }

                break;
            case R.id.skip_txt:
                // Opens the wholesale screen for the same product id, passed on from this screen's
                // intent (0 if absent); this screen stays open and sets no result.
                Intent intent = new Intent(this, WholeSaleActivity.class).putExtra("productId", getIntent().getIntExtra("productId", 0));
                startActivity(intent);
                break;
            case R.id.submit_txt:
                // Builds the result tree from the two flat lists; with no level-one records the
                // result holds an empty list.
                ArrayList<VeriationRecord> list = new ArrayList<>();

                if (veriationRecords1.size() != 0) {
                    // The type names come from the variation types, so they must have loaded.
                    if (veriationDo.getData() == null) return;

                    // One record for the level-one type, with id and name copied from the cached
                    // type whose id equals SelectedVarID[0].
                    VeriationRecord veriationRecord = new VeriationRecord();
                    /*Add ids first variaton*/
                    for (int i = 0; i < veriationDo.getData().size(); i++) {
                        if (veriationDo.getData().get(i).getVariationTypeId() == Integer.parseInt(SelectedVarID[0])) {
                            veriationRecord.setVariationTypeId(veriationDo.getData().get(i).getVariationTypeId());
                            veriationRecord.setVariationTypeName(veriationDo.getData().get(i).getVariationTypeName());
                        }

                    }
                    List<FinalVariations> variationsnew = new ArrayList<>();
                    // Each level-one record becomes one FinalVariations, in display order, keeping
                    // its id and referenceId.
                    for (int i = 0; i < veriationRecords1.size(); i++) {
                        FinalVariations veriationRecordDatanew = new FinalVariations();
                        veriationRecordDatanew.setSku(veriationRecords1.get(i).getSku());
                        veriationRecordDatanew.setStock(veriationRecords1.get(i).getStock());
                        veriationRecordDatanew.setVariationImage(veriationRecords1.get(i).getVariationImage());
                        veriationRecordDatanew.setUnitPrice(veriationRecords1.get(i).getUnitPrice());
                        veriationRecordDatanew.setDiscountAmount(veriationRecords1.get(i).getUnitPrice());
                        veriationRecordDatanew.setLowStockAlert(veriationRecords1.get(i).getLowstockalert());
                        veriationRecordDatanew.setVariationOptionId(veriationRecords1.get(i).getVariationOptionId());
                        veriationRecordDatanew.setVariationOptionName(veriationRecords1.get(i).getVariationOptionName());
                        veriationRecordDatanew.setId(veriationRecords1.get(i).getId());
                        veriationRecordDatanew.setReferenceId(veriationRecords1.get(i).getReferenceId());
                        variationsnew.add(veriationRecordDatanew);

                    }

                    veriationRecord.setVariations(variationsnew);
                    // Start second variations
                    if (veriationRecords2.size() != 0) {
                        //Just filling second variations according to first variations
                        for (int i = 0; i < veriationRecord.getVariations().size(); i++) {
                            // For each parent, gathers the children whose variationTypeId equals
                            // that parent's option id and adds up their stock.
                            SubVariation subVariation = new SubVariation();
                            List<FinalVariations> finalVariationsecond = new ArrayList<>();
                            int count = 0;
                            for (int k = 0; k < veriationRecords2.size(); k++) {
                                if (veriationRecords2.get(k).getVariationTypeId() == veriationRecord.getVariations().get(i).getVariationOptionId()) {
                                    count += veriationRecords2.get(k).getStock();
                                    FinalVariations veriationRecordSub = new FinalVariations();
                                    veriationRecordSub.setSku(veriationRecords2.get(k).getSku());
                                    veriationRecordSub.setStock(veriationRecords2.get(k).getStock());
                                    veriationRecordSub.setVariationImage(veriationRecords2.get(k).getVariationImage());
                                    veriationRecordSub.setUnitPrice(veriationRecords2.get(k).getUnitPrice());
                                    veriationRecordSub.setDiscountAmount(veriationRecords2.get(k).getUnitPrice());
                                    veriationRecordSub.setVariationOptionId(veriationRecords2.get(k).getVariationOptionId());
                                    veriationRecordSub.setVariationOptionName(veriationRecords2.get(k).getVariationOptionName());
                                    veriationRecordSub.setId(veriationRecords2.get(k).getId());
                                    veriationRecordSub.setLowStockAlert(veriationRecords2.get(k).getLowstockalert());
                                    veriationRecordSub.setReferenceId(veriationRecords2.get(k).getReferenceId());

                                    finalVariationsecond.add(veriationRecordSub);
                                }
                            }
                            // Children's stock must add up exactly to their parent's stock. For
                            // example, a parent with stock 10 and children with 6 and 3 gives 9,
                            // so a toast is shown and nothing is returned; 6 and 4 passes. A
                            // parent without children skips this check.
                            if (finalVariationsecond.size() > 0 && count != veriationRecord.getVariations().get(i).getStock()) {
                                Utils.showToast(this, getResources().getString(R.string.over_mainstock));
                                return;
                            }

                            if (finalVariationsecond.size() > 0) {
                                // The SubVariation takes the id and name of the cached type whose
                                // id equals SelectedVarID[1].
                                for (int k = 0; k < veriationDo.getData().size(); k++) {
                                    if (veriationDo.getData().get(k).getVariationTypeId() == Integer.parseInt(SelectedVarID[1])) {
                                        subVariation.setVariationTypeId(veriationDo.getData().get(k).getVariationTypeId());
                                        subVariation.setVariationTypeName(veriationDo.getData().get(k).getVariationTypeName());
                                    }
                                }
                                subVariation.setVariations(finalVariationsecond);
                                List<SubVariation> s = new ArrayList<>();
                                s.add(subVariation);
                                // Each parent with children gets a one-item SubVariation list, the
                                // same shape initView reads back through getSubVariation().get(0).
                                veriationRecord.getVariations().get(i).setSubVariation(s);
                            }
                        }


                    }

                    list.add(veriationRecord);
                }

                VeriationRecordData recordData = new VeriationRecordData();
                recordData.setVariations(list);
                Gson gson = new Gson();
                // Logs the tree as JSON.
                Utils.log("===" + gson.toJson(recordData));
                Intent intentResult = new Intent();
                // Uses the same extra key that initView reads, so opening this screen again with
                // the result restores the tree.
                intentResult.putExtra("VariationData", recordData);
                setResult(RESULT_OK, intentResult);
                finish();
                break;
            case R.id.var_img:
                // Starts the chain of pick, optional compression and upload that ends with
                // UploadedImgUrl set and shown.
                selectFile();
                break;
            case R.id.variation_hint_txt:
            case R.id.variation2_hint_txt:
                Utils.showHelpMsgAlertDialog(this, getResources().getString(R.string.variation_hint_txt));
                break;
        }
    }

    private boolean checkStockVar2(String stock) {
        int count = 0;
        for (int k = 0; k < veriationRecords2.size(); k++) {
            if (veriationRecords2.get(k).getVariationTypeId() == firstSelectedVariations.get(veriation_sp.getSelectedItemPosition()).getVariationOptionId()) {
                count += veriationRecords2.get(k).getStock();
            }
        }
        if (isEdit) {
            count -= SelectedVeriationData.getStock();
        }
        count = count + Integer.parseInt(stock);

        for (int k = 0; k < veriationRecords1.size(); k++) {
            if (firstSelectedVariations.get(veriation_sp.getSelectedItemPosition()).getVariationOptionId() == veriationRecords1.get(k).getVariationOptionId())
                count += veriationRecords1.get(k).getStock();
        }
        // the stock limit is checked when submitting
        return true;
    }

    /**
     * Request code used to recognise the image picker's result in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 1002;

    private void selectFile() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Uploads the file at the local path as "attachment" for the product id from the launching
     * intent (0 when missing); the response is handled under UPLOADPRODIMAGE.
     */
    private void getUploadDoc(String path) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("attachment", path);
        params.put("productId", getIntent().getIntExtra("productId",0));

        new NetworkRequests(this, this).callWebServices(ServiceMethods.UPLOADPRODIMAGE, params);
    }

    /**
     * Returns the form to a blank add state: clears the texts and the uploaded image URL, shows
     * the placeholder image, and fills the price with the "basePrice" extra, e.g. 50000 when the
     * extra is 50000, or 0 when it is absent.
     */
    private void resetVal() {
        UploadedImgUrl = "";
        option_atxt.setText("");
        var_stock_edt.setText("");
        var_sku_edt.setText("");
        var_discount_edt.setText("");
        min_stock_alert_edt.setText("");
        var_price_edt.setText(String.valueOf(getIntent().getIntExtra("basePrice", 0)));
        var_price_edt.setFocusable(true);
        Glide.with(this).load(UploadedImgUrl).placeholder(R.drawable.ic_product_view_background).into(var_img);
    }

    /**
     * Adds a new record from the form at the level in isVeriation1Clicked, after a duplicate
     * check. On a duplicate a toast is shown and the sheet stays open with what was typed.
     */
    private void addRecord() {
        if (isVeriation1Clicked) { //insert data at the first directory

            // A level-one option may appear only once among the level-one records.
            for (int i = 0; i < firstSelectedVariations.size(); i++) {
                if (SelectedVarOptionID == firstSelectedVariations.get(i).getVariationOptionId()) {
                    Utils.showToast(this, getString(R.string.invalid_size));
                    return;
                }
            }

            // The sheet collapses only after the duplicate check passes, so a rejected entry keeps
            // the form visible.
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            Variations variations = new Variations();
            variations.setSku(var_sku_edt.getText().toString().trim());
            // An empty stock field becomes 0.
            variations.setStock(Integer.parseInt(var_stock_edt.getText().toString().trim().equalsIgnoreCase("") ? "0" : var_stock_edt.getText().toString().trim()));
            ArrayList<String> imgLst = new ArrayList<>();
            if (!UploadedImgUrl.equalsIgnoreCase(""))
                imgLst.add(UploadedImgUrl);
            variations.setVariationImage(imgLst);
            String lowStockAlert = min_stock_alert_edt.getText().toString().trim();
            // An empty low-stock alert is stored as "0".
            variations.setLowstockalert(lowStockAlert.equalsIgnoreCase("") ? "0" : lowStockAlert);

            // Price with separators removed, e.g. "25,000" becomes 25000.
            variations.setUnitPrice(StringToPrimitives.getLong(String.valueOf(var_price_edt.getText().toString().trim().replace(",","").replace(".",""))));
            variations.setDiscountAmount(StringToPrimitives.getLong(String.valueOf(var_price_edt.getText().toString().trim().replace(",","").replace(".",""))));
            variations.setVariationTypeId(Integer.parseInt(SelectedVarID[0]));

            // Copies id and name from the cached option whose id is SelectedVarOptionID, which may
            // be the entry created on continue.
            for (int i = 0; i < veriationDo.getData().size(); i++) {
                for (int j = 0; j < veriationDo.getData().get(i).getVariations().size(); j++) {
                    if (veriationDo.getData().get(i).getVariations().get(j).getVariationOptionId() == SelectedVarOptionID) {
                        variations.setVariationOptionName(veriationDo.getData().get(i).getVariations().get(j).getVariationOptionName());
                        variations.setVariationOptionId(veriationDo.getData().get(i).getVariations().get(j).getVariationOptionId());
                        // The same cached option joins firstSelectedVariations, keeping that list
                        // in line with veriationRecords1.
                        firstSelectedVariations.add(veriationDo.getData().get(i).getVariations().get(j));
                        break;
                    }

                }
            }

            // add records
            veriationRecords1.add(variations);
            adapter.refreshList(veriationRecords1);
        } else {/*Second Veriations layer*/

            // A level-two option counts as a duplicate only under the same parent, so one option
            // can appear under several parents.
            for (int i = 0; i < veriationRecords2.size(); i++) {
                if (veriationRecords2.get(i).getVariationTypeId() == firstSelectedVariations.get(veriation_sp.getSelectedItemPosition()).getVariationOptionId()
                        && SelectedVarOptionID == veriationRecords2.get(i).getVariationOptionId()) {
                    Utils.showToast(this, getString(R.string.invalid_size));
                    return;
                }
            }

            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            Variations variations = new Variations();
            variations.setSku(var_sku_edt.getText().toString().trim());
            ArrayList<String> imgLst = new ArrayList<>();
            if (!UploadedImgUrl.equalsIgnoreCase(""))
                imgLst.add(UploadedImgUrl);
            variations.setVariationImage(imgLst);
            String lowStockAlert = min_stock_alert_edt.getText().toString().trim();
            variations.setLowstockalert(lowStockAlert.equalsIgnoreCase("") ? "0" : lowStockAlert);
            variations.setStock(Integer.parseInt(var_stock_edt.getText().toString().trim().equalsIgnoreCase("") ? "0" : var_stock_edt.getText().toString().trim()));
            variations.setUnitPrice(StringToPrimitives.getLong(String.valueOf(var_price_edt.getText().toString().trim().replace(",","").replace(".",""))));
            variations.setDiscountAmount(StringToPrimitives.getLong(String.valueOf(var_price_edt.getText().toString().trim().replace(",","").replace(".",""))));
            // Links the child to the parent chosen in veriation_sp by storing that parent's option
            // id.
            variations.setVariationTypeId(firstSelectedVariations.get(veriation_sp.getSelectedItemPosition()).getVariationOptionId());
            for (int i = 0; i < veriationDo.getData().size(); i++) {
                for (int j = 0; j < veriationDo.getData().get(i).getVariations().size(); j++) {
                    if (veriationDo.getData().get(i).getVariations().get(j).getVariationOptionId() == SelectedVarOptionID) {
                        variations.setVariationOptionName(veriationDo.getData().get(i).getVariations().get(j).getVariationOptionName());
                        variations.setVariationOptionId(veriationDo.getData().get(i).getVariations().get(j).getVariationOptionId());
                        break;
                    }

                }
            }

            // add records
            veriationRecords2.add(variations);
            veriationsAdapter2.refreshList(veriationRecords2);
        }

        // Clears the form for the next entry; reached only after a record was added.
        resetVal();

    }

    /**
     * Replaces the record at Selected_Position with one built from the form, keeping the old id
     * and referenceId. The sheet collapses first, so it also closes when a duplicate stops a
     * level-two update.
     */
    private void updateRecord() {
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if (isVeriation1Clicked) { //update data at the first directory
            // The old record is removed now and the new one inserted at the same index, so row
            // order does not change.
            Variations oldRecord = veriationRecords1.get(Selected_Position);
            veriationRecords1.remove(Selected_Position);

            Variations variations = new Variations();
            variations.setSku(var_sku_edt.getText().toString().trim());
            variations.setStock(Integer.parseInt(var_stock_edt.getText().toString().trim().equalsIgnoreCase("") ? "0" : var_stock_edt.getText().toString().trim()));
            variations.setUnitPrice(StringToPrimitives.getLong(String.valueOf(var_price_edt.getText().toString().trim().replace(",","").replace(".",""))));
            variations.setDiscountAmount(StringToPrimitives.getLong(String.valueOf(var_price_edt.getText().toString().trim().replace(",","").replace(".",""))));
            ArrayList<String> imgLst = new ArrayList<>();
            if (!UploadedImgUrl.equalsIgnoreCase(""))
                imgLst.add(UploadedImgUrl);
            variations.setVariationImage(imgLst);
            String lowStockAlert = min_stock_alert_edt.getText().toString().trim();
            variations.setLowstockalert(lowStockAlert.equalsIgnoreCase("") ? "0" : lowStockAlert);

            variations.setVariationTypeId(Integer.parseInt(SelectedVarID[0]));
            variations.setId(oldRecord.getId());
            variations.setReferenceId(oldRecord.getReferenceId());
            for (int i = 0; i < veriationDo.getData().size(); i++) {
                for (int j = 0; j < veriationDo.getData().get(i).getVariations().size(); j++) {
                    if (veriationDo.getData().get(i).getVariations().get(j).getVariationOptionId() == SelectedVarOptionID) {
                        variations.setVariationOptionName(veriationDo.getData().get(i).getVariations().get(j).getVariationOptionName());
                        variations.setVariationOptionId(veriationDo.getData().get(i).getVariations().get(j).getVariationOptionId());
                        // The parent picker and the children follow the record to its new option.
                        firstSelectedVariations.set(Selected_Position, veriationDo.getData().get(i).getVariations().get(j));
                        break;
                    }

                }
            }
            // Children still pointing to the old option id are moved to the new one; e.g. when
            // parent option 5 is changed to 9, children with variationTypeId 5 get 9.
            for (int i = 0; i < veriationRecords2.size(); i++) {
                if (veriationRecords2.get(i).getVariationTypeId() == oldRecord.getVariationOptionId()) {
                    veriationRecords2.get(i).setVariationTypeId(variations.getVariationOptionId());
                }
            }

            // add records
            veriationRecords1.add(Selected_Position, variations);
            adapter.refreshList(veriationRecords1);
        } else {/*Second Veriations layer*/
            // Removing first means the duplicate check below does not see the record being edited,
            // so saving with the same option still passes.
            Variations oldRecord = veriationRecords2.get(Selected_Position);
            veriationRecords2.remove(Selected_Position);


            for (int i = 0; i < veriationRecords2.size(); i++) {
                if (veriationRecords2.get(i).getVariationTypeId() == firstSelectedVariations.get(veriation_sp.getSelectedItemPosition()).getVariationOptionId()
                        && SelectedVarOptionID == veriationRecords2.get(i).getVariationOptionId()) {
                    // On a duplicate the old record goes back in its place unchanged.
                    veriationRecords2.add(Selected_Position, oldRecord);
                    Utils.showToast(this, getString(R.string.invalid_size));
                    return;
                }
            }


            Variations variations = new Variations();
            variations.setSku(var_sku_edt.getText().toString().trim());
            ArrayList<String> imgLst = new ArrayList<>();
            if (!UploadedImgUrl.equalsIgnoreCase(""))
                imgLst.add(UploadedImgUrl);
            variations.setVariationImage(imgLst);
            String lowStockAlert = min_stock_alert_edt.getText().toString().trim();
            variations.setLowstockalert(lowStockAlert.equalsIgnoreCase("") ? "0" : lowStockAlert);
            variations.setStock(Integer.parseInt(var_stock_edt.getText().toString().trim().equalsIgnoreCase("") ? "0" : var_stock_edt.getText().toString().trim()));
            variations.setUnitPrice(StringToPrimitives.getLong(String.valueOf(var_price_edt.getText().toString().trim().replace(",","").replace(".",""))));
            variations.setDiscountAmount(StringToPrimitives.getLong(String.valueOf(var_price_edt.getText().toString().trim().replace(",","").replace(".",""))));
            variations.setId(oldRecord.getId());
            variations.setReferenceId(oldRecord.getReferenceId());
            // The child may move to another parent, whichever is selected in veriation_sp.
            variations.setVariationTypeId(firstSelectedVariations.get(veriation_sp.getSelectedItemPosition()).getVariationOptionId());
            for (int i = 0; i < veriationDo.getData().size(); i++) {
                for (int j = 0; j < veriationDo.getData().get(i).getVariations().size(); j++) {
                    if (veriationDo.getData().get(i).getVariations().get(j).getVariationOptionId() == SelectedVarOptionID) {
                        variations.setVariationOptionName(veriationDo.getData().get(i).getVariations().get(j).getVariationOptionName());
                        variations.setVariationOptionId(veriationDo.getData().get(i).getVariations().get(j).getVariationOptionId());
                        break;
                    }

                }
            }

            // add records
            veriationRecords2.add(Selected_Position, variations);
            veriationsAdapter2.refreshList(veriationRecords2);
        }
    }

    /**
     * Back first closes an open form; only when the form is not expanded does it leave the screen.
     */
    @Override
    public void onBackPressed() {

        if (BottomSheetBehavior.STATE_EXPANDED == behavior.getState())
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        else
            super.onBackPressed();
    }


    /**
     * Handles the web service responses
     *
     * @param rdo
     */
    @Override
    public void onResponseReceived(ResponseDO rdo) {
        // The loader is hidden at the start of every response, including ones whose request showed
        // none.
        loaderUtils.hideLoader();
        if (rdo == null) return;
        Utils.log(rdo.getResponse());
        // Upload result: the first entry of data.link becomes the image URL and is shown. When
        // data is missing nothing changes, and a JSON error is only printed.
        if (rdo.getServiceMethods() == ServiceMethods.UPLOADPRODIMAGE)
            try {
                JSONObject jsonObject = new JSONObject(rdo.getResponse());
                if (jsonObject.optJSONObject("data") != null) {
                    UploadedImgUrl = jsonObject.optJSONObject("data").getJSONArray("link").getString(0);
                    Glide.with(this).load(UploadedImgUrl).placeholder(R.drawable.ic_product_view_background).into(var_img);
                    Utils.showToast(this, rdo.getMessage());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        else if (rdo.getServiceMethods() == ServiceMethods.PRODUCT_VERIATION) {
            // The cache is replaced only by a parsed response whose data is not null, so a failed
            // fetch leaves the earlier cache in place.
            if (!rdo.isError()) {
                Object responsePojo = new ResponseHandler().parseData(rdo.getServiceMethods(), rdo.getResponse());
                if (responsePojo != null) {
                    VeriationDo vd = (VeriationDo) responsePojo;
                    if (vd.getData() != null)
                        veriationDo = vd;
                }
            }
        } else if (rdo.getServiceMethods() == ServiceMethods.ADDVARIATIONOPTION) {
            // Only a successful response adds the option, and it takes its id and name from the
            // response's data object.
            if (!rdo.isError()) {
                try {
                    JSONObject jsonObject = new JSONObject(rdo.getResponse());
                    jsonObject = jsonObject.optJSONObject("data");
                    com.welnonex.yespls.beans.veriationData.getVariations.Variations variations = new com.welnonex.yespls.beans.veriationData.getVariations.Variations();
                    variations.setVariationOptionId(jsonObject.optInt("variationOptionId"));
                    variations.setVariationOptionName(jsonObject.optString("variationOptionName"));
                    // Joins the cached options of the type it was added to.
                    for (int i = 0; i < veriationDo.getData().size(); i++) {
                        if (SelectedVarID[isVeriation1Clicked ? 0 : 1].equals(String.valueOf(veriationDo.getData().get(i).getVariationTypeId())))
                            veriationDo.getData().get(i).getVariations().add(variations);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Shows the server message after success and after an error alike.
            Utils.showToast(this, rdo.getMessage());
        }
    }

    /**
     * Remembers which row and which level was tapped, then opens the popup whose choice reads
     * these fields.
     */
    @Override
    public void onVeriationItemClickListener(View view, int position, boolean isVeriation1) {
        isVeriation1Clicked = isVeriation1;
        Selected_Position = position;
        showPopup(view);
    }

    private boolean isSubVar(int variationTypeId) {
        for (int i = 0; i < veriationRecords2.size(); i++) {
            if (veriationRecords2.get(i).getVariationTypeId() == variationTypeId) {
                return true;
            }
        }
        return false;
    }


    /**
     * Handles edit and delete for the row in Selected_Position; returns true for these two items
     * and false for any other.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit:
                // Edit needs the cached types to rebuild the pickers and fill the option text.
                if (veriationDo.getData() == null) return true;
                if (isVeriation1Clicked) {

                    // Clicking the add button rebuilds the form and pickers and clears isEdit and
                    // UploadedImgUrl, so the record and its image are loaded after this call and
                    // isEdit is set last.
                    add_var1_iv.performClick();
                    SelectedVeriationData = veriationRecords1.get(Selected_Position);
                    // The first stored image, if any, becomes UploadedImgUrl, so saving without a
                    // new upload keeps it.
                    if (SelectedVeriationData.getVariationImage() != null)
                        UploadedImgUrl = SelectedVeriationData.getVariationImage().size() > 0 ? SelectedVeriationData.getVariationImage().get(0) : "";
                    Glide.with(this).load(UploadedImgUrl).placeholder(R.drawable.ic_product_view_background).into(var_img);

                    // Runs 500 ms later: selects the record's type and fills the option text from
                    // the cache, using the record's own stored name when its option id is not
                    // cached.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            boolean isAvail = false;
                            for (int i = 0; i < veriationDo.getData().size(); i++) {
                                if (SelectedVeriationData.getVariationTypeId() == veriationDo.getData().get(i).getVariationTypeId()) {

                                    // i indexes veriationDo's types while name_sp may list only
                                    // the level-one type; the size check keeps the index inside
                                    // the adapter's list.
                                    if (nameAdapter.getListdata().size() > i)
                                        name_sp.setSelection(i);
                                    for (int j = 0; j < veriationDo.getData().get(i).getVariations().size(); j++) {
                                        if (SelectedVeriationData.getVariationOptionId() == veriationDo.getData().get(i).getVariations().get(j).getVariationOptionId()) {
                                            option_atxt.setText(veriationDo.getData().get(i).getVariations().get(j).getVariationOptionName());
                                            isAvail = true;
                                            break;
                                        }
                                    }

                                    if (!isAvail) {
                                        option_atxt.setText(SelectedVeriationData.getVariationOptionName());
                                    }
                                    break;
                                }

                            }
                            min_stock_alert_edt.setText(SelectedVeriationData.getLowstockalert());
                        }
                    }, 500);


                } else {
                    // Rebuilds the level-two form; the button's handler returns early without
                    // opening it when no level-one record exists.
                    add_var2_iv.performClick();
                    SelectedVeriationData = new Variations();
                    // Falls back to an empty record when the position is past the list end.
                    if (veriationRecords2.size() > Selected_Position)
                        SelectedVeriationData = veriationRecords2.get(Selected_Position);

                    if (SelectedVeriationData.getVariationImage() != null)
                        UploadedImgUrl = SelectedVeriationData.getVariationImage().size() > 0 ? SelectedVeriationData.getVariationImage().get(0) : "";
                    Glide.with(this).load(UploadedImgUrl).placeholder(R.drawable.ic_product_view_background).into(var_img);

                    // Runs 1000 ms later, so the option text is set after name_sp's selection
                    // listener, which empties option_atxt. It then selects the parent whose option
                    // id equals the record's variationTypeId.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            boolean isAvail = false;
                            for (int i = 0; i < veriationDo.getData().size(); i++) {
                                if (Integer.parseInt(SelectedVarID[1]) == veriationDo.getData().get(i).getVariationTypeId()) {
                                    for (int j = 0; j < veriationDo.getData().get(i).getVariations().size(); j++) {
                                        if (SelectedVeriationData.getVariationOptionId() == veriationDo.getData().get(i).getVariations().get(j).getVariationOptionId()) {
                                            option_atxt.setText(veriationDo.getData().get(i).getVariations().get(j).getVariationOptionName());
                                            isAvail = true;
                                            break;
                                        }
                                    }

                                    if (!isAvail) {
                                        option_atxt.setText(SelectedVeriationData.getVariationOptionName());
                                    }
                                    break;
                                }

                            }

                            for (int i = 0; i < firstSelectedVariations.size(); i++) {
                                if (firstSelectedVariations.get(i).getVariationOptionId() == SelectedVeriationData.getVariationTypeId()) {
                                    veriation_sp.setSelection(i);
                                    break;
                                }
                            }

                            min_stock_alert_edt.setText(SelectedVeriationData.getLowstockalert());


                        }
                    }, 1000);
                }
                // Fields no picker listener touches are filled at once; the price shows as a plain
                // number, e.g. 25000.
                var_price_edt.setText(String.valueOf(SelectedVeriationData.getUnitPrice()));
                var_stock_edt.setText(String.valueOf(SelectedVeriationData.getStock()));
                var_discount_edt.setText(String.valueOf(SelectedVeriationData.getDiscountAmount()));
                var_sku_edt.setText(SelectedVeriationData.getSku());
                // Set after performClick, which clears it.
                isEdit = true;
                return true;
            case R.id.delete:
                // Deleting a parent also removes its entry in firstSelectedVariations and all of
                // its children, matched by the parent's option id.
                if (isVeriation1Clicked) {
                    int key = veriationRecords1.get(Selected_Position).getVariationOptionId();
                    veriationRecords1.remove(Selected_Position);
                    adapter.refreshList(veriationRecords1);

                    for (int i = 0; i < firstSelectedVariations.size(); i++) {
                        if (firstSelectedVariations.get(i).getVariationOptionId() == key) {
                            firstSelectedVariations.remove(i);
                            break;
                        }
                    }

                    deleteVar2("", key);
                    veriationsAdapter2.refreshList(veriationRecords2);
                } else {
                    // A child is removed by its position, passed as text.
                    deleteVar2(String.valueOf(Selected_Position), 0);
                    veriationsAdapter2.refreshList(veriationRecords2);
                }

                return true;
            default:
                return false;
        }

    }

    /**
     * Two modes, picked by key. When key is "", every level-two record whose parent option id
     * equals parentOptionId is removed. Otherwise key holds a position as text and only that one record is
     * removed.
     */
    private void deleteVar2(String key, int parentOptionId) {
        if (key.equalsIgnoreCase("")) {
            // Scans a copy and, after one removal, breaks and recurses with a fresh copy, so
            // indexes always come from the current list. Example: children of parent 5 at
            // positions 1 and 3; the first call removes 1, the second finds the other at 2, and a
            // third call finds none and stops.
            ArrayList<Variations> list = new ArrayList<>(veriationRecords2);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getVariationTypeId() == parentOptionId) {
                    veriationRecords2.remove(i);
                    deleteVar2(key, parentOptionId);
                    break;
                }
            }
        } else {
            // Integer.parseInt turns the text back into the index.
            veriationRecords2.remove(Integer.parseInt(key));
        }

    }

    /**
     * Popup anchored to the tapped row, with item clicks going to onMenuItemClick.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setGravity(Gravity.RIGHT);
        popup.setOnMenuItemClickListener(this);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.wholesale_list_menu, popup.getMenu());
        popup.show();
    }

    @Override
    public void takeInputListener(String value) {
        // Text from the new-option dialog is sent to the server under the current type.
        addVariationOption(value);
    }

    /**
     * Shown while a large image is compressed; getResult hides it.
     */
    private ProgressDialog progressDialog;

    /**
     * Only the image picker's result is handled, and it carries the local file path in
     * "image_path".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == REQUEST_PICK_IMAGE) {
            if (data != null) {
                String path = data.getStringExtra("image_path");

                if (path != null) {

                    File file = new File(path);
                    // A missing or empty file has length 0 and is rejected with a toast.
                    if (file.length() <= 0) {
                        Utils.showToast(this, getString(R.string.unable_to_capture_image));
                        return;
                    }
                    // Whole megabytes by integer division: 3.9 MB gives 3 and is uploaded as is,
                    // while 4.2 MB gives 4 and is compressed first.
                    long imageFileSize = file.length() / (1024 * 1024);
                    if (imageFileSize > 3) { //Compress images larger than 3 MB
                        showImageComProgressDialog();
                        // Compression reports the new path back through getResult.
                        new ImageCompression(this, this).execute(path);
                    } else
                        getUploadDoc(path);

                }
            }
        }
    }

    private void showImageComProgressDialog() {
        progressDialog = ProgressDialog.show(this, "", getString(R.string.compress_image));
    }

    private void hideImageComProgressDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    /**
     * Called when compression ends. It hides the dialog and refuses files whose whole-megabyte
     * size is above 5, e.g. 6.1 MB gives 6 and is refused, while 5.8 MB gives 5 and is uploaded.
     */
    @Override
    public void getResult(String path) {
        hideImageComProgressDialog();
        File file = new File(path);
        long imageFileSize = file.length() / (1024 * 1024);
        if (imageFileSize > 5) {
            Utils.showToast(VeriationsActivity.this, getString(R.string.Invalid_Image_Size));
            return;
        }
        getUploadDoc(path);

    }

    /**
     * Returns the live list itself, so a caller's changes also change this screen's records.
     */
    public ArrayList<Variations> getVeriationRecords1() {
        return veriationRecords1;
    }
}
