/*
 * Lets the user ask to move from a current bank account to a new one. The current account details
 * arrive as intent extras, and the user types the new account, picks the new bank from a spinner
 * and attaches one supporting document. On creation the screen requests the bank list, which fills
 * the spinner, and the latest change request, whose status sets a banner. A document comes from
 * the camera, the gallery, a PDF chooser or a file-picker result; big images go through
 * ImageCompression first, and the file is then uploaded alone and its returned links are stored.
 * Submit checks the form and phone number, then sends everything with the stored upload link as
 * one request, and each server reply comes back through onResponseReceived.
 */
package com.welnonex.yespls.dashboard.ui.profile_setting;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.CustomSpinnerAdapter;
import com.welnonex.yespls.beans.bankDetailData.BankAccountData;
import com.welnonex.yespls.beans.bankDetailData.BankDetailDo;
import com.welnonex.yespls.beans.bankDetailData.Data;
import com.welnonex.yespls.beans.sellerInfo.SellerInfoDo;
import com.welnonex.yespls.beans.seller_doc.SellerDocDo;
import com.welnonex.yespls.filePicker.filter.entity.NormalFile;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen is both the web-service listener and the compression callback, so upload, bank list,
 * status and submit replies all arrive in onResponseReceived, and compressed images arrive in
 * getResult.
 */
