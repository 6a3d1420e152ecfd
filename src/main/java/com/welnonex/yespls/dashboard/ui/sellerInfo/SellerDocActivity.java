/*
 * Collects the documents a seller attaches during registration, uploads each file as soon as it is
 * chosen, and then submits the whole set. The "type" intent extra ("1" to "4") and the
 * individual/corporate radio buttons decide which Document entries `documents` holds and which
 * rows are shown. Tapping an upload icon records the row in SelectedPosDoc, checks permissions and
 * offers camera, gallery or PDF sources. onActivityResult sizes the file, sends large images
 * through ImageCompression (back through getResult) and uploads with UPLOAD_DOC.
 * onResponseReceived writes the returned link into the matching Document, and save sends
 * SELLER_REGISTRATION after validateDoc passes.
 */
package com.welnonex.yespls.dashboard.ui.sellerInfo;

import android.Manifest;
import android.app.Activity;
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
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.loginData.LoginDo;
import com.welnonex.yespls.beans.seller_doc.SellerDocDo;
import com.welnonex.yespls.beans.upload_doc.Document;
import com.welnonex.yespls.dashboard.ui.BaseActivity;
import com.welnonex.yespls.filePicker.filter.entity.NormalFile;
import com.welnonex.yespls.interfaces.StatusChangeListener;
import com.welnonex.yespls.notifications.MyFirebaseInstanceIDService;
import com.welnonex.yespls.utils.FilePath;
import com.welnonex.yespls.utils.ImageCompression;
import com.welnonex.yespls.utils.LoaderUtils;
import com.welnonex.yespls.utils.NetworkUtils;
import com.welnonex.yespls.utils.PreferenceUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Three callbacks arrive here: every web-service reply through onResponseReceived, compressed
 * image paths through getResult, and status changes through onStatusChangeListner, whose body is
 * empty.
 */
public class SellerDocActivity extends AppCompatActivity implements ResponseListner, ImageCompression.GetResult, StatusChangeListener {

