/*
 * Lets a seller edit and submit their business profile. The form is filled from seller data held
 * by the hosting activity. Country, province, district and village lists are loaded from web
 * services and picked from one shared bottom-sheet list. A supporting document can come from the
 * camera, the gallery, a PDF app or the in-app file picker, and it is uploaded before the form is
 * sent. Every web-service reply arrives in onResponseReceived and is routed by its ServiceMethods
 * value. A province reply picks a province and requests its districts, and a district reply picks
 * a district and requests its villages, so one country request cascades down to a village. The
 * Selected*Id strings, the four data lists and the two document links are the state shared between
 * the click handlers, the response handler and submit.
 */
package com.welnonex.yespls.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.BrandAdapter;
import com.welnonex.yespls.beans.countryData.CountryDo;
import com.welnonex.yespls.beans.countryData.Data;
import com.welnonex.yespls.beans.districtData.DistrictDo;
import com.welnonex.yespls.beans.provinceData.ProvinceDo;
import com.welnonex.yespls.beans.sellerInfo.SellerBusinessInfo;
import com.welnonex.yespls.beans.sellerInfo.SellerInfoDo;
import com.welnonex.yespls.beans.seller_doc.SellerDocDo;
import com.welnonex.yespls.beans.villageData.VillageDo;
import com.welnonex.yespls.dashboard.ui.profile_setting.GeneranProfileLanuncherActivity;
import com.welnonex.yespls.filePicker.filter.entity.NormalFile;
import com.welnonex.yespls.interfaces.OnItemClickListener;
import com.welnonex.yespls.interfaces.StatusChangeListener;
import com.welnonex.yespls.utils.FilePath;
import com.welnonex.yespls.utils.ImageCompression;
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
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the click handler for its own views, the listener for every web-service reply, the
 * row-click handler for the bottom-sheet adapter and the callback for image compression results.
 */
public class BusinessInfoFragment extends Fragment implements View.OnClickListener, ResponseListner, OnItemClickListener, ImageCompression.GetResult, StatusChangeListener {
    /**
     * Holds the single instance handed out by newInstance, so every call after the first returns
     * the same fragment object.
     */
    private static BusinessInfoFragment fragment;
    @BindView(R.id.company_name_edt)
    EditText company_name_edt;
    @BindView(R.id.person_charge_edt)
    EditText person_charge_edt;
    @BindView(R.id.business_reg_edt)
    EditText business_reg_edt;
    @BindView(R.id.upload_id_txt)
    TextView upload_id_txt;
    @BindView(R.id.tin_no_edt)
    EditText tin_no_edt;
    @BindView(R.id.id_card_no_edt)
    EditText id_card_no_edt;
    @BindView(R.id.address_edt)
    EditText address_edt;
    @BindView(R.id.country_txt)
    TextView country_txt;
    @BindView(R.id.province_txt)
    TextView province_txt;
    @BindView(R.id.district_txt)
    TextView district_txt;
    @BindView(R.id.village_txt)
    TextView village_txt;
    @BindView(R.id.postcode_edt)
    EditText postcode_edt;
    @BindView(R.id.pobox_edt)
    EditText pobox_edt;
    @BindView(R.id.submit_txt)
    TextView submit_txt;
    @BindView(R.id.download_img)
    ImageView download_img;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottom_sheet;
    @BindView(R.id.search_edt)
    EditText search_edt;
    @BindView(R.id.cancel_txt)
    TextView cancel_txt;
    @BindView(R.id.select_title_txt)
    TextView select_title_txt;