public class BankChangeActivity extends AppCompatActivity implements ResponseListner, ImageCompression.GetResult {
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.drawer_iv)
    ImageView drawer_iv;
    @BindView(R.id.current_acc_name_edt)
    EditText current_acc_name_edt;
    @BindView(R.id.current_bank_name_edt)
    EditText current_bank_name_edt;
    @BindView(R.id.current_acc_no_edt)
    EditText current_acc_no_edt;
    @BindView(R.id.new_acc_name_edt)
    EditText new_acc_name_edt;
    @BindView(R.id.new_acc_no_edt)
    EditText new_acc_no_edt;
    @BindView(R.id.new_bank_name_sp)
    Spinner new_bank_name_sp;
    @BindView(R.id.bank_details_edt)
    EditText bank_details_edt;
    @BindView(R.id.submit_edt)
    TextView submit_edt;
    @BindView(R.id.bank_account_edt)
    EditText bank_account_edt;
    @BindView(R.id.phone_edt)
    EditText phone_edt;
    @BindView(R.id.address_edt)
    EditText address_edt;
    @BindView(R.id.upload_bank_photo_iv)
    ImageView upload_bank_photo_iv;
    @BindView(R.id.upload_bank_photo_txt)
    TextView upload_bank_photo_txt;
    @BindView(R.id.status_msg_tv)
    TextView status_msg_tv;

    /**
     * Both stay empty until an UPLOAD_DOC reply fills them. UploadDoc_Link is what gets submitted
     * and what validation() requires. ViewDoc_Link is what tapping the file name opens.
     */
    private String UploadDoc_Link = "", ViewDoc_Link = "";
    /**
     * Requested together by selectFile() before the source dialog is shown.
     */
    private String[] permissions = { WRITE_EXTERNAL_STORAGE, CAMERA};
    /**
     * Request codes that onActivityResult switches on; a fourth code, 1024, is handled there as a
     * literal.
     */
    private static final int ACTION_CAPTURE = 2001, ACTION_IMAGE_PICK = 2002, ACTION_PDF_FILE = 2003;
    /**
     * Absolute path of the file the camera writes to, set before the camera starts and kept across
     * recreation so the ACTION_CAPTURE result can find the photo.
     */
    private String mImagePath;
    /**
     * Shown only while an image picked through the 1024 result is being compressed; getResult
     * hides it.
     */
    private ProgressDialog progressDialog;
    private LoaderUtils loaderUtils;
    private CustomSpinnerAdapter adapter;
    /**
     * Holds the banks in the same order as the spinner entries built from them, so a spinner
     * position indexes straight into this list when submitting.
     */
    private  ArrayList<Data> bankArrayList = new ArrayList<>();

    public SellerInfoDo sellerInfoDo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_change);
        ButterKnife.bind(this);
        title_txt.setText(getString(R.string.bank_details));
        drawer_iv.setImageResource(R.drawable.ic_arrow_back);

        loaderUtils = LoaderUtils.getInstace(this);
        // Missing extras leave the layout's own text, because setValue ignores null values.
        setValue(current_acc_name_edt,getIntent().getStringExtra("acc_name"));
        setValue(current_bank_name_edt,getIntent().getStringExtra("bank_name"));
        setValue(current_acc_no_edt,getIntent().getStringExtra("acc_no"));
        setValue(phone_edt,getIntent().getStringExtra("phoneno"));
        setValue(address_edt,getIntent().getStringExtra("address"));
        // The bank account field shows the "sellerid" extra.
        setValue(bank_account_edt,getIntent().getStringExtra("sellerid"));
        // Both requests run at once; their replies are told apart by service method in
        // onResponseReceived.
        getBankList();
        getBankRequest();
        // Recreated while the camera was open: its result still needs the photo's path.
        if (savedInstanceState != null) {
            mImagePath = savedInstanceState.getString("mImagePath");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mImagePath", mImagePath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.loadLanguage(this);
    }

    /**
     * Writes text only when the value is non-null, so a missing extra never blanks a field.
     */
    public void setValue(View v, String value) {
        if (value != null) {
            if (v instanceof TextView) {
                ((TextView) v).setText(value);
            } else if (v instanceof EditText) {
                ((TextView) v).setText(value);
            }
        }
    }

    /**
     * CustomSpinnerAdapter takes brand beans, so the bank list is passed in already converted to
     * that type.
     */
    private void initSpinner(ArrayList<com.welnonex.yespls.beans.brandData.Data> brandList) {
        adapter = new CustomSpinnerAdapter(brandList);
        new_bank_name_sp.setAdapter(adapter);
    }

    @OnClick({R.id.drawer_iv, R.id.submit_edt, R.id.select_bank_hint, R.id.upload_bank_photo_txt, R.id.upload_bank_photo_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_iv:
                finish();
                break;
            case R.id.upload_bank_photo_iv:
                selectFile();
                break;
            case R.id.submit_edt:
                // An empty message means every required field passed; otherwise the first failing
                // field's message is shown and nothing is sent.
                String msg = validation();
                if (!TextUtils.isEmpty(msg)) {
                    Utils.showToast(this, msg);
                    return;
                }
                // The phone check shows its own toast and returns true on a bad number, so here it
                // only has to stop.
                if(mobilenoValidation(phone_edt.getText().toString().trim())){
                    return;
                }
                saveBankAccount();
                break;
            case R.id.select_bank_hint:
                Utils.showMsgAlertDialog(this, getString(R.string.select_bank_hint));
                break;
            case R.id.upload_bank_photo_txt:
                // Nothing to open until an upload has returned a signed link.
                if (ViewDoc_Link.equalsIgnoreCase("")){
                    return;
                }
                // Hands the signed link to whatever app handles ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ViewDoc_Link));
                startActivity(intent);
                break;
        }

    }

    private void getBankList() {
        // The reply fills the spinner through the BANKLIST branch of onResponseReceived.
        new NetworkRequests(this, this).callWebServices(ServiceMethods.BANKLIST, null);
    }
    private void getBankRequest() {
        // The reply sets the status banner through the BANKACCOUNTCHANGEACTION branch.
        new NetworkRequests(this, this).callWebServices(ServiceMethods.BANKACCOUNTCHANGEACTION, null);
    }

    /**
     * Called only from submit, after validation() has passed. That check guarantees the spinner
     * has a selected position and the upload link is not empty.
     */
    private void saveBankAccount() {
        BankAccountData data = new BankAccountData();
        data.setPhone(phone_edt.getText().toString().trim());
        data.setAddress(address_edt.getText().toString().trim());
        data.setCurrentAccName(current_acc_name_edt.getText().toString().trim());
        data.setCurrentAccNo(current_acc_no_edt.getText().toString().trim());
        data.setNewAccName(new_acc_name_edt.getText().toString().trim());
        data.setNewAccNo(new_acc_no_edt.getText().toString().trim());
        data.setRequestDetails(bank_details_edt.getText().toString().trim());
        // The current bank id comes from the "bankid" extra, not from any field on screen.
        data.setCurrentBankId(StringToPrimitives.getInt(getIntent().getStringExtra("bankid")));
        // The spinner position is used as an index into bankArrayList, which keeps the same order
        // as the spinner entries.
        data.setNewBankId(StringToPrimitives.getInt(bankArrayList.get(new_bank_name_sp.getSelectedItemPosition()).getId()));
        List<String> listlink = new ArrayList<>();
        // Since validation requires the link, the list sent here holds exactly one entry.
        if (!UploadDoc_Link.equalsIgnoreCase("")) {
            listlink.add(UploadDoc_Link);
        }
        data.setUploadDocUrl(listlink);

        HashMap<String, Object> params = new HashMap<>();
        // The whole bean goes under the single key "bank_account_change"; the reply only shows a
        // toast and closes the screen.
        params.put("bank_account_change", data);
        new NetworkRequests(this, this).callWebServices(ServiceMethods.BANKACCOUNTCHANGEREQUEST, params);
    }

    /**
     * Checks run in screen order and return on the first failure, so only one message is shown per
     * tap. Both account-name fields share one message, as do both account-number fields.
     */
    private String validation() {
        if (TextUtils.isEmpty(phone_edt.getText().toString().trim()))
            return getString(R.string.invalidEmailPhone);
        if (TextUtils.isEmpty(address_edt.getText().toString().trim()))
            return getString(R.string.invalidAddress);
        if (TextUtils.isEmpty(current_acc_name_edt.getText().toString().trim()))
            return getString(R.string.invalidAccName);
        if (TextUtils.isEmpty(current_acc_no_edt.getText().toString().trim()))
            return getString(R.string.invalidAccNo);
        if (TextUtils.isEmpty(current_bank_name_edt.getText().toString().trim()))
            return getString(R.string.invalidBankName);
        if (TextUtils.isEmpty(new_acc_name_edt.getText().toString().trim()))
            return getString(R.string.invalidAccName);
        // No bank to select until the bank list has arrived with at least one bank.
        if (new_bank_name_sp.getSelectedItemPosition() < 0)
            return getString(R.string.select_bank);
        if (TextUtils.isEmpty(new_acc_no_edt.getText().toString().trim()))
            return getString(R.string.invalidAccNo);
        if (TextUtils.isEmpty(bank_details_edt.getText().toString().trim()))
            return getString(R.string.invalidDetails);
        // The supporting document is required, so submit is refused until an upload has succeeded.
        if (TextUtils.isEmpty(UploadDoc_Link))
            return getString(R.string.invalidId);
        return "";
    }

    /**
     * Returns true when the number is rejected, after showing the toast itself. For example,
     * "0201234567" becomes "201234567" after parsing; it starts with "20" but has 9 digits, so it
     * fails. "2012345678" passes.
     */
    private boolean mobilenoValidation(String phoneno) {
        // Strips leading zeros
        if (!phoneno.equalsIgnoreCase("")) {
            // Digits only, so signs, spaces and "+" are refused before parsing.
            if (!TextUtils.isDigitsOnly(phoneno)) {
                Utils.showToast(BankChangeActivity.this, getString(R.string.invalidPhone));
                return true;
            }
            try {
                // Digit strings too long for a long, past 19 digits, throw and are treated as
                // invalid.
                phoneno = String.valueOf(Long.parseLong(phoneno));
            } catch (NumberFormatException e) {
                Utils.showToast(BankChangeActivity.this, getString(R.string.invalidPhone));
                return true;
            }
        }
        // A number starting with "20" must have 10 digits, one starting with "30" must have 9, and
        // any other number must have 10. An empty string falls through to the last rule and is
        // rejected.
        if (phoneno.startsWith("20")) {
            if (phoneno.length() != 10) {
                Utils.showToast(BankChangeActivity.this, getString(R.string.invalidPhone));
                return true;
            }
        }else if (phoneno.startsWith("30")) {
            if (phoneno.length() != 9) {
                Utils.showToast(BankChangeActivity.this, getString(R.string.invalidPhone));
                return true;
            }
        }else if (phoneno.length() != 10) {
            Utils.showToast(BankChangeActivity.this, getString(R.string.invalidPhone));
            return true;
        }
        return false;
    }

    private void selectFile() {
        // Only when both storage and camera access are granted does the source dialog open; a
        // denial runs the library's default handling and then shows a toast.
        Permissions.check(this, permissions, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                filePicker();
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                Toast.makeText(BankChangeActivity.this, "Permissions not granted.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getUploadDoc(String filePath) {
        // Without a connection the file is not sent and the stored links stay as they were.
        if (NetworkUtils.isNetworkConnectionAvailable(this)) {
            HashMap<String, Object> params = new HashMap<>();
            ArrayList<String> filesURI = new ArrayList<>();
            // The request carries a list with one local path and the type "seller"; the links it
            // returns are stored in the UPLOAD_DOC branch.
            filesURI.add(filePath);
            params.put("attachment", filesURI);
            params.put("type", "seller");
            new NetworkRequests(this, this).callWebServices(ServiceMethods.UPLOAD_DOC, params);
        } else {
            Utils.showToast(this, getResources().getString(R.string.noconnection));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String imageFilePath = null;
        switch (requestCode) {
            case ACTION_CAPTURE:
                if (resultCode == RESULT_OK) {
                    // The path was set by getCaptureImageOutputUri when the camera started, or
                    // restored in onCreate if the activity was recreated meanwhile.
                    if (mImagePath != null) {
                        File file=new File(mImagePath);
                        if (file.exists()){
                            // Integer division gives whole MiB rounded down, so a file of about
                            // 3.9 MiB gives 3 and is uploaded as it is, while 4 MiB or more goes
                            // to compression.
                            if (((file.length()/1048576)) <= 3) {
                                imageFilePath = mImagePath;
                                getUploadDoc(imageFilePath);
                            }else {
                                // The compressed copy comes back through getResult, which uploads
                                // it.
                                loaderUtils.showLoader(getString(R.string.compress_image));
                                ImageCompression imageCompression=new ImageCompression(this,this);
                                imageCompression.execute(new String[]{mImagePath});
                            }

                        }
                    }
                }break;
            case ACTION_IMAGE_PICK:
                if (resultCode == RESULT_OK) {
                    Uri capturedImageUri = intent.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // The gallery uri is resolved to a file path through the MediaStore DATA
                    // column, else read as the PDF pick reads it. A null path uploads nothing.
                    Cursor c = getContentResolver().query(capturedImageUri,
                            filePathColumn, null, null, null);
                    if (c != null && c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(filePathColumn[0]);
                        if (columnIndex >= 0) imageFilePath = c.getString(columnIndex);
                    }
                    if (c != null) c.close();
                    if (imageFilePath == null) imageFilePath = FilePath.getPath(this, capturedImageUri);
                    if (imageFilePath!=null) {
                        File file=new File(imageFilePath);
                        // Same rounded-down 3 MiB limit as the camera branch.
                        if (((file.length()/1048576)) <= 3) {
                            getUploadDoc(imageFilePath);
                        }else {
                            loaderUtils.showLoader(getString(R.string.compress_image));
                            ImageCompression imageCompression=new ImageCompression(this,this);
                            imageCompression.execute(new String[]{imageFilePath});

                        }
                    }
                }break;
            case ACTION_PDF_FILE:
                Uri uri;
                if (resultCode == RESULT_OK) {
                    uri = intent.getData();
                    if (uri != null) {
                        // Only documents up to the rounded-down 5 MiB limit are uploaded: a 5.9
                        // MiB file gives 5 and passes, a 6 MiB file gives 6 and is refused.
                        File file=new File(FilePath.getPath(this, uri));
                        if (((file.length() / 1048576)) > 5) {
                            Utils.showToast(this, getString(R.string.Invalid_Image_Size));
                        }else
                            getUploadDoc(file.getAbsolutePath());
                    }
                }break;
            // Result carrying a list of NormalFile under "ResultPickFILE"; only the first file is
            // used and an empty list does nothing.
            case 1024:
                if (resultCode == RESULT_OK) {
                    ArrayList<NormalFile> files = intent.getParcelableArrayListExtra("ResultPickFILE");
                    if (files.size() == 0) {
                        return;
                    }
                    File file = new File(files.get(0).getPath());
                    // A zero-length file is treated as a failed pick and reported.
                    if (file.length() > 0) {
                        // The extension check is case-sensitive, so a name ending in "PNG" takes
                        // the document branch with its 5 MiB limit and is not compressed.
                        if (file.getName().endsWith("jpeg") || file.getName().endsWith("png") || file.getName().endsWith("jpg")) {
                            if (((file.length()/1048576)) <= 3){
                                getUploadDoc(files.get(0).getPath());
                            }else {
                                // This path shows the progress dialog that getResult hides.
                                showImageComProgressDialog();
                                ImageCompression imageCompression=new ImageCompression(this,this);
                                imageCompression.execute(new String[]{files.get(0).getPath()});
                            }
                        } else {
                            if (((file.length() / 1048576)) > 5) {
                                Utils.showToast(this, getString(R.string.Invalid_Image_Size));
                            }else
                                getUploadDoc(files.get(0).getPath());

                        }
                    } else
                        Utils.showToast(BankChangeActivity.this, getString(R.string.unable_to_capture_image));
                }

        }

    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        if (responseDO == null)
            return;
        Utils.log(responseDO.getResponse());

        // Each reply is matched by the service method it was sent for; any method not listed below
        // just shows the server message.
        if (responseDO.getServiceMethods() == ServiceMethods.UPLOAD_DOC) {
            ResponseHandler handler = new ResponseHandler();
            Object object = handler.parseData(responseDO.getServiceMethods(), responseDO.getResponse());
            if (object != null) {
                SellerDocDo sdd = (SellerDocDo) object;
                // Only the first stored link and first signed link are kept, so a newer upload
                // replaces the older document.
                UploadDoc_Link = sdd.getData().getLink().get(0);
                ViewDoc_Link = sdd.getData().getSignedLink().get(0);
                String linkParts[] = UploadDoc_Link.split("/");
                // Shows the last path segment as the file name; a link "a/b/doc.pdf" shows
                // "doc.pdf".
                upload_bank_photo_txt.setText(linkParts[linkParts.length - 1]);

            }
            Utils.showToast(this, responseDO.getMessage());

        } else if (responseDO.getServiceMethods() == ServiceMethods.BANKACCOUNTCHANGEREQUEST) {
            Utils.showToast(this, responseDO.getMessage());
            // A submitted request closes the screen whatever message came back.
            finish();
        } else if (responseDO.getServiceMethods() == ServiceMethods.BANKACCOUNTCHANGEACTION) {
            try {
                JSONObject jsonObject = new JSONObject(responseDO.getResponse());
                JSONObject dataObj = jsonObject.getJSONObject("data");
                if (dataObj != null) {
                    JSONArray requestList = dataObj.optJSONArray("requestList");
                    // With no earlier request the banner keeps the visibility set by the layout.
                    if (requestList.length()==0){
                        return;
                    }
                    // Only the first entry of requestList is read for the banner.
                    JSONObject requestObj = requestList.getJSONObject(0);

                    status_msg_tv.setVisibility(View.VISIBLE);

                    // Status names are compared ignoring case; any status other than these two
                    // hides the banner.
                    if (requestObj.getString("status").equalsIgnoreCase("Pending Approval")){
                        status_msg_tv.setText(getString(R.string.pending_approve_msg));
                    }else  if (requestObj.getString("status").equalsIgnoreCase("Approved")){
                        status_msg_tv.setText(getString(R.string.approve_msg));
                    }else {
                        status_msg_tv.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                // A reply without the expected JSON shape leaves the banner unchanged.
                e.printStackTrace();
            }
        }else if (responseDO.getServiceMethods() == ServiceMethods.BANKLIST) {
            ResponseHandler handler = new ResponseHandler();
            Object object = handler.parseData(responseDO.getServiceMethods(), responseDO.getResponse());
            if (object != null) {
                BankDetailDo bankDetailDo = (BankDetailDo) object;
                // Kept as a field so saveBankAccount can map the spinner position back to a bank
                // id.
                bankArrayList = (ArrayList<Data>) bankDetailDo.getData();
                ArrayList<com.welnonex.yespls.beans.brandData.Data> brandList = new ArrayList<>();
                for (int i = 0; i < bankArrayList.size(); i++) {
                    // Each bank is copied into a brand bean with its name and id, so the spinner
                    // entries keep the same order as bankArrayList.
                    com.welnonex.yespls.beans.brandData.Data data = new com.welnonex.yespls.beans.brandData.Data();
                    data.setBrand_name(bankArrayList.get(i).getBankName());
                    data.setId(bankArrayList.get(i).getId());
                    brandList.add(data);
                }
                initSpinner(brandList);
            }
        }else {
            Utils.showToast(this, responseDO.getMessage());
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

    @Override
    public void getResult(String path) {
        hideImageComProgressDialog();
        File file=new File(path);
        if (((file.length()/1048576)) > 5) {
            Utils.showToast(this, getString(R.string.Invalid_Image_Size));
        }else {
            Log.e("File Path=", "" + path);
            String filename[]=path.split("/");
            // Shows the file name at once; a successful upload later replaces it with the name
            // from the returned link.
            upload_bank_photo_txt.setText(filename[filename.length-1]);
            getUploadDoc(path);
        }
    }

    /**
     * Shows a dialog with three sources: camera, gallery and PDF chooser. Each one closes the
     * dialog before starting its activity, and the dialog cannot be dismissed by tapping outside
     * it, only with Cancel.
     */
    private void filePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialog_view = getLayoutInflater().inflate(R.layout.file_pick_dialog, null);
        builder.setCancelable(false)
                .setView(dialog_view)
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
        ImageView camera_iv = dialog_view.findViewById(R.id.camera_iv);
        ImageView photo_iv = dialog_view.findViewById(R.id.photo_iv);
        ImageView pdf_iv = dialog_view.findViewById(R.id.pdf_iv);
        camera_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The output uri also sets mImagePath, which the ACTION_CAPTURE result reads once
                // the camera returns.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, getCaptureImageOutputUri());
                startActivityForResult(intent, ACTION_CAPTURE);
            }
        });
        photo_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, ACTION_IMAGE_PICK);
            }
        });
        pdf_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();

                Intent chooserIntent = getPickImageChooserIntent();
                // When no app can pick a PDF the tap does nothing.
                if (chooserIntent != null)
                    startActivityForResult(chooserIntent, ACTION_PDF_FILE);
            }
        });
    }

    /**
     * Builds a chooser for picking PDFs that leaves out the activities named below.
     * DocumentsActivity becomes the main intent when it is present, otherwise the last match does,
     * and every other match is offered as an extra initial intent. Returns null when nothing matches.
     */
    public Intent getPickImageChooserIntent() {

        List<Intent> allIntents = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        List<ResolveInfo> listFile = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo res : listFile) {
            if (!res.activityInfo.name.equalsIgnoreCase("com.android.documentsui.picker.PickActivity")
                    && !res.activityInfo.name.equalsIgnoreCase("com.android.fallback.Fallback")
                    && !res.activityInfo.name.equalsIgnoreCase("com.google.android.apps.docs.app.GetContentActivity")
                    && !res.activityInfo.name.equalsIgnoreCase("com.google.android.apps.photos.picker.external.ExternalPickerActivity")) {
                // Each match gets its own copy of the base intent, so setting a component on one
                // copy leaves the others untouched.
                final Intent intents = new Intent(intent);
                intents.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intents.setPackage(res.activityInfo.packageName);
                allIntents.add(intents);
            }

        }
        if (allIntents.isEmpty())
            return null;
        // The last match is the default main intent unless DocumentsActivity is found below.
        Intent mainIntent = allIntents.get(allIntents.size() - 1);

        for (Intent appIntentNew : allIntents) {

            if (appIntentNew.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = appIntentNew;
                break;
            }

        }
        // The main intent is taken out so the chooser does not list it twice.
        allIntents.remove(mainIntent);

        Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");

        // Add all other intents
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));

        return chooserIntent;
    }

    // Create a file Uri for saving an image
    private Uri getCaptureImageOutputUri() {
        // Locale.ENGLISH keeps the timestamp digits in ASCII whatever the device language, so the
        // file name stays the same format everywhere.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        // Each capture gets its own file named "IMG_" plus the timestamp, in the public DCIM
        // folder.
        File captureFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/IMG_" + timeStamp + ".jpg");
        if (!captureFile.exists()) {
            try {
                // Creating the file now means the path exists before the camera writes to it; a
                // failure is only logged.
                captureFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Stored before launch so onActivityResult can open the photo and onSaveInstanceState can
        // keep it.
        mImagePath = captureFile.getAbsolutePath();
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(MediaStore.Images.Media.DATA, mImagePath);
        // Registers the file with MediaStore and returns that content uri, which the camera app
        // gets as its output target.
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }
}