    /**
     * Each upload_txtN shows the uploaded file's name for row N-1 of SelectedPosDoc, so
     * upload_txt1 is row 0 and upload_txt9 is row 8. A non-empty text is also what lets a tap open
     * the uploaded document.
     */
    @BindView(R.id.upload_txt1)
    TextView upload_txt1;
    @BindView(R.id.upload_txt3)
    TextView upload_txt3;
    @BindView(R.id.hint_tv)
    TextView hint_tv;
    @BindView(R.id.upload_txt4)
    TextView upload_txt4;
    @BindView(R.id.upload_txt5)
    TextView upload_txt5;
    @BindView(R.id.doc5_ll)
    LinearLayout doc5_ll;
    @BindView(R.id.doc4_ll)
    LinearLayout doc4_ll;
    @BindView(R.id.upload_txt6)
    TextView upload_txt6;
    @BindView(R.id.doc6_ll)
    LinearLayout doc6_ll;
    @BindView(R.id.upload_txt7)
    TextView upload_txt7;
    @BindView(R.id.doc7_ll)
    LinearLayout doc7_ll;
    @BindView(R.id.corporate_rb)
    RadioButton corporate_rb;
    @BindView(R.id.general_rb)
    RadioButton general_rb;
    @BindView(R.id.save_txt)
    TextView save_txt;
    @BindView(R.id.brand_ll)
    LinearLayout brand_ll;
    @BindView(R.id.upload_txt8)
    TextView upload_txt8;
    @BindView(R.id.upload_txt9)
    TextView upload_txt9;
    @BindView(R.id.doc8_ll)
    LinearLayout doc8_ll;
    @BindView(R.id.doc9_ll)
    LinearLayout doc9_ll;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottom_sheet;
    /**
     * Drives the help sheet that the help icons expand and close_iv collapses; it is created in
     * onCreate after binding.
     */
    BottomSheetBehavior behavior;
    @BindView(R.id.upload_iv1)
    ImageView upload_iv1;
    @BindView(R.id.upload_iv3)
    ImageView upload_iv3;
    @BindView(R.id.upload_iv4)
    ImageView upload_iv4;
    @BindView(R.id.upload_iv5)
    ImageView upload_iv5;
    @BindView(R.id.upload_iv6)
    ImageView upload_iv6;
    @BindView(R.id.upload_iv7)
    ImageView upload_iv7;
    @BindView(R.id.terms_chk)
    CheckBox terms_chk;
    @BindView(R.id.terms_page_txt)
    TextView terms_page_txt;
    @BindView(R.id.upload_iv8)
    ImageView upload_iv8;
    @BindView(R.id.upload_iv9)
    ImageView upload_iv9;
    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.cancel_txt)
    TextView cancel_txt;
    @BindView(R.id.save_ll)
    LinearLayout saveLl;
    /**
     * The list sent as the "documents" parameter on registration. Entries are found by display
     * name, not by index, in checkUpdateUrl and validateDoc; index order matters only to the
     * remove(1) and remove(3) calls.
     */
    private ArrayList<Document> documents = new ArrayList<>();
    /**
     * File that the camera writes into. It is set by getCaptureImageOutputUri before the camera
     * starts and read when ACTION_CAPTURE returns, because the camera result carries no path of
     * its own.
     */
    private String mImagePath;
    /**
     * Maps a document's display name to the signed link from its upload; viewDoc opens the link
     * stored under viewKey.
     */
    private HashMap<String, String> viewDocuments = new HashMap<>();


    private LoaderUtils loaderUtils;
    /**
     * Row whose upload icon was tapped last: 0 or 2 to 8, since no icon sets 1. The upload reply
     * is matched to a row only through this value, so it must stay unchanged from the tap until
     * the reply arrives.
     */
    private int SelectedPosDoc = 0;
    /**
     * Request codes for the three sources in filePicker; onActivityResult also handles 1024, the
     * result of the file picker that returns NormalFile entries.
     */
    private static final int ACTION_CAPTURE = 2001;
    private static final int ACTION_IMAGE_PICK = 2002;
    private static final int ACTION_PDF_FILE = 2003;
    /**
     * Both permissions must be granted before filePicker opens the source dialog.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};


    /**
     * Display name of the document to open, set just before viewDoc runs; viewDoc clears it after
     * reading it.
     */
    private String viewKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_doc);
        ButterKnife.bind(this);
        // init runs before loaderUtils and behavior are assigned, so it only touches bound views
        // and the document list.
        init();
        loaderUtils = LoaderUtils.getInstace(this);
        behavior = BottomSheetBehavior.from(bottom_sheet);
        // Recreated while the camera was open: its result still needs the photo's path and row.
        if (savedInstanceState != null) {
            mImagePath = savedInstanceState.getString("mImagePath");
            SelectedPosDoc = savedInstanceState.getInt("SelectedPosDoc");
        }
    }

    /**
     * Only these two values survive recreation; documents and viewDocuments start empty again and
     * are rebuilt by init.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mImagePath", mImagePath);
        outState.putInt("SelectedPosDoc", SelectedPosDoc);
    }

    /**
     * Builds the individual list first and attaches the radio listeners afterwards. As a result,
     * the corporate_rb.setChecked(true) inside initDoc for type "2" does not trigger the corporate
     * listener and its reset.
     */
    private void init() {

        initDoc();

        // Each listener acts only on becoming checked. The setChecked(false) it calls on the other
        // button triggers that button's listener with false, which does nothing, so the two never
        // loop.
        general_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    corporate_rb.setChecked(false);
                    doc4_ll.setVisibility(View.GONE);
                    doc5_ll.setVisibility(View.GONE);
                    resetVal();
                    initDoc();
                }
            }
        });

        // Switching to corporate clears every uploaded file and builds the corporate list from
        // scratch. Links uploaded earlier are gone from both documents and viewDocuments.
        corporate_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    resetVal();

                    initCorporateDoc();
                    general_rb.setChecked(false);
                    doc4_ll.setVisibility(View.VISIBLE);
                    doc5_ll.setVisibility(View.VISIBLE);
                    // getStringExtra("type") is dereferenced throughout, so the activity must be
                    // started with a "type" extra.
                    if (getIntent().getStringExtra("type").equalsIgnoreCase("3")) {
                        brand_ll.setVisibility(View.GONE);
                        doc7_ll.setVisibility(View.VISIBLE);
                    }

                    Utils.log("DOC COP SIZE==" + documents.size());
                }
            }
        });

    }


    /**
     * The saved language is applied on every resume, so returning from the camera or a picker
     * re-applies it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
    }

    /**
     * Builds the individual list: passport ID and brand-owner document, plus extras by seller
     * type. Type "1" keeps only those two. Type "2" adds business registration, tax file and
     * trademark certificate. Type "3" ends as [passport, ODOP permit, FDA approval]. Type "4" ends
     * as [passport, business registration, tax file, disabled-product certificate, FDA approval].
     */
    private void initDoc() {
        {
            Document document = new Document();
            document.setDocumentName(getString(R.string.passportid));
            documents.add(document);

        }
        {
            Document document = new Document();
            document.setDocumentName(getString(R.string.brand_owner_doc));
            documents.add(document);
        }

        // Type "2" has no individual option: the general button is hidden and corporate is
        // checked, so registration always sends accountType "corporate".
        if (getIntent().getStringExtra("type").equalsIgnoreCase("2")) {
            {
                Document document = new Document();
                document.setDocumentName(getString(R.string.business_reg_doc));
                documents.add(document);
            }
            {
                Document document = new Document();
                document.setDocumentName(getString(R.string.tax_file_doc));
                documents.add(document);
            }
            {
                Document document = new Document();
                document.setDocumentName(getString(R.string.TrademarkCertificate_doc));
                documents.add(document);
            }


            general_rb.setVisibility(View.GONE);
            corporate_rb.setChecked(true);
            brand_ll.setVisibility(View.VISIBLE);
            doc4_ll.setVisibility(View.VISIBLE);
            doc5_ll.setVisibility(View.VISIBLE);
            doc6_ll.setVisibility(View.VISIBLE);

        } else if (getIntent().getStringExtra("type").equalsIgnoreCase("3")) {
            // Index 1 is the brand-owner document added just above, so types "3" and "4" drop it.
            documents.remove(1);
            {
                Document document = new Document();
                document.setDocumentName(getString(R.string.OdopPermit_doc));
                documents.add(document);
            }
            {
                Document document = new Document();
                document.setDocumentName(getString(R.string.FdaApproved));
                documents.add(document);
            }
            brand_ll.setVisibility(View.GONE);
            doc7_ll.setVisibility(View.VISIBLE);
            doc9_ll.setVisibility(View.VISIBLE);

        } else if (getIntent().getStringExtra("type").equalsIgnoreCase("4")) {
            documents.remove(1);
            brand_ll.setVisibility(View.GONE);
            // Drops the required mark "*" from both hints, only while it is there: initCorporateDoc
            // does the same for type "4", and each switch of account runs one of them again.
            String hint = upload_txt4.getHint().toString();
            if (hint.endsWith("*")) hint = hint.substring(0, hint.length() - 1);
            upload_txt4.setHint(hint);

            String hint1 = upload_txt5.getHint().toString();
            if (hint1.endsWith("*")) hint1 = hint1.substring(0, hint1.length() - 1);
            upload_txt5.setHint(hint1);
            {
                Document document = new Document();
                document.setDocumentName(getString(R.string.business_reg_doc));
                documents.add(document);
            }
            {
                Document document = new Document();
                document.setDocumentName(getString(R.string.tax_file_doc));
                documents.add(document);
            }
            {
                Document document = new Document();
                document.setDocumentName(getString(R.string.DisabledProductCertificate_doc));
                documents.add(document);
            }
            {
                Document document = new Document();
                document.setDocumentName(getString(R.string.FdaApproved));
                documents.add(document);
            }

            doc4_ll.setVisibility(View.VISIBLE);
            doc5_ll.setVisibility(View.VISIBLE);
            doc8_ll.setVisibility(View.VISIBLE);
            doc9_ll.setVisibility(View.VISIBLE);

        }


    }


    /**
     * Builds the corporate list [passport, business registration, tax file, brand owner]. Types
     * "1" and "2" keep it as is. The other types replace brand owner, found at index 3, with their
     * own documents.
     */
    private void initCorporateDoc() {

        {
            Document document = new Document();
            document.setDocumentName(getString(R.string.passportid));
            documents.add(document);

        }

        {
            Document document = new Document();
            document.setDocumentName(getString(R.string.business_reg_doc));
            documents.add(document);
        }
        {
            Document document = new Document();
            document.setDocumentName(getString(R.string.tax_file_doc));
            documents.add(document);
        }


        {
            Document document = new Document();
            document.setDocumentName(getString(R.string.brand_owner_doc));
            documents.add(document);
        }


        // For type "3" the list becomes [passport, business registration, tax file, ODOP permit,
        // FDA approval].
        if (getIntent().getStringExtra("type").equalsIgnoreCase("3")) {
            documents.remove(3);
            {
                Document document = new Document();
                document.setDocumentName(getString(R.string.OdopPermit_doc));
                documents.add(document);
            }
            {
                Document document = new Document();
                document.setDocumentName(getString(R.string.FdaApproved));
                documents.add(document);
            }
            brand_ll.setVisibility(View.GONE);
            doc7_ll.setVisibility(View.VISIBLE);
            doc9_ll.setVisibility(View.VISIBLE);

        } else if (getIntent().getStringExtra("type").equalsIgnoreCase("4")) {
            // For type "4" the list becomes [passport, business registration, tax file,
            // disabled-product certificate, FDA approval].
            documents.remove(3);
            brand_ll.setVisibility(View.GONE);

            String hint = upload_txt4.getHint().toString();
            if (hint.endsWith("*")) hint = hint.substring(0, hint.length() - 1);
            upload_txt4.setHint(hint);

            String hint1 = upload_txt5.getHint().toString();
            if (hint1.endsWith("*")) hint1 = hint1.substring(0, hint1.length() - 1);
            upload_txt5.setHint(hint1);
            {
                Document document = new Document();
                document.setDocumentName(getString(R.string.DisabledProductCertificate_doc));
                documents.add(document);
            }
            {
                Document document = new Document();
                document.setDocumentName(getString(R.string.FdaApproved));
                documents.add(document);
            }

            doc4_ll.setVisibility(View.VISIBLE);
            doc5_ll.setVisibility(View.VISIBLE);
            doc8_ll.setVisibility(View.VISIBLE);
            doc9_ll.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Clearing the file-name texts also stops a tap on a cleared row from opening a stale link.
     * The fresh list and map let the following initDoc or initCorporateDoc start from an empty
     * list.
     */
    private void resetVal() {
        upload_txt1.setText("");
        upload_txt3.setText("");
        upload_txt4.setText("");
        upload_txt5.setText("");
        upload_txt6.setText("");
        upload_txt7.setText("");
        upload_txt8.setText("");
        upload_txt9.setText("");
        documents = new ArrayList<>();
        viewDocuments = new HashMap<>();
    }


    /**
     * The Permissions library asks for any missing permission; denying either one shows a toast
     * and opens no dialog.
     */
    private void selectFile() {
        Permissions.check(this/*context*/, permissions, null/*rationale*/, null/*options*/, new PermissionHandler() {
            @Override
            public void onGranted() {
                filePicker();
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                Toast.makeText(SellerDocActivity.this, "Permissions not granted.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uploads one file per call. The loader shown here is hidden in onResponseReceived. With no
     * connection, only a toast appears and SelectedPosDoc keeps its value.
     */
    private void getUploadDoc(String path) {
        if (NetworkUtils.isNetworkConnectionAvailable(SellerDocActivity.this))
        {
            loaderUtils.showLoader(getResources().getString(R.string.pleasewait));
            HashMap<String, Object> params = new HashMap<>();
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            // The service takes a list of paths even though exactly one is sent.
            params.put("attachment", paths);
            params.put("type","seller");
            new NetworkRequests(this, this).callWebServices(ServiceMethods.UPLOAD_DOC, params);
        }
        else {
            Utils.showToast(SellerDocActivity.this, getResources().getString(R.string.noconnection));
        }

    }


    /**
     * The reply arrives in onResponseReceived's GETCHAT_TERMS branch, which opens the first link
     * it returns.
     */
    private void getTermsCondition() {
        HashMap<String, Object> params = new HashMap<>();
        String type = getIntent().getStringExtra("type");
        // Types "1", "2" and "3" have their own value; any other type string falls through to the
        // last value.
        params.put("type", type.equalsIgnoreCase("1") ? "yespls" :
                type.equalsIgnoreCase("2") ? "yesmall" : type.equalsIgnoreCase("3") ? "yeslao" : "yescare");
        new NetworkRequests(this, this).callWebServices(ServiceMethods.GETCHAT_TERMS, params);
    }


    /**
     * Runs validateDoc, then for type "2" also requires that the brand-owner document or the
     * trademark certificate has a link. Both are optional on their own, but one of the two is
     * needed.
     */
    private void sellerRegistration() {
        if (!validateDoc()) {
            Utils.showToast(this, getString(R.string.allfile_error));
            return;
        }

        if (getIntent().getStringExtra("type").equalsIgnoreCase("2")) {
            boolean isBrandDoc = false;
            for (int i = 0; i < (documents.size()); i++) {
                if ((documents.get(i).getDocumentName().equalsIgnoreCase(getString(R.string.brand_owner_doc))
                        && documents.get(i).getDocumentUrl().size() != 0)
                        || (documents.get(i).getDocumentName().equalsIgnoreCase(getString(R.string.TrademarkCertificate_doc))
                        && documents.get(i).getDocumentUrl().size() != 0)) {

                    isBrandDoc = true;
                    break;
                }
            }
            if (!isBrandDoc) {
                Utils.showToast(this, getString(R.string.optional_mendatory_error));
                return;
            }
        }

        HashMap<String, Object> params = new HashMap<>();
        // countryId is always sent as 1. sellerType is the "type" extra parsed to an int, and the
        // Document list is passed as is.
        params.put("countryId", 1);
        params.put("accountType", corporate_rb.isChecked() ? "corporate" : "individual");
        params.put("sellerType", StringToPrimitives.getInt(getIntent().getStringExtra("type")));
        params.put("documents", documents);
        params.put("deviceId", MyFirebaseInstanceIDService.getDeviceRefreshToken());
        params.put("termAndCondition", terms_chk.isChecked());

        // No loader is shown for this call. A success reply stores the login tokens and opens
        // FinalRegistrationActivity.
        new NetworkRequests(this, this).callWebServices(ServiceMethods.SELLER_REGISTRATION, params);
    }

    /**
     * Returns false as soon as a required document in the list has no link. Matching is by display
     * name, so a required name that is absent from the current list never fails the check.
     */
    private boolean validateDoc() {
        // The passport or ID document is required for every seller type and account type.
        for (int i = 0; i < (documents.size()); i++) {
            if (documents.get(i).getDocumentName().equalsIgnoreCase(getString(R.string.passportid))
                    && documents.get(i).getDocumentUrl().size() == 0) {
                return false;
            }
        }
        // Type "1": business registration and tax file are required only when corporate is
        // checked.
        if (getIntent().getStringExtra("type").equalsIgnoreCase("1")) {

            for (int i = 0; i < (documents.size()); i++) {
                if (corporate_rb.isChecked()) {
                    if (documents.get(i).getDocumentName().equalsIgnoreCase(getString(R.string.business_reg_doc))
                            && documents.get(i).getDocumentUrl().size() == 0) {
                        return false;
                    }

                    if (documents.get(i).getDocumentName().equalsIgnoreCase(getString(R.string.tax_file_doc))
                            && documents.get(i).getDocumentUrl().size() == 0) {
                        return false;
                    }


                }
            }
        } else if (getIntent().getStringExtra("type").equalsIgnoreCase("2")) {
            // Type "2": business registration and tax file are always required, since this type is
            // always corporate.
            for (int i = 0; i < (documents.size()); i++) {
                if (documents.get(i).getDocumentName().equalsIgnoreCase(getString(R.string.business_reg_doc))
                        && documents.get(i).getDocumentUrl().size() == 0) {
                    return false;
                }

                if (documents.get(i).getDocumentName().equalsIgnoreCase(getString(R.string.tax_file_doc))
                        && documents.get(i).getDocumentUrl().size() == 0) {
                    return false;
                }



            }
        } else if (getIntent().getStringExtra("type").equalsIgnoreCase("3")) {

            // Type "3": the ODOP permit is always required; business registration and tax file
            // only for corporate accounts.
            for (int i = 0; i < (documents.size()); i++) {
                if (documents.get(i).getDocumentName().equalsIgnoreCase(getString(R.string.OdopPermit_doc))
                        && documents.get(i).getDocumentUrl().size() == 0) {
                    return false;
                }
                if (corporate_rb.isChecked())
                {

                    if (documents.get(i).getDocumentName().equalsIgnoreCase(getString(R.string.business_reg_doc))
                            && documents.get(i).getDocumentUrl().size() == 0)
                    {
                        return false;
                    }

                    if (documents.get(i).getDocumentName().equalsIgnoreCase(getString(R.string.tax_file_doc))
                            && documents.get(i).getDocumentUrl().size() == 0)
                    {
                        return false;
                    }


                }

            }

        } else if (getIntent().getStringExtra("type").equalsIgnoreCase("4")) {

            // Type "4": only the disabled-product certificate is required. Business registration
            // and tax file stay optional, which matches the hints whose "*" is removed.
            for (int i = 0; i < (documents.size()); i++) {

                if (documents.get(i).getDocumentName().equalsIgnoreCase(getString(R.string.DisabledProductCertificate_doc))
                        && documents.get(i).getDocumentUrl().size() == 0) {
                    return false;
                }

            }
        }
        return true;
    }


    /**
     * Each source ends in getUploadDoc, either directly or after ImageCompression calls getResult.
     * Sizes use whole mebibytes by integer division, so a limit of N accepts any file below N+1
     * MiB.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTION_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {

                    // mImagePath comes from getCaptureImageOutputUri, or from the saved state if
                    // the activity was recreated while the camera was open.
                    if (mImagePath != null) {

                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loaderUtils.showLoader(getString(R.string.compress_image));
                                }
                            });
                        } catch (Throwable e) {
                            File selectedImageFile = new File(mImagePath);
                            if (selectedImageFile.exists()) {
                                long lengthInBytes = selectedImageFile.length();
                                long lengthInMB = lengthInBytes / (1024 * 1024);
                                if (lengthInMB <= 3) {
                                    getUploadDoc(mImagePath);
                                } else {
                                    ImageCompression compression = new ImageCompression(SellerDocActivity.this, this);
                                    compression.execute(mImagePath);
                                }
                            }
                            throw e;
                        }

                        File selectedImageFile = new File(mImagePath);
                        if (selectedImageFile.exists()) {
                            long lengthInBytes = selectedImageFile.length();
                            // Images under 4 MiB are uploaded as is: 3,999,999 bytes / 1,048,576 =
                            // 3, so the file is uploaded directly. 4,500,000 bytes gives 4, so the
                            // file is compressed first.
                            long lengthInMB = lengthInBytes / (1024 * 1024);
                            if (lengthInMB <= 3) {
                                getUploadDoc(mImagePath);
                            } else {
                                ImageCompression compression = new ImageCompression(SellerDocActivity.this, this);
                                compression.execute(mImagePath);
                            }
                        }

                    }
                }
                break;

            case ACTION_IMAGE_PICK:
                // Gallery pick: the file path is read from the MediaStore DATA column of the
                // returned content URI. If no path can be found, nothing happens.
                String path = null;
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (columnIndex >= 0) path = cursor.getString(columnIndex);
                    }
                    if (cursor != null) cursor.close();
                    // A provider that names no file: the picked content is read as the PDF pick
                    // reads it.
                    if (path == null) path = FilePath.getPath(SellerDocActivity.this, selectedImage);

                    if (path != null) {
                        File selectedImageFile = new File(path);
                        long lengthInBytes = selectedImageFile.length();
                        // Same split as the camera: below 4 MiB the image is uploaded directly,
                        // otherwise it is compressed first and the loader waits for getResult.
                        long lengthInMB = lengthInBytes / (1024 * 1024);
                        if (lengthInMB <= 3) {
                            getUploadDoc(path);
                        } else {
                            loaderUtils.showLoader(getString(R.string.compress_image));
                            ImageCompression compression = new ImageCompression(SellerDocActivity.this, this);
                            compression.execute(path);
                        }
                    }

                }
                break;

            case ACTION_PDF_FILE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        // PDFs are never compressed; the path from FilePath.getPath is uploaded if
                        // the file is no larger than the limit below.
                        File file = new File(FilePath.getPath(SellerDocActivity.this, selectedImage));
                        long lengthInBytes = file.length();
                        long lengthInMB = lengthInBytes / (1024 * 1024);
                        // lengthInMB > 5 rejects only files of 6 MiB or more; a 5.9 MiB file gives
                        // 5 and is accepted. The return ends onActivityResult without uploading.
                        long MBSIZE = 5;
                        if (lengthInMB > MBSIZE) {
                            Utils.showToast(SellerDocActivity.this, getString(R.string.Invalid_Image_Size));
                            return;
                        }


                        getUploadDoc(file.getAbsolutePath());
                    }

                }


                break;

            case 1024:
                if (resultCode == Activity.RESULT_OK) {

                    // files returned by the file picker
                    ArrayList<NormalFile> files = data.getParcelableArrayListExtra("ResultPickFILE");

                    if (files.size() == 0) {
                        return;
                    }
                    // only the first picked file is used
                    Log.e("File Path=", "" + files.get(0).getPath());

                    File imgFile = new File(files.get(0).getPath());

                    if (imgFile.length() > 0) {
                        // The extension test is case-sensitive, so "SCAN.JPG" counts as a
                        // non-image: it is capped at the 5 MiB rule and never compressed.
                        if (!imgFile.getName().endsWith("jpeg") && !imgFile.getName().endsWith("png") && !imgFile.getName().endsWith("jpg")) {
                            long lengthInBytes = imgFile.length();
                            long lengthInMB = lengthInBytes / (1024 * 1024);
                            long MBSIZE = 5;
                            if (lengthInMB > MBSIZE) {
                                Utils.showToast(SellerDocActivity.this, getString(R.string.Invalid_Image_Size));
                                return;
                            }
                            getUploadDoc(files.get(0).getPath());
                        } else {
                            long lengthInBytes = imgFile.length();
                            long lengthInMB = lengthInBytes / (1024 * 1024);
                            // Files ending in jpeg, png or jpg follow the gallery rule: compressed
                            // at 4 MiB or more.
                            if (lengthInMB <= 3) {
                                getUploadDoc(files.get(0).getPath());
                            } else {
                                loaderUtils.showLoader(getString(R.string.compress_image));
                                ImageCompression compression = new ImageCompression(SellerDocActivity.this, this);
                                compression.execute(files.get(0).getPath());
                            }
                        }
                    } else {
                        Utils.showToast(SellerDocActivity.this, getString(R.string.unable_to_capture_image));
                    }


                }
                break;
        }
    }


    /**
     * The loader is hidden first for every reply, including ones that started no loader. Error
     * replies only show their message; non-error replies are routed by service method.
     */
    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        loaderUtils.hideLoader();
        if (responseDO == null) return;
        Utils.log(responseDO.getResponse());
        if (!responseDO.isError()) {
            if (responseDO.getServiceMethods() == ServiceMethods.GETCHAT_TERMS) {

                try {
                    JSONObject jsonObject = new JSONObject(responseDO.getResponse());
                    // Only the first entry of the "data" array is used; an empty string opens
                    // nothing.
                    String url = jsonObject.optJSONArray("data").getString(0);
                    if (!url.equalsIgnoreCase("")) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(browserIntent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } else if (responseDO.getServiceMethods() == ServiceMethods.UPLOAD_DOC) {
                Object object = new ResponseHandler().parseData(responseDO.getServiceMethods(), responseDO.getResponse());
                if (object != null) {
                    SellerDocDo sellerDocDo = (SellerDocDo) object;
                    // Only the first public link and the first signed link of the reply are used.
                    String url = sellerDocDo.getData().getLink().get(0);
                    String signLink = sellerDocDo.getData().getSignedLink().get(0);
                    List<String> urls = new ArrayList<>();
                    urls.add(url);
                    // The shown name is the last "/" segment of the link: "a/b/scan.pdf" displays
                    // "scan.pdf".
                    String urlParts[] = url.split("/");
                    // SelectedPosDoc picks both the text to fill and the document name. If that
                    // name is not in the current list, only the text changes and no link is
                    // recorded.
                    if (SelectedPosDoc == 0) {
                        upload_txt1.setText(urlParts[urlParts.length - 1]);
                        checkUpdateUrl(getString(R.string.passportid), urls, signLink);
                    }
                    if (SelectedPosDoc == 2) {
                        upload_txt3.setText(urlParts[urlParts.length - 1]);
                        checkUpdateUrl(getString(R.string.brand_owner_doc), urls, signLink);
                    }
                    if (SelectedPosDoc == 3) {
                        upload_txt4.setText(urlParts[urlParts.length - 1]);
                        checkUpdateUrl(getString(R.string.business_reg_doc), urls, signLink);
                    }
                    if (SelectedPosDoc == 4) {
                        upload_txt5.setText(urlParts[urlParts.length - 1]);
                        checkUpdateUrl(getString(R.string.tax_file_doc), urls, signLink);
                    }
                    if (SelectedPosDoc == 5) {
                        upload_txt6.setText(urlParts[urlParts.length - 1]);
                        checkUpdateUrl(getString(R.string.TrademarkCertificate_doc), urls, signLink);
                    }
                    if (SelectedPosDoc == 6) {
                        upload_txt7.setText(urlParts[urlParts.length - 1]);
                        checkUpdateUrl(getString(R.string.OdopPermit_doc), urls, signLink);
                    }
                    if (SelectedPosDoc == 7) {
                        upload_txt8.setText(urlParts[urlParts.length - 1]);
                        checkUpdateUrl(getString(R.string.DisabledProductCertificate_doc), urls, signLink);
                    }
                    if (SelectedPosDoc == 8) {
                        upload_txt9.setText(urlParts[urlParts.length - 1]);
                        checkUpdateUrl(getString(R.string.FdaApproved), urls, signLink);
                    }

                }
                // The server message is shown for every upload reply, whether or not it parsed
                // into a SellerDocDo.
                Utils.showToast(SellerDocActivity.this, responseDO.getMessage());

            } else if (responseDO.getServiceMethods() == ServiceMethods.SELLER_REGISTRATION) {
                if (!responseDO.isError()) {
                    // A successful registration reply is parsed as LoginDo, the same shape as a
                    // login reply.
                    Object object = new ResponseHandler().parseData(responseDO.getServiceMethods(), responseDO.getResponse());
                    if (object != null) {
                        // The returned tokens and login payload are stored before the
                        // registration-complete screen opens; this activity is not finished.
                        new PreferenceUtils(SellerDocActivity.this).saveString(PreferenceUtils.AUTHORIZATION_KEY, ((LoginDo) object).getData().getToken());
                        new PreferenceUtils(SellerDocActivity.this).saveString(PreferenceUtils.REFRESHTOKEN, ((LoginDo) object).getData().getRefreshtoken());
                        new PreferenceUtils(SellerDocActivity.this).saveString(PreferenceUtils.LOGINDATA, responseDO.getResponse());
                        new PreferenceUtils(SellerDocActivity.this).saveInt(PreferenceUtils.SELLERTYPE_ID, ((LoginDo) object).getData().getSellerTypeId());

                        Intent mIntent = new Intent(SellerDocActivity.this, FinalRegistrationActivity.class);
                        startActivity(mIntent);

                    }
                }

            }
        } else {
            Utils.showToast(SellerDocActivity.this, responseDO.getMessage());
        }
    }


    /**
     * Replaces the link list of the first entry whose name matches, ignoring case, so a re-upload
     * overwrites the earlier link. The signed link is stored only when a matching entry exists.
     */
    private void checkUpdateUrl(String docName, List<String> urls, String signedUrl) {
        for (int i = 0; i < (documents.size()); i++) {

            if (documents.get(i).getDocumentName().equalsIgnoreCase(docName)) {
                documents.get(i).setDocumentUrl(urls);
                viewDocuments.put(docName, signedUrl);
                break;
            }
        }
    }

    /**
     * Upload icons set the target row and start the permission check. File-name texts open the
     * uploaded document, and help icons show a text in the bottom sheet.
     */
    @OnClick({R.id.help_iv1, R.id.help_iv, R.id.help_iv6, R.id.help_iv7, R.id.help_iv8, R.id.upload_iv1, R.id.upload_iv3, R.id.upload_iv4, R.id.upload_iv5, R.id.upload_iv6,
            R.id.upload_iv7, R.id.upload_iv8, R.id.upload_iv9, R.id.cancel_txt, R.id.upload_txt1, R.id.upload_txt3, R.id.upload_txt4, R.id.upload_txt5, R.id.upload_txt6, R.id.upload_txt7,
            R.id.upload_txt8, R.id.upload_txt9, R.id.close_iv, R.id.terms_page_txt, R.id.save_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // upload_iv1 and upload_iv3..9 map to rows 0 and 2..8, the same numbers
            // onResponseReceived tests.
            case R.id.upload_iv1:
                SelectedPosDoc = 0;
                selectFile();
                break;
            case R.id.upload_iv3:
                SelectedPosDoc = 2;
                selectFile();
                break;
            case R.id.upload_iv4:
                SelectedPosDoc = 3;
                selectFile();
                break;
            case R.id.upload_iv5:
                SelectedPosDoc = 4;
                selectFile();
                break;
            case R.id.upload_iv6:
                SelectedPosDoc = 5;
                selectFile();
                break;
            case R.id.upload_iv7:
                SelectedPosDoc = 6;
                selectFile();
                break;

            case R.id.upload_iv8:
                SelectedPosDoc = 7;
                selectFile();
                break;
            case R.id.upload_iv9:
                SelectedPosDoc = 8;
                selectFile();
                break;
            case R.id.cancel_txt:
                finish();
                break;
            // A non-empty name means this row was uploaded in this session, so viewDocuments can
            // hold its signed link.
            case R.id.upload_txt3:
                if (!upload_txt3.getText().toString().equalsIgnoreCase("")) {
                    viewKey = getString(R.string.brand_owner_doc);
                    viewDoc();
                }
                break;
            case R.id.upload_txt4:
                if (!upload_txt4.getText().toString().equalsIgnoreCase("")) {
                    viewKey = getString(R.string.business_reg_doc);
                    viewDoc();
                }
                break;
            case R.id.upload_txt5:
                if (!upload_txt5.getText().toString().equalsIgnoreCase("")) {
                    viewKey = getString(R.string.tax_file_doc);
                    viewDoc();
                }
                break;

            case R.id.upload_txt6:
                if (!upload_txt6.getText().toString().equalsIgnoreCase("")) {
                    viewKey = getString(R.string.TrademarkCertificate_doc);
                    viewDoc();
                }
                break;

            case R.id.upload_txt7:
                if (!upload_txt7.getText().toString().equalsIgnoreCase("")) {
                    viewKey = getString(R.string.OdopPermit_doc);
                    viewDoc();
                }
                break;
            case R.id.upload_txt1:
                if (!upload_txt1.getText().toString().equalsIgnoreCase("")) {
                    viewKey = getString(R.string.passportid);
                    viewDoc();
                }
                break;
            case R.id.upload_txt8:
                if (!upload_txt8.getText().toString().equalsIgnoreCase("")) {
                    viewKey = getString(R.string.DisabledProductCertificate_doc);
                    viewDoc();
                }
                break;
            case R.id.upload_txt9:
                if (!upload_txt9.getText().toString().equalsIgnoreCase("")) {
                    viewKey = getString(R.string.FdaApproved);
                    viewDoc();
                }
                break;
            case R.id.close_iv:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            // Each help icon sets its own text before expanding, so the one sheet serves every
            // row.
            case R.id.help_iv:
                hint_tv.setText(getString(R.string.doc3_help));
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.help_iv1:
                hint_tv.setText(getString(R.string.id_help));
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.help_iv6:
                hint_tv.setText(getString(R.string.doc6_help));
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.help_iv7:
                hint_tv.setText(getString(R.string.doc7_help));
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.help_iv8:
                hint_tv.setText(getString(R.string.doc8_help));
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.terms_page_txt:
                getTermsCondition();

                break;
            // The terms box is checked here, so sellerRegistration always sends termAndCondition
            // as true.
            case R.id.save_txt:
                if (terms_chk.isChecked()) {
                    sellerRegistration();
                } else {
                    Utils.showToast(SellerDocActivity.this, getResources().getString(R.string.chk_per));
                }
                break;
        }
    }

    @Override
    public void onStatusChangeListner(String status, String message) {
    }

    /**
     * viewKey is cleared before the link is used, so the next tap cannot reuse an older key.
     * Nothing opens when no signed link was stored under the name.
     */
    private void viewDoc() {
        if (!viewKey.equalsIgnoreCase("")) {
            String url = viewDocuments.get(viewKey);
            viewKey = "";
            if (url != null && !url.equalsIgnoreCase("")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            }
        }
    }

    /**
     * ImageCompression delivers the compressed file's path here. The result must be under 6 MiB by
     * the whole-MiB rule: lengthInMB > 5 rejects it with a toast.
     */
    @Override
    public void getResult(String path) {
        loaderUtils.hideLoader();
        File selectedImageFile = new File(path);
        long lengthInBytes = selectedImageFile.length();
        long lengthInMB = lengthInBytes / (1024 * 1024);
        long MBSIZE = 5;
        if (lengthInMB > MBSIZE) {
            Utils.showToast(SellerDocActivity.this, getString(R.string.Invalid_Image_Size));
            return;
        }
        getUploadDoc(path);
    }

    /**
     * Shows a non-cancelable dialog with three sources. Each one closes the dialog before starting
     * its activity, and its result returns to onActivityResult under the matching request code.
     */
    private void filePicker() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = getLayoutInflater().inflate(R.layout.file_pick_dialog, null);
        builder.setCancelable(false).setView(view).
                setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();

        ImageView camera_iv, photo_iv, pdf_iv;
        camera_iv = view.findViewById(R.id.camera_iv);
        photo_iv = view.findViewById(R.id.photo_iv);
        pdf_iv = view.findViewById(R.id.pdf_iv);

        camera_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
                // The camera writes to the content URI from getCaptureImageOutputUri, which also
                // sets mImagePath. The capture result is therefore read from that path, not from
                // the returned intent.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, getCaptureImageOutputUri());
                startActivityForResult(intent, ACTION_CAPTURE);
            }
        });

        photo_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
                // Restricted to images in external MediaStore storage; the result is handled as
                // ACTION_IMAGE_PICK.
                Intent photoPickerIntent = new Intent(
                        Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                photoPickerIntent.setType("image/*");
                startActivityForResult(photoPickerIntent, ACTION_IMAGE_PICK);
            }
        });
        pdf_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();

                final Intent pickImageChooserIntent = getPickImageChooserIntent();
                // When no app can provide a PDF, tapping this option only closes the dialog.
                if (pickImageChooserIntent != null) {
                    startActivityForResult(pickImageChooserIntent, ACTION_PDF_FILE);
                }
            }
        });

    }

    /**
     * Create a chooser intent over the apps that can pick a PDF file, leaving out a few system pickers.
     * Returns null when no such app is found.
     */
    public Intent getPickImageChooserIntent() {

        // Each app that answers ACTION_GET_CONTENT for application/pdf gets its own explicit
        // intent, so the chooser lists apps rather than one generic pick.
        List<Intent> allIntents = new ArrayList<>();
        PackageManager packageManager = getPackageManager();

        // collect all PDF picker intents
        Intent pdfIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pdfIntent.setType("application/pdf");
        List<ResolveInfo> listFile = packageManager.queryIntentActivities(pdfIntent, 0);
        for (ResolveInfo res : listFile) {
            Intent intent = new Intent(pdfIntent);

            // Activities with these four class names are left out of the list.
            if (!res.activityInfo.name.equalsIgnoreCase("com.android.documentsui.picker.PickActivity")
                    && !res.activityInfo.name.equalsIgnoreCase("com.android.fallback.Fallback")
                    && !res.activityInfo.name.equalsIgnoreCase("com.google.android.apps.docs.app.GetContentActivity")
                    && !res.activityInfo.name.equalsIgnoreCase("com.google.android.apps.photos.picker.external.ExternalPickerActivity")) {
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(res.activityInfo.packageName);
                allIntents.add(intent);
            }
        }

        Intent chooserIntent = null;
        if (allIntents.size() != 0) {
            // The last intent is the main one unless one targets the class name checked below. The
            // main intent is removed from the extras list so the chooser does not list it twice.
            Intent mainIntent = allIntents.get(allIntents.size() - 1);

            for (Intent intent : allIntents) {
                if (intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                    mainIntent = intent;
                    break;
                }
            }
            allIntents.remove(mainIntent);

            // Create a chooser from the main intent
            chooserIntent = Intent.createChooser(mainIntent, "Select source");

            // Add all other intents
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));
        }

        return chooserIntent;
    }

    /**
     * Get URI to image received from capture by camera.
     */
    private Uri getCaptureImageOutputUri() {
        // Creates an empty file in the public DCIM folder, records its path in mImagePath, and
        // registers that path with MediaStore. The camera is then given the content URI that
        // MediaStore returns.
        Uri outputFileUri;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);

        Date date = new Date();
        String dateStr = dateFormat.format(date);

        File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The name is "IMG_" plus the time to the second, so two captures within the same second
        // share one file.
        File captureImageFile = new File(dcimDir.getPath() + "/IMG_" + dateStr + ".jpg");

        // An existing file is reused rather than recreated; a failed creation is only logged.
        if (!captureImageFile.exists()) {
            try
            {
                captureImageFile.createNewFile();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        mImagePath = captureImageFile.getAbsolutePath();

        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DATA, mImagePath);

        // Writes a MediaStore row whose DATA column is mImagePath; the URI of that row is what the
        // camera receives as EXTRA_OUTPUT.
        outputFileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        return outputFileUri;
    }

}