    /**
     * Comes from bottom_sheet in onCreateView. STATE_EXPANDED shows the picker list, and
     * STATE_COLLAPSED is set after a pick or on cancel.
     */
    BottomSheetBehavior behavior;
    /**
     * Shared by all four location pickers. Its rows are rebuilt in the same order as the matching
     * data list each time a field is tapped, which lets onItemClickListener use the clicked
     * position as an index into that data list.
     */
    private BrandAdapter adapter;
    private SellerInfoDo sellerInfoDo;
    /**
     * Each list is replaced whole by its web-service reply. Until that reply arrives the list is
     * empty, and tapping its field opens a picker with no rows.
     */
    private ArrayList<Data> countryData = new ArrayList<>();
    private ArrayList<com.welnonex.yespls.beans.provinceData.Data> provinceData = new ArrayList<>();
    private ArrayList<com.welnonex.yespls.beans.districtData.Data> districtData = new ArrayList<>();
    private ArrayList<com.welnonex.yespls.beans.villageData.Data> villageData = new ArrayList<>();
    /**
     * Holds the localized title of the picker that is open. onItemClickListener compares it with
     * the same string resources to decide which field a row click belongs to.
     */
    private String SelectedType = "";
    /**
     * These ids are sent on submit when the user never picks from a list or no response overrides
     * them. The country id, replaced by a saved one, is also used for the first province request.
     */
    private String SelectedCountryId = "1", SelectedProvinceId = "2", SelectedDistrictId = "2", SelectedVillageId = "2";
    /**
     * UploadDoc_Link is the stored link sent on submit, and ViewDoc_Link is the signed link opened
     * for viewing. Both are set from the saved document or from an upload reply, and submit is
     * refused while UploadDoc_Link is empty.
     */
    private String UploadDoc_Link = "", ViewDoc_Link = "";
    private LoaderUtils loaderUtils;
    /**
     * Starts as an empty object and is replaced by the saved business info in setBusinessInfoData.
     * The province, district and village replies look up its saved ids.
     */
    private SellerBusinessInfo businessInfo = new SellerBusinessInfo();
    private NetworkRequests networkRequests;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int ACTION_CAPTURE = 2001;
    private static final int ACTION_IMAGE_PICK = 2002;
    private static final int ACTION_PDF_FILE = 2003;
    /**
     * Both permissions are checked together before the file-source dialog opens.
     */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Set by getCaptureImageOutputUri before the camera starts and read when ACTION_CAPTURE
     * returns. The capture result intent is not used to find the photo.
     */
    private String mImagePath;
    /**
     * Used only when a file from the in-app picker is compressed. The camera and gallery routes
     * use loaderUtils instead.
     */
    private ProgressDialog progressDialog;

    public BusinessInfoFragment() {
    }

