/*
 * Lets a seller view and edit their bank account and attach a proof document. The fields are
 * filled from the host activity's seller data, and the bank list is loaded from the server into a
 * searchable bottom sheet. A document from the camera, the gallery or a PDF picker is uploaded,
 * and its returned link is kept for the save request. Every server call goes through one
 * NetworkRequests object and returns to onResponseReceived, which branches on the service method.
 * bankID, bankArrayList and the two document links are shared state that these callbacks read and
 * overwrite.
 */
package com.welnonex.yespls.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.BrandAdapter;
import com.welnonex.yespls.beans.bankDetailData.BankDetailDo;
import com.welnonex.yespls.beans.bankDetailData.Data;
import com.welnonex.yespls.beans.sellerInfo.SellerBankInfo;
import com.welnonex.yespls.beans.sellerInfo.SellerInfoDo;
import com.welnonex.yespls.beans.seller_doc.SellerDocDo;
import com.welnonex.yespls.dashboard.ui.profile_setting.BankChangeActivity;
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
 * Serves as the click listener for the screen's controls, the item listener for the bank adapter,
 * the network response listener and the receiver of image compression results; the status-change
 * callback does nothing.
 */
public class BankAccountFragment extends Fragment implements View.OnClickListener,
        OnItemClickListener, ResponseListner, ImageCompression.GetResult, StatusChangeListener {

    /**
     * UploadDoc_Link is the document URL sent when saving, and ViewDoc_Link is the signed URL
     * opened for viewing. An empty string means no document: viewDoc then does nothing and the
     * change button stops with a toast. Both are set from stored seller data in setBankInfo or
     * from an upload response.
     */
    private String UploadDoc_Link = "", ViewDoc_Link = "";
    private BrandAdapter adapter;
    private LoaderUtils loaderUtils;
    private NetworkRequests networkRequests;
    private ProgressDialog progressDialog;
    /**
     * Controls the bank picker sheet: expanded when the bank name is tapped, collapsed on cancel
     * or when a bank is chosen.
     */
    BottomSheetBehavior behavior;

    @BindView(R.id.change_cv)
    CardView change_cv;
    @BindView(R.id.change_txt)
    TextView change_txt;
    @BindView(R.id.bank_name_txt)
    TextView bank_name_txt;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottom_sheet;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.acccount_no_edt)
    EditText acccount_no_edt;
    @BindView(R.id.acccount_name_edt)
    EditText acccount_name_edt;
    @BindView(R.id.submit_txt)
    TextView submit_txt;
    @BindView(R.id.search_edt)
    EditText search_edt;
    @BindView(R.id.cancel_txt)
    TextView cancel_txt;
    @BindView(R.id.bank_info_doc)
    TextView bank_info_doc;
    @BindView(R.id.download_img)
    ImageView download_img;
    @BindView(R.id.select_title_txt)
    TextView select_title_txt;

    /**
     * Holds the full bank list from the server. Each search rebuilds the adapter's items from this
     * list, so adapter positions do not index into it.
     */
    private ArrayList<Data> bankArrayList = new ArrayList();
    /**
     * Id of the chosen bank as a string. It stays "0" until the stored bank is matched in the list
     * response or the user picks one, and it is turned into a number when saving.
     */
    private String bankID = "0";
    /**
     * Cached single instance handed out by newInstance.
     */
    private static BankAccountFragment fragment;
    /**
     * Read from the host activity in onCreateView and may be null; setBankInfo and the change
     * button check it before use.
     */
    public SellerInfoDo sellerInfoDo;
    /**
     * Starts as an empty object and is replaced by the seller's stored bank info when seller data
     * is present; if that info is null, setBankInfo stops early and no bank is preselected from
     * the list.
     */
    private SellerBankInfo bankInfo = new SellerBankInfo();

    /**
     * Returns the same object on every call after the first, so values held in its fields carry
     * over when it is shown again.
     */
    public static BankAccountFragment newInstance() {
        if (fragment == null) {
            fragment = new BankAccountFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything below depends on the views that are bound next, so the inflate and bind steps
        // must stay first.
        View root = inflater.inflate(R.layout.fragment_bank_account, container, false);
        ButterKnife.bind(this, root);
        // The cast requires the host to be GeneranProfileLanuncherActivity; any other host throws
        // ClassCastException here.
        sellerInfoDo = ((GeneranProfileLanuncherActivity) getActivity()).sellerInfoDo;
        networkRequests = new NetworkRequests(getActivity(), this);
        // The adapter, loader and sheet behavior are created before any click or text change can
        // use them. setBankInfo runs before the list request, so bankInfo is ready when the list
        // response is matched against the stored bank id.
        seOnClickListener();
        initView();
        loaderUtils = LoaderUtils.getInstace(getActivity());
        behavior = BottomSheetBehavior.from(bottom_sheet);
        setBankInfo();
        getBankList();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the saved language on every resume.
        Utils.loadLanguage(getActivity());
    }

    /**
     * Routes the six tappable controls to onClick and adds a live filter to the search box.
     */
    private void seOnClickListener() {
        bank_name_txt.setOnClickListener(this);
        bank_info_doc.setOnClickListener(this);
        cancel_txt.setOnClickListener(this);
        submit_txt.setOnClickListener(this);
        change_txt.setOnClickListener(this);
        download_img.setOnClickListener(this);
        search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rebuilds the list from bankArrayList. Every bank is converted into a
                // brand item holding its name and id, because BrandAdapter works on brand items.
                String key = search_edt.getText().toString().trim();
                // An empty or blank key shows all banks.
                if (key.equalsIgnoreCase("")) {
                    ArrayList<com.welnonex.yespls.beans.brandData.Data> searchList = new ArrayList<>();
                    for (int i = 0; i < bankArrayList.size(); i++) {
                        com.welnonex.yespls.beans.brandData.Data data = new com.welnonex.yespls.beans.brandData.Data();
                        data.setBrand_name(bankArrayList.get(i).getBankName());
                        data.setId(bankArrayList.get(i).getId());
                        searchList.add(data);
                    }
                    adapter.refreshList(searchList);
                } else {
                    ArrayList<com.welnonex.yespls.beans.brandData.Data> searchList = new ArrayList<>();
                    for (int i = 0; i < bankArrayList.size(); i++) {
                        com.welnonex.yespls.beans.brandData.Data data = new com.welnonex.yespls.beans.brandData.Data();
                        data.setBrand_name(bankArrayList.get(i).getBankName());
                        data.setId(bankArrayList.get(i).getId());
                        // Matching is a case-insensitive substring test on the trimmed name: the
                        // key "nat" matches "National Bank" because both sides are lowercased.
                        if (data.getBrand_name().trim().toLowerCase().toLowerCase().contains(key.toLowerCase())) {
                            searchList.add(data);
                        }
                    }
                    adapter.refreshList(searchList);
                }
            }
        });
    }

    /**
     * Copies the seller's stored bank details into the form and shows the change card whenever
     * bank info exists. If a document URL is present, the upload icon is hidden and the first URL
     * and first signed URL become the document links.
     */
    public void setBankInfo() {
        if (sellerInfoDo != null && sellerInfoDo.getData() != null) {
            bankInfo = sellerInfoDo.getData().getSellerBankInfo();
        }
        // With no stored bank info the fields stay empty and the change card keeps its layout
        // visibility.
        if (bankInfo == null)
            return;
        change_cv.setVisibility(View.VISIBLE);
        if (bankInfo.getAccountName() != null)
            acccount_name_edt.setText(bankInfo.getAccountName());
        if (bankInfo.getAccountNo() != null)
            acccount_no_edt.setText(bankInfo.getAccountNo());
        if (bankInfo.getDocuments() != null && bankInfo.getDocuments().getUrl() != null &&
                bankInfo.getDocuments().getUrl().size() > 0) {
            download_img.setVisibility(View.GONE);
            UploadDoc_Link = bankInfo.getDocuments().getUrl().get(0);
            ViewDoc_Link = bankInfo.getDocuments().getSignedUrl().get(0);
            // Only the last path segment is shown: a URL ending in "/docs/statement.jpg" displays
            // "statement.jpg".
            String[] split = bankInfo.getDocuments().getUrl().get(0).split("/");
            bank_info_doc.setText(split[split.length - 1]);
        }
    }

    private void initView() {
        // The adapter starts empty and is filled when the picker opens or the search text changes.
        adapter = new BrandAdapter(new ArrayList<com.welnonex.yespls.beans.brandData.Data>(), this);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
    }

    private void getBankList() {
        // Sends no parameters; the list arrives in the BANKLIST branch of onResponseReceived.
        networkRequests.callWebServices(ServiceMethods.BANKLIST, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_name_txt:
                // Opens the sheet with every bank listed, whatever text is left in the search box,
                // since the list below is rebuilt unfiltered.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                search_edt.setFocusable(true);
                // A pick turns focus off, and with it focus in touch mode, which typing needs.
                search_edt.setFocusableInTouchMode(true);
                ArrayList<com.welnonex.yespls.beans.brandData.Data> searchList = new ArrayList<>();
                for (int i = 0; i < bankArrayList.size(); i++) {
                    com.welnonex.yespls.beans.brandData.Data data = new com.welnonex.yespls.beans.brandData.Data();
                    data.setBrand_name(bankArrayList.get(i).getBankName());
                    data.setId(bankArrayList.get(i).getId());
                    searchList.add(data);
                }
                select_title_txt.setText(getString(R.string.select_bank));
                adapter.refreshList(searchList);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.bank_info_doc:
                viewDoc();
                break;
            case R.id.cancel_txt:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.submit_txt:
                saveBankDetails();
                break;
            case R.id.change_txt:
                // A change request needs a viewable document first; without one a toast asks for
                // the bank photo.
                if (ViewDoc_Link.equalsIgnoreCase("")) {
                    Utils.showToast(getActivity(), getActivity().getString(R.string.upload_bank_photo));
                    return;
                }

                // Passes the values now on screen, not the saved ones, along with bankID. Phone,
                // address and seller id are added only when seller data exists, and the address
                // defaults to an empty string when the warehouse address text is null.
                Intent i = new Intent(getActivity(), BankChangeActivity.class);
                i.putExtra("acc_name", acccount_name_edt.getText().toString());
                i.putExtra("bank_name", bank_name_txt.getText().toString());
                i.putExtra("acc_no", acccount_no_edt.getText().toString());
                i.putExtra("bankid", bankID);
                String address = "";
                if (sellerInfoDo != null && sellerInfoDo.getData() != null) {
                    if (sellerInfoDo.getData().getWarehouseAdd().getAddress() != null)
                        address = sellerInfoDo.getData().getWarehouseAdd().getAddress();
                    i.putExtra("phoneno", sellerInfoDo.getData().getWarehouseAdd().getPhone());
                    i.putExtra("address", address);
                    i.putExtra("sellerid", sellerInfoDo.getData().getSellerAccount().getSellerId());
                }
                startActivity(i);
                break;
            case R.id.download_img:
                selectFile();
                break;
            default:
                break;
        }
    }

    private void viewDoc() {
        // Opens the signed link with ACTION_VIEW so another app displays it; with no link nothing
        // happens.
        if (!ViewDoc_Link.equalsIgnoreCase("")) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(ViewDoc_Link));
            startActivity(i);
        }
    }

    /**
     * Storage access for the document file and camera access for capture, both asked for before
     * the picker dialog opens.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private void selectFile() {
        // The picker dialog opens only after both permissions are granted; a denial shows a short
        // toast instead.
        Permissions.check(getActivity(), permissions, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                filePicker();
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                Toast.makeText(getActivity(),
                        "Permissions not granted.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemClickListener(int pos) {
        search_edt.setFocusable(false);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // pos indexes the adapter's current, possibly filtered, list. Reading both name and id
        // from that list keeps them matched: with two banks left by a filter, pos 1 is the second
        // of those two.
        bank_name_txt.setText(adapter.getListdata().get(pos).getBrand_name());
        bankID = adapter.getListdata().get(pos).getId();
    }

    /**
     * Validates and submits the form. Account name and number must be non-empty after trimming,
     * and each failure shows its own toast and stops. The result arrives in the final branch of
     * onResponseReceived.
     */
    private void saveBankDetails() {
        String accountName = acccount_name_edt.getText().toString().trim();
        String accountNo = acccount_no_edt.getText().toString().trim();
        if (accountName.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getResources().getString(R.string.InvalidAccName));
            return;
        }
        if (accountNo.equalsIgnoreCase("")) {
            Utils.showToast(getActivity(), getResources().getString(R.string.InvalidAccNo));
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("accountName", accountName);
        data.put("accountNo", accountNo);
        // bankID is sent as a number, so "0" goes out when no bank was matched or picked.
        data.put("bank", StringToPrimitives.getInt(bankID));
        String fileName = "";
        List<String> list = new ArrayList<>();
        // The "documents" key is always sent: a one-item list holding the uploaded link, or an
        // empty list when nothing was uploaded.
        if (!UploadDoc_Link.equalsIgnoreCase("")) {
            String[] split = UploadDoc_Link.split("/");
            fileName = split[split.length - 1];
            list.add(UploadDoc_Link);
            data.put("documents", list);
        } else {
            data.put("documents", list);
        }
        networkRequests.callWebServices(ServiceMethods.SELLER_BANKINFO, data);
    }

    /**
     * Uploads one local file by path, and only when a connection is available. Offline, it shows a
     * toast and shows no loader. The loader shown here is hidden when onResponseReceived gets the
     * reply.
     */
    private void getUploadDoc(String imagePath) {
        if (NetworkUtils.isNetworkConnectionAvailable(getActivity())) {
            loaderUtils.showLoader(getResources().getString(R.string.pleasewait));
            HashMap<String, Object> data = new HashMap<>();
            List<String> list = new ArrayList<>();
            list.add(imagePath);
            data.put("attachment", list);
            data.put("type", "seller");
            networkRequests.callWebServices(ServiceMethods.UPLOAD_DOC, data);
        } else
            Utils.showToast(getActivity(), getResources().getString(R.string.noconnection));
    }

    /**
     * Distinct request codes that let onActivityResult tell the PDF, gallery and camera results
     * apart.
     */
    private static final int ACTION_PDF_FILE = 2003;
    private static final int ACTION_IMAGE_PICK = 2002;
    private static final int ACTION_CAPTURE = 2001;

    /**
     * Routes each picker result to an upload. Sizes are measured in whole MiB (1048576 bytes) by
     * integer division. Images of up to 3 MiB are sent as they are; larger ones are compressed
     * first, and the result returns through getResult. Other files over 5 MiB are rejected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // files chosen in the in-app file picker
            case 1024:
                // Only the first chosen file is used. A file of zero length, which includes a path
                // with no file, shows the capture failure toast.
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<NormalFile> files = data.getParcelableArrayListExtra("ResultPickFILE");
                    if (files.size() == 0) {
                        return;
                    }
                    File file = new File(files.get(0).getPath());
                    if (file.length() > 0) {
                        // The type is decided by the end of the name, and only the lowercase
                        // endings listed here count as images.
                        if (file.getName().endsWith("jpeg") || file.getName().endsWith("png") || file.getName().endsWith("jpg")) {
                            // Integer division allows anything under 4 MiB: 4089446 bytes gives 3
                            // and uploads directly, while 4194304 bytes gives 4 and is compressed.
                            if ((file.length() / 1048576) <= 3) {
                                getUploadDoc(files.get(0).getPath());
                            } else {
                                loaderUtils.showLoader(getString(R.string.compress_image));
                                new ImageCompression(getActivity(), this).execute(files.get(0).getPath());
                            }
                        } else {
                            // The cut-off works the same way: a file of 5.8 MiB gives 5 and is
                            // uploaded, and one of 6 MiB gives 6 and is rejected.
                            int length = (int) (file.length() / 1048576);
                            if (length > 5) {
                                Utils.showToast(getActivity(), getString(R.string.Invalid_Image_Size));
                                return;
                            }
                            getUploadDoc(files.get(0).getPath());
                        }
                    } else {
                        Utils.showToast(getActivity(), getString(R.string.unable_to_capture_image));
                    }
                }
                break;
            case ACTION_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // mImagePath was set just before the camera launched, and the camera wrote its
                    // output to that file; while the path is null the result is ignored.
                    if (mImagePath != null) {
                        File file = new File(mImagePath);
                        if ((file.length() / 1048576) <= 3) {
                            getUploadDoc(mImagePath);
                        } else {
                            loaderUtils.showLoader(getString(R.string.compress_image));
                            new ImageCompression(getActivity(), this).execute(mImagePath);
                        }
                    }
                }
                break;
            case ACTION_IMAGE_PICK:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();
                    // The picked image is resolved to a file path through the MediaStore DATA
                    // column, else read as the PDF pick reads it; a null path does nothing.
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    Cursor c = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                    String selectedImagePath = null;
                    if (c != null && c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(filePath[0]);
                        if (columnIndex >= 0) selectedImagePath = c.getString(columnIndex);
                    }
                    if (c != null) c.close();
                    if (selectedImagePath == null) selectedImagePath = FilePath.getPath(getActivity(), selectedImage);
                    if (selectedImagePath != null) {
                        File file = new File(selectedImagePath);
                        if ((file.length() / 1048576) <= 3) {
                            getUploadDoc(selectedImagePath);
                        } else {
                            loaderUtils.showLoader(getString(R.string.compress_image));
                            new ImageCompression(getActivity(), this).execute(selectedImagePath);
                        }
                    }
                }
                break;
            case ACTION_PDF_FILE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The content URI is turned into a file path so its size can be read and
                        // the path can be uploaded, under the same 5 MiB rule as other documents.
                        File file = new File(FilePath.getPath(getActivity(), uri));
                        if ((file.length() / 1048576) > 5) {
                            Utils.showToast(getActivity(), getString(R.string.Invalid_Image_Size));
                            return;
                        }
                        getUploadDoc(file.getAbsolutePath());
                    }
                }
                break;
        }
    }

    @Override
    public void onResponseReceived(ResponseDO response) {
        // The loader is hidden first on every response, including a null one and those from calls
        // that showed no loader.
        loaderUtils.hideLoader();
        if (response == null)
            return;
        Utils.log(response.getResponse());
        if (response.getServiceMethods() == ServiceMethods.UPLOAD_DOC) {
            // An error message is shown, but parsing still runs, and the links change only if
            // parsing returns an object.
            if (response.isError())
                Utils.showToast(getActivity(), response.getMessage());
            Object object = new ResponseHandler().parseData(response.getServiceMethods(), response.getResponse());
            if (object != null) {
                SellerDocDo sellerDocDo = (SellerDocDo) object;
                // The first link becomes the one sent on save and the first signed link the one
                // opened for viewing; the displayed name is the last path segment of the link.
                UploadDoc_Link = sellerDocDo.getData().getLink().get(0);
                ViewDoc_Link = sellerDocDo.getData().getSignedLink().get(0);
                String[] split = UploadDoc_Link.split("/");
                bank_info_doc.setText(split[split.length - 1]);
            }
        } else if (response.getServiceMethods() == ServiceMethods.BANKLIST) {
            Object object = new ResponseHandler().parseData(response.getServiceMethods(), response.getResponse());
            if (object != null) {
                BankDetailDo bankDetailDo = (BankDetailDo) object;
                // The server list replaces the local one. The seller's stored bank id is then
                // compared with each entry, ignoring case, and a match sets the shown name and
                // bankID. With duplicate ids the last match wins, and with no match bankID keeps
                // its value.
                bankArrayList = (ArrayList<Data>) bankDetailDo.getData();
                for (int i = 0; i < bankArrayList.size(); i++) {
                    if (bankInfo != null && bankInfo.getBank() != null) {
                        if (bankInfo.getBank().equalsIgnoreCase(bankArrayList.get(i).getId())) {
                            bank_name_txt.setText(bankArrayList.get(i).getBankName());
                            bankID = bankArrayList.get(i).getId();
                        }
                    }
                }
            }
        } else {
            // Any other method reaches this branch and shows the server message; after a bank info
            // save the upload icon is also hidden.
            if (response.getServiceMethods() == ServiceMethods.SELLER_BANKINFO) {
                download_img.setVisibility(View.GONE);
            }
            Utils.showToast(getActivity(), response.getMessage());
        }
    }

    @Override
    public void onStatusChangeListner(String status, String type) {

    }

    @Override
    public void getResult(String imagePath) {
        // Compression has finished: its loader is hidden, and then the compressed file is
        // uploaded, which shows a new loader.
        loaderUtils.hideLoader();
        getUploadDoc(imagePath);
    }

    /**
     * Shows a dialog offering camera, gallery and PDF. Back and outside taps do not close it, so
     * it ends with Cancel or a choice. Each choice closes the dialog before launching its own
     * request code.
     */
    private void filePicker() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        final View image = getLayoutInflater().inflate(R.layout.file_pick_dialog, null);
        alertDialog.setCancelable(false).setView(image).setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        final AlertDialog alert = alertDialog.create();
        alert.show();

        ImageView camera = image.findViewById(R.id.camera_iv);
        ImageView photo = image.findViewById(R.id.photo_iv);
        ImageView pdf = image.findViewById(R.id.pdf_iv);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
                final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // getCaptureImageOutputUri also records mImagePath, which the capture result reads
                // to find the photo.
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, getCaptureImageOutputUri());
                startActivityForResult(captureIntent, ACTION_CAPTURE);
            }
        });

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
                // Gallery pick limited to images; the result is resolved to a path in the
                // ACTION_IMAGE_PICK branch.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, ACTION_IMAGE_PICK);
            }
        });

        pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
                startActivityForResult(getPickImageChooserIntent(), ACTION_PDF_FILE);
            }
        });
    }

    /**
     * Builds a chooser for PDF sources. One explicit intent is made for each activity that handles
     * GET_CONTENT for application/pdf, except four activity names that are skipped. One intent is
     * chosen as the main entry, and the rest are offered as extra initial choices.
     */
    public Intent getPickImageChooserIntent() {
        List<Intent> allIntents = new ArrayList();
        PackageManager packageManager = getActivity().getPackageManager();
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("application/pdf");
        List<ResolveInfo> listGallery = packageManager.queryIntentActivities(galleryIntent, 0);
        for (ResolveInfo res : listGallery) {
            if (!res.activityInfo.name.equalsIgnoreCase("com.android.documentsui.picker.PickActivity") && !res.activityInfo.name.equalsIgnoreCase("com.android.fallback.Fallback") && !res.activityInfo.name.equalsIgnoreCase("com.google.android.apps.docs.app.GetContentActivity") && !res.activityInfo.name.equalsIgnoreCase("com.google.android.apps.photos.picker.external.ExternalPickerActivity")) {
                Intent intent = new Intent(galleryIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(res.activityInfo.packageName);
                allIntents.add(intent);
            }
        }
        // DocumentsActivity becomes the main entry when present, otherwise the last handler; with
        // none left the plain PDF intent is offered, so the system picker handles it.
        Intent mainIntent = allIntents.isEmpty() ? galleryIntent : allIntents.get(allIntents.size() - 1);
        for (Intent intent : allIntents) {
            if (intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        // The main entry is taken out of the extra list so it does not appear twice; when the
        // plain intent is the main one, this removes nothing.
        allIntents.remove(mainIntent);
        Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));
        return chooserIntent;
    }

    /**
     * Path of the latest camera output file. It is set in getCaptureImageOutputUri and read when
     * the capture result arrives, and it stays null until the camera option is used.
     */
    private String mImagePath;

    /**
     * Chooses the camera's output file in the public DCIM folder, named "IMG_" plus a timestamp to
     * the second plus ".jpg". It creates the file if missing and records its path in mImagePath.
     * It then inserts a MediaStore image row whose DATA column points at that path and returns the
     * row's URI for the camera to write to.
     */
    private Uri getCaptureImageOutputUri() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
        String timeStamp = sdf.format(new Date());
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/IMG_" + timeStamp + ".jpg");
        // Two captures within the same second get the same name, and the file already there is
        // reused.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mImagePath = file.getAbsolutePath();

        final ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DATA, mImagePath);
        final ContentResolver resolver = getActivity().getContentResolver();
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