    /**
     * Returns the cached instance, and no arguments Bundle is attached.
     */
    public static BusinessInfoFragment newInstance() {
        if (null == fragment) fragment = new BusinessInfoFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_info, container, false);
        ButterKnife.bind(this, view);
        // Registers this fragment as the listener, so every reply from this object comes back to
        // onResponseReceived.
        networkRequests = new NetworkRequests(getActivity(), this);
        // The hosting activity must be GeneranProfileLanuncherActivity, or this cast throws
        // ClassCastException.
        sellerInfoDo = ((GeneranProfileLanuncherActivity) getActivity()).sellerInfoDo;
        seOnClickListener();
        setupAdapters();
        loaderUtils = LoaderUtils.getInstace(getActivity());
        // Needs bottom_sheet, so it must run after ButterKnife.bind.
        behavior = BottomSheetBehavior.from(bottom_sheet);
        setBusinessInfoData();
        getCountryCodes();
        // Runs after setBusinessInfoData, so it sends the saved country id when one exists and the
        // field default otherwise.
        getProvince(SelectedCountryId);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the app language each time the fragment becomes visible again.
        Utils.loadLanguage(getActivity());
    }

    /**
     * Copies each non-null saved value into its view. A null value leaves that view as the layout
     * set it. When the seller data or its data part is null, the empty SellerBusinessInfo from
     * field initialization is kept.
     */
    public void setBusinessInfoData() {
        if (null != sellerInfoDo && null != sellerInfoDo.getData()) {
            // This may set businessInfo to null, and the next check then returns before any view
            // is filled.
            businessInfo = sellerInfoDo.getData().getSellerBusinessInfo();
        }
        if (null == businessInfo) return;

        if (null != businessInfo.getCompanyName())
            company_name_edt.setText(businessInfo.getCompanyName());
        if (null != businessInfo.getPersonInCharge())
            person_charge_edt.setText(businessInfo.getPersonInCharge());
        if (null != businessInfo.getBusinessRegNo())
            business_reg_edt.setText(businessInfo.getBusinessRegNo());
        // Only the first document link is used. The visible name is the last path segment, so a
        // link ending in "seller/id.pdf" shows "id.pdf".
        if (null != businessInfo.getDocument() && null != businessInfo.getDocument().getUrl() && businessInfo.getDocument().getUrl().size() > 0) {
            UploadDoc_Link = businessInfo.getDocument().getUrl().get(0);
            // Takes the signed link at the same index 0 as the stored link.
            ViewDoc_Link = businessInfo.getDocument().getSignedUrl().get(0);
            String[] linkArr = businessInfo.getDocument().getUrl().get(0).split("/");
            upload_id_txt.setText(linkArr[linkArr.length - 1]);
        }
        if (null != businessInfo.getTinNo()) tin_no_edt.setText(businessInfo.getTinNo());
        if (null != businessInfo.getIdCardNo()) id_card_no_edt.setText(businessInfo.getIdCardNo());
        if (null != businessInfo.getTinNo()) tin_no_edt.setText(businessInfo.getTinNo());
        if (null != businessInfo.getAddress()) address_edt.setText(businessInfo.getAddress());
        if (null != businessInfo.getPostCode()) postcode_edt.setText(businessInfo.getPostCode());
        // A PO box of "0" counts as not set, and the field stays blank.
        if (null != businessInfo.getPoBox() && !businessInfo.getPoBox().equalsIgnoreCase("0"))
            pobox_edt.setText(businessInfo.getPoBox());
        // setValue skips null or empty names, so the field keeps its placeholder text in that
        // case.
        setValue(country_txt, businessInfo.getCountryName());
        // The saved country's provinces are the ones requested, so the saved ids can be restored.
        if (!TextUtils.isEmpty(businessInfo.getCountryId())) SelectedCountryId = businessInfo.getCountryId();
        setValue(province_txt, businessInfo.getProvinceName());
        setValue(district_txt, businessInfo.getDistrictName());
        setValue(village_txt, businessInfo.getVillageName());
    }

    /**
     * EditText extends TextView, so the first branch already handles both types. A view of any
     * other type is left unchanged, and so is any view when the text is null or empty.
     */
    public void setValue(View v, String text) {
        if (!TextUtils.isEmpty(text)) {
            if (v instanceof TextView) {
                ((TextView) v).setText(text);
            } else if (v instanceof EditText) {
                ((TextView) v).setText(text);
            }
        }
    }

    /**
     * Registers the eight tappable views; onClick tells them apart by id.
     */
    private void seOnClickListener() {
        upload_id_txt.setOnClickListener(this);
        country_txt.setOnClickListener(this);
        province_txt.setOnClickListener(this);
        district_txt.setOnClickListener(this);
        village_txt.setOnClickListener(this);
        submit_txt.setOnClickListener(this);
        cancel_txt.setOnClickListener(this);
        download_img.setOnClickListener(this);
    }

    /**
     * The adapter starts with no rows. The fixed-size flag tells RecyclerView that changes to the
     * adapter's content do not change the RecyclerView's own size.
     */
    private void setupAdapters() {
        adapter = new BrandAdapter(new ArrayList<>(), this);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
    }

    /**
     * Sent without parameters. The reply only refreshes countryData and selects nothing.
     */
    private void getCountryCodes() {
        networkRequests.callWebServices(ServiceMethods.COUNTRYCODE, null);
    }

    /**
     * This and the next two requests each send a one-entry map keyed by the parent id. Their
     * replies go to onResponseReceived, which stores the list and may request the next level.
     */
    private void getProvince(String paraCountryId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("countryId", paraCountryId);
        networkRequests.callWebServices(ServiceMethods.PROVINCELIST, param);
    }

    private void getDistrict(String proviceId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("provinceId", proviceId);
        networkRequests.callWebServices(ServiceMethods.DISTRICTLIST, param);
    }

    private void getVillage(String districtId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("districtId", districtId);
        networkRequests.callWebServices(ServiceMethods.VILLAGELIST, param);
    }

    /**
     * The four location cases run the same steps: record the picker type, copy the level's list
     * into rows holding name and id, set the title, refresh the adapter and expand the sheet. The
     * document name opens the current document, and the download icon starts choosing a new one.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upload_id_txt:
                viewDoc();
                break;
            case R.id.download_img:
                selectFile();
                break;
            case R.id.country_txt:
                SelectedType = getString(R.string.select_country);
                search_edt.setFocusable(true);
                // Country rows show country_nickname as their name.
                ArrayList<com.welnonex.yespls.beans.brandData.Data> countryList = new ArrayList<>();
                for (int i = 0; i < countryData.size(); i++) {
                    com.welnonex.yespls.beans.brandData.Data data = new com.welnonex.yespls.beans.brandData.Data();
                    data.setBrand_name(countryData.get(i).getCountry_nickname());
                    data.setId(countryData.get(i).getCountry_id());
                    countryList.add(data);
                }
                select_title_txt.setText(SelectedType);
                adapter.refreshList(countryList);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


                break;
            case R.id.province_txt:
                SelectedType = getString(R.string.select_province);
                search_edt.setFocusable(true);
                ArrayList<com.welnonex.yespls.beans.brandData.Data> provinceList = new ArrayList<>();
                for (int i = 0; i < provinceData.size(); i++) {
                    com.welnonex.yespls.beans.brandData.Data data = new com.welnonex.yespls.beans.brandData.Data();
                    data.setBrand_name(provinceData.get(i).getProvince_name());
                    data.setId(provinceData.get(i).getProvince_id());
                    provinceList.add(data);
                }
                select_title_txt.setText(SelectedType);
                adapter.refreshList(provinceList);
                search_edt.setFocusable(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


                break;
            case R.id.district_txt:
                SelectedType = getString(R.string.select_dist);
                search_edt.setFocusable(true);
                ArrayList<com.welnonex.yespls.beans.brandData.Data> districtList = new ArrayList<>();
                for (int i = 0; i < districtData.size(); i++) {
                    com.welnonex.yespls.beans.brandData.Data data = new com.welnonex.yespls.beans.brandData.Data();
                    data.setBrand_name(districtData.get(i).getDistrict_name());
                    data.setId(districtData.get(i).getId());
                    districtList.add(data);

                }
                select_title_txt.setText(SelectedType);
                adapter.refreshList(districtList);
                search_edt.setFocusable(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                break;
            case R.id.village_txt:
                SelectedType = getString(R.string.select_village);
                search_edt.setFocusable(true);
                ArrayList<com.welnonex.yespls.beans.brandData.Data> villageList = new ArrayList<>();
                for (int i = 0; i < villageData.size(); i++) {
                    com.welnonex.yespls.beans.brandData.Data data = new com.welnonex.yespls.beans.brandData.Data();
                    data.setBrand_name(villageData.get(i).getVillage_name());
                    data.setId(villageData.get(i).getId());
                    villageList.add(data);
                }
                select_title_txt.setText(SelectedType);
                adapter.refreshList(villageList);
                search_edt.setFocusable(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


                break;
            case R.id.submit_txt:
                submitBusinessInfo();
                break;
            case R.id.cancel_txt:
                // Collapses the sheet without changing any selection.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }

    /**
     * Opens the signed link in whatever app handles ACTION_VIEW, and does nothing while no link is
     * known.
     */
    private void viewDoc() {

        if (!ViewDoc_Link.equalsIgnoreCase("")) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(ViewDoc_Link));
            startActivity(i);
        }
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast about that field. The
     * request is sent only when every check passes.
     */
    private void submitBusinessInfo() {
        String companyName = company_name_edt.getText().toString().trim();
        String personIncharge = person_charge_edt.getText().toString().trim();
        String business_Reg = business_reg_edt.getText().toString().trim();
        String tin_no = tin_no_edt.getText().toString().trim();
        String id_card_no = id_card_no_edt.getText().toString().trim();
        String address = address_edt.getText().toString().trim();
        String postCode = postcode_edt.getText().toString().trim();
        String pobox = pobox_edt.getText().toString().trim();

        if (companyName.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getString(R.string.invalidComp));
            return;
        }

        if (personIncharge.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getString(R.string.invalidPersonCharge));
            return;
        }
        if (business_Reg.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getString(R.string.invalidBus_reg));
            return;
        }
        if (tin_no.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getString(R.string.invalidTin));
            return;
        }

        if (id_card_no.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getString(R.string.invalidId_card));
            return;
        }

        if (address.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getString(R.string.invalidAddress));
            return;
        }

        // The post code is optional, but when filled in it must be exactly 5 characters. An empty
        // value passes, while "1234" or "123456" is rejected.
        if (!postCode.equalsIgnoreCase("")&&postCode.length()!= 5) {
            Utils.showToast(getActivity(), getString(R.string.invalidPostcode));
            return;
        }
        // A document must have been loaded from saved data or uploaded in this session.
        if (UploadDoc_Link.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getString(R.string.invalidId));
            return;
        }

        if (SelectedCountryId.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getString(R.string.invalidCountry));
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("companyName", companyName);
        param.put("personInCharge", personIncharge);
        param.put("businessRegNo", business_Reg);
        param.put("tinNo", tin_no);
        param.put("idCardNo", id_card_no);
        param.put("address", address);
        // The four ids are held as strings but sent as integers through StringToPrimitives.getInt.
        // The other fields go as trimmed strings, and the post code and PO box may be empty.
        param.put("countryId", StringToPrimitives.getInt(SelectedCountryId));
        param.put("provinceId", StringToPrimitives.getInt(SelectedProvinceId));
        param.put("districtId", StringToPrimitives.getInt(SelectedDistrictId));
        param.put("villageId", StringToPrimitives.getInt(SelectedVillageId));
        param.put("postCode", postCode);
        param.put("poBox", pobox);
        // The document is sent as a list holding the stored link.
        List<String> link = new ArrayList<>();
        if (!UploadDoc_Link.equalsIgnoreCase("")) {
            link.add(UploadDoc_Link);
            param.put("document", link);
        } else {
            param.put("document", link);
        }

        // The reply reaches the final else of onResponseReceived, which shows the server message.
        networkRequests.callWebServices(ServiceMethods.SELLERBUSINESSINFO, param);
    }

    /**
     * The file-source dialog opens only after both storage and camera permissions are granted. A
     * denial shows a short toast and nothing else happens.
     */
    private void selectFile() {
        Permissions.check(getActivity(), permissions, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                filePicker();
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                Toast.makeText(getActivity(), "Permissions not granted.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks connectivity first. With no connection it shows a toast, sends nothing and keeps the
     * current link. The loader shown here is hidden when the reply reaches onResponseReceived. The
     * request uses a new NetworkRequests with this fragment as listener, so the reply still comes
     * back here, and it sends the path in a one-element "attachment" list with type "seller".
     */
    private void getUploadDoc(String path) {
        if (NetworkUtils.isNetworkConnectionAvailable(getActivity())) {
            loaderUtils.showLoader(getResources().getString(R.string.pleasewait));
            NetworkRequests networkRequests = new NetworkRequests(getActivity(), this);
            HashMap<String, Object> param = new HashMap<>();
            List<String> file = new ArrayList<>();
            file.add(path);
            param.put("attachment", file);
            param.put("type", "seller");
            networkRequests.callWebServices(ServiceMethods.UPLOAD_DOC, param);
        } else {
            Utils.showToast(getActivity(), getResources().getString(R.string.noconnection));
        }
    }

    /**
     * Handles the four file sources. Images at or under the size limit are uploaded directly, and
     * larger ones are compressed first. The compressed path comes back through getResult, which
     * uploads it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case ACTION_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    if (mImagePath != null) {
                        File file = new File(mImagePath);
                        if (file.exists()) {
                            // Integer division by 1 MiB rounds down. A 3.9 MiB photo gives 3 and
                            // is uploaded as it is, while an exactly 4 MiB photo gives 4 and is
                            // compressed.
                            long file_size = file.length() / (1024 * 1024);
                            if (file_size <= 3) {
                                getUploadDoc(mImagePath);
                            } else {
                                loaderUtils.showLoader(getString(R.string.compress_image));
                                // Compression reports to this fragment as its GetResult, and
                                // getResult uploads the compressed path.
                                new ImageCompression(getActivity(), this).execute(mImagePath);
                            }
                        }
                    }
                }
                break;
            case ACTION_IMAGE_PICK:
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery returns a content URI. The file path is read from the MediaStore
                    // DATA column of the first row of the query.
                    Uri selectedImage = data.getData();
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    Cursor c = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    String picturePath = c.getString(columnIndex);
                    c.close();

                    if (picturePath != null) {
                        // Uses the same rounded-down 3 MiB rule as the camera route.
                        long file_size = new File(picturePath).length() / (1024 * 1024);
                        if (file_size <= 3) {
                            getUploadDoc(picturePath);
                        } else {
                            loaderUtils.showLoader(getString(R.string.compress_image));
                            new ImageCompression(getActivity(), this).execute(picturePath);
                        }
                    }
                }
                break;
            case ACTION_PDF_FILE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = data.getData();
                    if (resultUri != null) {
                        // FilePath.getPath turns the content URI into a file path. PDFs are never
                        // compressed. With the same rounding down, a 5.9 MiB file passes, while a
                        // 6 MiB file gets the size toast and is not uploaded.
                        String path = FilePath.getPath(getActivity(), resultUri);
                        File file = new File(path);
                        long file_size = file.length();
                        if (file_size / (1024 * 1024) > 5) {
                            Utils.showToast(getActivity(), getString(R.string.Invalid_Image_Size));
                        } else {
                            getUploadDoc(file.getAbsolutePath());
                        }
                    }
                }
                break;

            // result of the in-app file picker
            case 1024:
                if (resultCode == Activity.RESULT_OK) {
                    // The in-app picker returns NormalFile entries under "ResultPickFILE", and
                    // only the first is used. An empty list ends the handling.
                    ArrayList<NormalFile> normalFiles = data.getParcelableArrayListExtra("ResultPickFILE");
                    if (normalFiles.size() == 0) return;
                    Log.e("File Path=", "" + normalFiles.get(0).getPath());
                    // The local file name is shown at once. A successful upload reply later
                    // replaces it with the name taken from the returned link.
                    String[] split = normalFiles.get(0).getPath().split("/");
                    upload_id_txt.setText(split[split.length - 1]);
                    final File file = new File(normalFiles.get(0).getPath());
                    // File.length returns 0 both for an empty file and for a missing one, and
                    // either case shows the toast below instead of uploading.
                    if (file.length() > 0) {
                        if (file.length() / (1024 * 1024) <= 3) {
                            getUploadDoc(normalFiles.get(0).getPath());
                        } else {
                            // This route uses progressDialog, which getResult dismisses when
                            // compression finishes.
                            showImageComProgressDialog();
                            new ImageCompression(getActivity(), this).execute(normalFiles.get(0).getPath());
                        }
                    } else {
                        Utils.showToast(getActivity(), getString(R.string.unable_to_capture_image));
                    }
                }
        }
    }

    private void showImageComProgressDialog() {
        progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.compress_image));
    }

    private void hideImageComProgressDialog() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * Receives the compressed file path, dismisses the progress dialog if one was created and
     * uploads the path.
     */
    @Override
    public void getResult(String uploadPath) {
        hideImageComProgressDialog();
        getUploadDoc(uploadPath);
    }

    @Override
    public void onResponseReceived(ResponseDO responseData) {
        loaderUtils.hideLoader();
        if (responseData == null) return;
        Utils.log(responseData.getResponse());

        if (responseData.getServiceMethods() == ServiceMethods.COUNTRYCODE) {
            Object object = new ResponseHandler().parseData(responseData.getServiceMethods(), responseData.getResponse());
            if (object != null) {
                CountryDo countryDo = (CountryDo) object;
                // Only replaces the list. The user sees the new entries the next time the country
                // field is tapped.
                countryData = (ArrayList<Data>) countryDo.getData();
            }
        } else if (responseData.getServiceMethods() == ServiceMethods.PROVINCELIST) {
            Object object = new ResponseHandler().parseData(responseData.getServiceMethods(), responseData.getResponse());
            if (object != null) {
                ProvinceDo provinceDo = (ProvinceDo) object;
                provinceData = (ArrayList<com.welnonex.yespls.beans.provinceData.Data>) provinceDo.getData();
                // businessInfo starts as a new object, so it is null here only when the seller
                // data supplied a null business info. Either the saved province is reselected or
                // the first one in the list is taken (a country without provinces keeps the last
                // choice); districts are then requested for it.
                boolean found = false;
                if (businessInfo != null) {
                    for (int i = 0; i < provinceData.size(); i++) {
                        if (provinceData.get(i).getProvince_id().equalsIgnoreCase(businessInfo.getProvinceId())) {
                            province_txt.setText(provinceData.get(i).getProvince_name());
                            SelectedProvinceId = provinceData.get(i).getProvince_id();
                            getDistrict(SelectedProvinceId);
                            found = true;
                            break;
                        }
                    }
                }
                if (!found && provinceData.size() > 0) {
                    province_txt.setText(provinceData.get(0).getProvince_name());
                    SelectedProvinceId = provinceData.get(0).getProvince_id();
                    getDistrict(SelectedProvinceId);
                }

            }

        } else if (responseData.getServiceMethods() == ServiceMethods.DISTRICTLIST) {
            Object object = new ResponseHandler().parseData(responseData.getServiceMethods(), responseData.getResponse());
            if (object != null) {
                DistrictDo districtDo = (DistrictDo) object;
                districtData = (ArrayList<com.welnonex.yespls.beans.districtData.Data>) districtDo.getData();

                // Follows the same rule as the province reply. The saved district is reselected if
                // it is in the list, otherwise the first entry is taken, and villages are then
                // requested for the chosen district. Ids are compared ignoring case.
                boolean found = false;
                if (businessInfo != null) {
                    for (int i = 0; i < districtData.size(); i++) {
                        if (districtData.get(i).getId().equalsIgnoreCase(businessInfo.getDistrictId())) {
                            district_txt.setText(districtData.get(i).getDistrict_name());
                            SelectedDistrictId = districtData.get(i).getId();
                            found = true;
                            break;
                        }
                    }

                }
                // Reached when the saved district is not in the new list. For example, after the
                // user picks another province, the saved district id no longer appears and the
                // first district of the new province is chosen.
                if (!found) {
                    district_txt.setText(districtData.get(0).getDistrict_name());
                    SelectedDistrictId = districtData.get(0).getId();
                }
                getVillage(SelectedDistrictId);
            }
        } else if (responseData.getServiceMethods() == ServiceMethods.VILLAGELIST) {
            Object object = new ResponseHandler().parseData(responseData.getServiceMethods(), responseData.getResponse());
            if (object != null) {
                VillageDo villageDo = (VillageDo) object;
                villageData = (ArrayList<com.welnonex.yespls.beans.villageData.Data>) villageDo.getData();
                // Matches the saved village the same way. This is the last level, so nothing
                // further is requested.
                boolean found = false;
                if (businessInfo != null) {
                    for (int i = 0; i < villageData.size(); i++) {
                        if (villageData.get(i).getId().equalsIgnoreCase(businessInfo.getVillageId())) {
                            village_txt.setText(villageData.get(i).getVillage_name());
                            SelectedVillageId = villageData.get(i).getId();
                            found = true;
                            break;
                        }
                    }

                }
                if (!found) {
                    village_txt.setText(villageData.get(0).getVillage_name());
                    SelectedVillageId = villageData.get(0).getId();
                }


            }
        } else if (responseData.getServiceMethods() == ServiceMethods.UPLOAD_DOC) {
            // Stores the first stored link and the first signed link from the reply and shows the
            // file name. The server message is shown whether or not parsing gave an object.
            Object object = new ResponseHandler().parseData(responseData.getServiceMethods(), responseData.getResponse());
            if (object != null) {
                SellerDocDo sellerDocDo = (SellerDocDo) object;
                UploadDoc_Link = sellerDocDo.getData().getLink().get(0);
                ViewDoc_Link = sellerDocDo.getData().getSignedLink().get(0);
                String[] linkArr = UploadDoc_Link.split("/");
                upload_id_txt.setText(linkArr[linkArr.length - 1]);
            }
            Utils.showToast(getActivity(), responseData.getMessage());
        } else {
            // Any other reply, including the submit reply, only shows the server message.
            Utils.showToast(getActivity(), responseData.getMessage());
        }
    }

    /**
     * The position indexes the data list for the open picker type. Picking a country requests
     * provinces, whose reply then auto-selects a province, a district and a village in turn.
     * Picking a province starts that cascade at districts, and picking a district starts it at
     * villages. Picking a village ends there.
     */
    @Override
    public void onItemClickListener(int position) {
        // The search field was made focusable when the picker opened and is made non-focusable
        // again here.
        search_edt.setFocusable(false);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        if (SelectedType.equalsIgnoreCase(getString(R.string.select_country))) {
            country_txt.setText(countryData.get(position).getCountry_nickname());
            SelectedCountryId = countryData.get(position).getCountry_id();
            getProvince(SelectedCountryId);
        } else if (SelectedType.equalsIgnoreCase(getString(R.string.select_province))) {
            province_txt.setText(provinceData.get(position).getProvince_name());
            SelectedProvinceId = provinceData.get(position).getProvince_id();
            getDistrict(SelectedProvinceId);
        } else if (SelectedType.equalsIgnoreCase(getString(R.string.select_dist))) {
            district_txt.setText(districtData.get(position).getDistrict_name());
            SelectedDistrictId = districtData.get(position).getId();
            getVillage(SelectedDistrictId);
        } else if (SelectedType.equalsIgnoreCase(getString(R.string.select_village))) {
            village_txt.setText(villageData.get(position).getVillage_name());
            SelectedVillageId = villageData.get(position).getId();
        }
    }

    /**
     * Shows a dialog that can't be dismissed by back or an outside tap, only by Cancel or a
     * choice. Each choice closes the dialog before starting its activity, and the result comes
     * back to onActivityResult under that choice's request code.
     */
    private void filePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = getLayoutInflater().inflate(R.layout.file_pick_dialog, null);
        builder.setCancelable(false).setView(v).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();

        ImageView cameraIV = v.findViewById(R.id.camera_iv);
        ImageView photoIV = v.findViewById(R.id.photo_iv);
        ImageView pdfIV = v.findViewById(R.id.pdf_iv);

        cameraIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The target file is created and its path stored in mImagePath before the camera
                // starts, and the camera writes the photo to this URI.
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, getCaptureImageOutputUri());
                startActivityForResult(captureIntent, ACTION_CAPTURE);
            }
        });
        photoIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickPhoto.setType("image/*");
                startActivityForResult(pickPhoto, ACTION_IMAGE_PICK);
            }
        });
        pdfIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
                // The chooser lists apps that can pick a PDF, and the picked URI returns under
                // ACTION_PDF_FILE.
                startActivityForResult(getPickImageChooserIntent(), ACTION_PDF_FILE);
            }
        });
    }

    /**
     * Builds one explicit intent for each app that handles ACTION_GET_CONTENT for application/pdf,
     * skipping the four activity class names listed. The result is a chooser offering those apps.
     */
    public Intent getPickImageChooserIntent() {
        List<Intent> allIntents = new ArrayList<>();
        PackageManager packageManager = getActivity().getPackageManager();
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("application/pdf");
        List<ResolveInfo> listGallery = packageManager.queryIntentActivities(galleryIntent, 0);
        for (ResolveInfo res : listGallery) {
            if (res.activityInfo.name.equalsIgnoreCase("com.android.documentsui.picker.PickActivity") ||
                    res.activityInfo.name.equalsIgnoreCase("com.android.fallback.Fallback") ||
                    res.activityInfo.name.equalsIgnoreCase("com.google.android.apps.docs.app.GetContentActivity") ||
                    res.activityInfo.name.equalsIgnoreCase("com.google.android.apps.photos.picker.external.ExternalPickerActivity")
            ) continue;

            // The copy is pinned to one activity by component and package, so its chooser entry
            // opens only that app.
            Intent intent = new Intent(galleryIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            allIntents.add(intent);
        }

        // The system DocumentsActivity becomes the chooser's main target if it is present;
        // otherwise the last resolved app does. It is removed from the extras so the chooser does
        // not list it twice.
        // With none left, the plain PDF intent is offered, so the system picker handles it.
        Intent mainIntent = allIntents.isEmpty() ? galleryIntent : allIntents.get(allIntents.size() - 1);
        for (Intent intent : allIntents) {
            if (intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        // The main intent is removed from the list so the chooser does not show it twice.
        allIntents.remove(mainIntent);

        Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");
        // The remaining intents are shown as extra entries next to the main one.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));
        return chooserIntent;
    }

    /**
     * Names the file IMG_ plus a yyyyMMdd_HHmmss timestamp plus .jpg, inside the public DCIM
     * folder, and creates it empty if it is absent; a creation failure is only printed. It records
     * the path in mImagePath and inserts a MediaStore row whose DATA column is that path,
     * returning the new content URI for the camera's EXTRA_OUTPUT.
     */
    private Uri getCaptureImageOutputUri() {
        // Locale.ENGLISH keeps the timestamp digits ASCII whatever the device language is.
        String timeStamp = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/IMG_" + timeStamp + ".jpg");
        if (!file.exists())
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        mImagePath = file.getAbsolutePath();
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DATA, mImagePath);
        return getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }


    @Override
    public void onStatusChangeListner(String type, String message) {

    }
}
