/*
 * Runs a seller-to-buyer chat screen for one product thread: it loads the thread's history, sends
 * text, photo, file and voice messages, and deletes selected messages. Every server call here goes
 * through NetworkRequests with this activity as listener, and onResponseReceived dispatches on the
 * ServiceMethods value of each reply. Attachments take two calls in order: the file is first sent
 * with UPLOADPRODIMAGE, then the link in that reply becomes a message sent with ADD_CHAT, whose
 * reply appends the message and marks the thread read. The fields threadId, attachmentType and
 * fromDelete carry state from a request to the handling of its reply, so they must be set before
 * the request is made.
 */
package com.welnonex.yespls.chat;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.safety.audio_recorder.AudioListener;
import br.com.safety.audio_recorder.AudioRecordButton;
import br.com.safety.audio_recorder.RecordingItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welnonex.yespls.R;
import com.welnonex.yespls.adapters.ChatMultiViewAdapter;
import com.welnonex.yespls.beans.chatData.ChatDetailResponseData;
import com.welnonex.yespls.beans.chatData.ChatRequestData;
import com.welnonex.yespls.beans.chatData.ChatResponseData;
import com.welnonex.yespls.beans.chatData.Data;
import com.welnonex.yespls.beans.seller_doc.SellerDocDo;
import com.welnonex.yespls.filePicker.activity.NormalFilePickActivity;
import com.welnonex.yespls.filePicker.filter.entity.NormalFile;
import com.welnonex.yespls.utils.ImageCompression;
import com.welnonex.yespls.utils.NetworkUtils;
import com.welnonex.yespls.utils.Utils;
import com.welnonex.yespls.webservices.NetworkRequests;
import com.welnonex.yespls.webservices.ResponseDO;
import com.welnonex.yespls.webservices.ResponseHandler;
import com.welnonex.yespls.webservices.ResponseListner;
import com.welnonex.yespls.webservices.ServiceMethods;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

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

public class ChatActivity extends AppCompatActivity implements ResponseListner, ImageCompression.GetResult {
    private final static String TAG = "ChatActivity";
    /**
     * Request codes given to startActivityForResult and requestPermissions; onActivityResult and
     * onRequestPermissionsResult tell replies apart by these values, while the file picker uses
     * the literal 1024.
     */
    private static final int RESULT_LOAD_IMAGE = 105;
    private static final int PERMISSION_REQUEST_CAMERA = 423;
    private final static int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int PERMISSION_REQUEST_SD_CARD_CODE = 21423;
    EmojIconActions emojIcon;
    @BindView(R.id.audio_record_button)
    AudioRecordButton mAudioRecordButton;
    /**
     * Shown only while a large image is compressed, and dismissed in getResult.
     */
    private ProgressDialog progressDialog;
    /**
     * Absolute path of the file the camera app writes into; set in captureImage, kept across
     * recreation by onSaveInstanceState, and read back when the camera result arrives.
     */
    private String camera_imagepath = null;
    private ChatMultiViewAdapter chatMultiViewAdapter;
    private List<String> stringList = new ArrayList<>();
    /**
     * Type label sent with the next attachment message: "image", "pdf" or "audio". It is read when
     * the UPLOADPRODIMAGE reply comes back, so it must still hold the type of the uploaded file at
     * that moment.
     */
    private String attachmentType = "image";
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.emoji_iv)
    ImageButton emoji_iv;
    @BindView(R.id.emojicon_edit_text)
    EmojiconEditText emojiconEditText;
    @BindView(R.id.send_iv)
    ImageView send_iv;
    @BindView(R.id.attachment_iv)
    ImageView attachment_iv;
    @BindView(R.id.attachment_ll)
    LinearLayout attachment_ll;
    /**
     * Thread the messages belong to. It starts as the text "null", is taken from the "threadid"
     * extra when that is not empty, and is replaced by the thread id in every ADD_CHAT reply, so
     * the first message sent also fixes the thread for later ones.
     */
    private String threadId = "null";
    @BindView(R.id.buyer_name_tv)
    TextView buyer_name_tv;
    @BindView(R.id.delete_iv)
    ImageView delete_iv;
    private String activeTab = "buyer";
    @BindView(R.id.chat_rv)
    RecyclerView chat_rv;
    @BindView(R.id.seller_iv)
    ImageView seller_iv;
    /**
     * Set by deleteChat so that the next GETCHATDETAILS reply replaces the list instead of
     * appending to it; cleared once that reply is handled.
     */
    private boolean fromDelete = false;
    /**
     * Chat type; the default is replaced in onCreate by the "type" extra and exposed through
     * getTYPE.
     */
    String TYPE = "oneToOne";

    public String getTYPE() {
        return TYPE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        // A screen recreated while the camera app was open gets back the path the photo goes to.
        if (savedInstanceState != null) {
            camera_imagepath = savedInstanceState.getString("camera_imagepath");
        }
        buyer_name_tv.setText(getIntent().getStringExtra("name"));
        TYPE = getIntent().getStringExtra("type");
        // Ties the emoji picker to the root view, the edit text and the emoji button.
        emojIcon = new EmojIconActions(this, rootView, emojiconEditText, emoji_iv);
        emojIcon.ShowEmojIcon();
        emojIcon.setIconsIds(R.drawable.ic_chat_screen_emoji_active, R.drawable.ic_chat_screen_emoji_icon);
        emojIcon.setKeyboardListener(new EmojIconActions.KeyboardListener() {
            @Override
            public void onKeyboardOpen() {
                // The send button is visible only while the keyboard is open. If the attachment
                // panel is open, the simulated click on attachment_iv runs the toggle in
                // onViewClick and closes it, so the panel goes away once typing starts.
                send_iv.setVisibility(View.VISIBLE);
                if (attachment_ll.getVisibility() == View.VISIBLE)
                    attachment_iv.performClick();
                Log.e(TAG, "Keyboard opened!");
            }

            @Override
            public void onKeyboardClose() {
                send_iv.setVisibility(View.GONE);
                Log.e(TAG, "Keyboard closed");
            }
        });
        // A finished voice recording is uploaded like any other attachment; cancel only shows a
        // toast and errors are only logged.
        mAudioRecordButton.setOnAudioListener(new AudioListener() {
            @Override
            public void onStop(RecordingItem recordingItem) {
                // attachmentType must be set before getUploadDoc, because the UPLOADPRODIMAGE
                // response reads it as the attachment type of the chat message.
                attachmentType = "audio";
                getUploadDoc(recordingItem.getFilePath());
            }

            @Override
            public void onCancel() {
                Toast.makeText(getBaseContext(), "Cancel", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Exception e) {
                Log.d(TAG, "Error: " + e.getMessage());
            }
        });
        // The seller image is loaded only when the "shopimg" extra is not empty; the placeholder
        // shows while it loads.
        if (!getIntent().getStringExtra("shopimg").equalsIgnoreCase("")) {
            Glide.with(this).load(getIntent().getStringExtra("shopimg"))
                    .placeholder(R.drawable.ic_product_view_mini)
                    .into(seller_iv);
        }
        // The adapter starts empty; replies to GETCHATDETAILS, ADD_CHAT and GETCHAT_TERMS fill it
        // through refreshList.
        chatMultiViewAdapter = new ChatMultiViewAdapter(this, new ArrayList(), null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ChatActivity.this);
        chat_rv.setLayoutManager(layoutManager);
        chat_rv.setAdapter(chatMultiViewAdapter);
        // History is requested only for an existing thread; with an empty "threadid" the screen
        // starts empty and threadId stays "null" until the first ADD_CHAT reply.
        if (!getIntent().getStringExtra("threadid").equalsIgnoreCase("")) {
            threadId = getIntent().getStringExtra("threadid");
            getChat();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the saved app language each time the screen returns to the front.
        Utils.loadLanguage(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera target path so that onActivityResult can still find the photo if the
        // activity is recreated while the camera app is open.
        outState.putString("camera_imagepath", camera_imagepath);
    }

    /**
     * Gives outside code access to the delete icon; here its visibility marks selection mode,
     * which onBackPressed and the DELETE_CHAT reply use.
     */
    public ImageView getDelete_iv() {
        return delete_iv;
    }

    @OnClick({R.id.photo_iv, R.id.pdf_iv, R.id.pdf_ll, R.id.camera_iv, R.id.back_iv, R.id.attachment_iv, R.id.send_iv, R.id.delete_iv})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.delete_iv:
                deletePopupDialog();
                break;
            case R.id.send_iv:
                // Blank or whitespace-only text sends nothing. The text is percent-encoded before
                // sending, e.g. "hi there" becomes "hi%20there"; the field is cleared only when
                // the ADD_CHAT reply arrives.
                if (!emojiconEditText.getText().toString().trim().equalsIgnoreCase("")) {
                    ChatRequestData requestData = new ChatRequestData();
                    requestData.setSendBy("seller");
                    requestData.setSendTo("buyer");
                    requestData.setAttachmentType("text");
                    requestData.setThreadId(threadId);
                    requestData.setMessage(Uri.encode(emojiconEditText.getText().toString()));
                    // productId falls back to 0 when the intent carries no such extra; uploads
                    // send the same value.
                    requestData.setProductId(getIntent().getIntExtra("productId", 0));
                    addChat(requestData);
                }
                break;
            case R.id.attachment_iv:
                // Toggles the attachment panel and swaps the plus and cross icons; opening it
                // hides the keyboard so the two don't overlap.
                if (attachment_ll.getVisibility() == View.VISIBLE) {
                    attachment_ll.setVisibility(View.GONE);
                    attachment_iv.setImageResource(R.drawable.ic_chat_screen_plus);
                } else {
                    attachment_ll.setVisibility(View.VISIBLE);
                    Utils.hideSoftKeyboard(this);
                    attachment_iv.setImageResource(R.drawable.ic_chat_screen_x);
                }
                break;
            case R.id.camera_iv:
                // The type is set before the permission check, so it still holds when captureImage
                // runs later from onRequestPermissionsResult.
                attachmentType = "image";
                if (checkSDPermission())
                    captureImage();
                else
                    requestSDPermission();
                break;
            // The photo button opens the same picker as the document buttons; the "pdf" label set
            // here becomes "image" in onActivityResult when the picked file's name does not end in
            // ".pdf".
            case R.id.photo_iv:
            case R.id.pdf_iv:
            case R.id.pdf_ll:
                attachmentType = "pdf";
                selectFile();
                break;
            case R.id.back_iv:
                onBackPressed();
                break;
        }
    }

    /**
     * deleteFor is "me" or "all" from the delete dialog. The ids of the selected
     * messages are joined with commas, e.g. ids 7 and 9 give "7,9".
     */
    private void deleteChat(String deleteFor) {
        if (NetworkUtils.isNetworkConnectionAvailable(this)) {
            String messageIds = "";
            for (int i = 0; i < chatMultiViewAdapter.getChatData().size(); i++) {
                if (chatMultiViewAdapter.getChatData().get(i).isSelect()) {
                    messageIds += chatMultiViewAdapter.getChatData().get(i).getMessageId() + ",";
                }
            }
            // Drops the trailing comma left by the loop.
            messageIds = messageIds.substring(0, messageIds.length() - 1);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("messageId", messageIds);
            hashMap.put("deleteFor", deleteFor);
            // fromDelete is set before the call, so the reload started by the DELETE_CHAT reply
            // replaces the list rather than adding the server's messages after the old ones.
            fromDelete = true;
            new NetworkRequests(this, this).callWebServices(ServiceMethods.DELETE_CHAT, hashMap);
        } else {
            Utils.showToast(this, getResources().getString(R.string.noconnection));
        }
    }

    private void selectFile() {
        // The picker is limited to one file with the listed extensions; its result arrives in
        // onActivityResult with request code 1024 under "ResultPickFILE".
        Intent intent1 = new Intent(this, NormalFilePickActivity.class);
        intent1.putExtra("MaxNumber", 1);
        intent1.putExtra("isNeedFolderList", true);
        intent1.putExtra("Suffix", new String[]{"pdf", "jpeg", "png", "jpg"});
        startActivityForResult(intent1, 1024);
    }

    /**
     * Asks for the chat terms text; the reply is shown as a single "terms" item, and then the
     * thread history is loaded.
     */
    private void getChatTerms() {
        if (NetworkUtils.isNetworkConnectionAvailable(this)) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("type", "chat");
            new NetworkRequests(this, this).callWebServices(ServiceMethods.GETCHAT_TERMS, hashMap);
        } else {
            Utils.showToast(this, getResources().getString(R.string.noconnection));
        }
    }

    /**
     * Marks the current thread as read on the server; called after a normal history load and after
     * each message is added.
     */
    private void chatRead() {
        if (NetworkUtils.isNetworkConnectionAvailable(this)) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("threadId", threadId);
            new NetworkRequests(this, this).callWebServices(ServiceMethods.GETCHATREAD, hashMap);
        } else {
            Utils.showToast(this, getResources().getString(R.string.noconnection));
        }
    }

    /**
     * Requests the messages of the thread. The thread id goes under the key "productId"; the reply
     * is handled in the GETCHATDETAILS branch of onResponseReceived.
     */
    private void getChat() {
        if (NetworkUtils.isNetworkConnectionAvailable(this)) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("productId", threadId);
            new NetworkRequests(this, this).callWebServices(ServiceMethods.GETCHATDETAILS, hashMap);
        } else {
            Utils.showToast(this, getResources().getString(R.string.noconnection));
        }
    }

    /**
     * Sends one message, text or attachment, wrapped under "Request"; the ADD_CHAT reply appends
     * it to the list.
     */
    private void addChat(ChatRequestData requestData) {
        if (NetworkUtils.isNetworkConnectionAvailable(this)) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("Request", requestData);
            new NetworkRequests(this, this).callWebServices(ServiceMethods.ADD_CHAT, hashMap);
        } else {
            Utils.showToast(this, getResources().getString(R.string.noconnection));
        }
    }

    /**
     * Checking device has camera hardware or not
     */
    private boolean isDeviceSupportCamera() {
        if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /**
     * capture image from the camera
     */
    private void captureImage() {
        // The camera app writes only to the path given by EXTRA_OUTPUT, so the file is created
        // first and its path stored before launch; a null file, meaning creation failed, stops
        // here with a toast.
        if (isDeviceSupportCamera()) {
            File imageFile = createImageFile();
            if (imageFile != null) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera_imagepath = imageFile.getAbsolutePath();

                // FileProvider gives the camera app a content Uri for the private file; the
                // authority string must equal that of a provider declared for the app, or
                // getUriForFile throws.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                        "com.welnonex.yespls.provider",
                        imageFile));

                startActivityForResult(cameraIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
            } else {
                Utils.showToast(this, getString(R.string.unable_to_capture_image));

            }
        } else {
            Toast.makeText(this, getString(R.string.sorry_device_not_supported_to_camera), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Creating file to store the captured image
     */
    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // createTempFile appends random digits to this prefix, so two photos in the same second
        // still get distinct names of the form IMG_yyyyMMdd_HHmmss_<digits>.jpg.
        String imageFileName = "IMG_" + timeStamp + "_";

        // App-specific pictures folder on external storage.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On IOException null is returned, which captureImage reports as unable to capture.
        return image;
    }

    /**
     * show dialog while compressing image
     */
    private void showImageComProgressDialog() {
        // Kept in progressDialog so that getResult can dismiss it when compression ends.
        progressDialog = ProgressDialog.show(this, "", getString(R.string.compress_image));
    }

    /**
     * hide dialog shown while compressing image
     */
    private void hideImageComProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are routed by request code: 100 for the camera, 105 for a gallery pick, 1024 for
        // the file picker.
        super.onActivityResult(requestCode, resultCode, data);
        Uri selectedImageUri;
        // When an image is captured by the camera
        if (resultCode == RESULT_OK && requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            switch (resultCode) {
                case RESULT_OK:
                    Log.e("Camera", "Need to add viewpager");
                    // The camera result carries no path, so the one stored in captureImage, or
                    // restored from saved state, is used; an empty file means nothing was written.
                    File captureImageFile = new File(camera_imagepath);
                    if (captureImageFile.length() > 0) {
                        // Integer division counts whole mebibytes, so only files of 4 MiB
                        // (4,194,304 bytes) or more are compressed first; a 3.9 MiB file gives 3
                        // and is uploaded as is.
                        if ((captureImageFile.length() / (1024 * 1024)) > 3) {
                            showImageComProgressDialog();
                            new ImageCompression(this, this).execute(camera_imagepath);
                        } else {
                            getUploadDoc(camera_imagepath);
                        }
                    } else {
                        Utils.showToast(this, getString(R.string.unable_to_capture_image));
                    }
                    break;
                case RESULT_CANCELED:
                    Log.e("Camera", "User cancelled");
                    break;
                default:
                    break;
            }
        } else if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            // Get the Image from data
            selectedImageUri = data.getData();
            // The gallery Uri is turned into a file path through the MediaStore DATA column, read
            // from the first row of the query.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Get the cursor
            Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
            // Move to first row
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String imgDecodableString = cursor.getString(columnIndex);
            cursor.close();
            File captureImageFile = new File(imgDecodableString);
            if (captureImageFile.length() > 0) {
                if ((captureImageFile.length() / (1024 * 1024)) > 3) {
                    showImageComProgressDialog();
                    new ImageCompression(this, this).execute(imgDecodableString);
                } else {
                    getUploadDoc(imgDecodableString);
                }
            } else {
                Utils.showToast(this, getString(R.string.unable_to_capture_image));
            }
        } else if (requestCode == 1024 && resultCode == RESULT_OK && data != null) {
            // The picker returns a list; an empty one ends handling here.
            ArrayList<NormalFile> list = data.getParcelableArrayListExtra("ResultPickFILE");
            if (list.size() == 0) {
                return;
            }
            Log.e("File Path=", "" + list.get(0).getPath());
            // The extension decides the type: a .pdf is uploaded directly with no size check,
            // anything else is treated as an image and gets the same size rule as camera photos.
            // endsWith is case-sensitive, so "scan.PDF" takes the image branch.
            if (list.get(0).getPath().endsWith(".pdf")) {
                attachmentType = "pdf";
                getUploadDoc(list.get(0).getPath());
            } else {
                attachmentType = "image";
                File captureImageFile = new File(list.get(0).getPath());
                if (captureImageFile.length() > 0) {
                    if ((captureImageFile.length() / (1024 * 1024)) > 3) {
                        showImageComProgressDialog();
                        new ImageCompression(this, this).execute(list.get(0).getPath());
                    } else {
                        getUploadDoc(list.get(0).getPath());
                    }
                } else {
                    Utils.showToast(this, getString(R.string.unable_to_capture_image));
                }
            }
        }
    }

    /**
     * @param imgPath path of the compressed image
     */
    private void uploadCompressedImage(String imgPath) {
        File file = new File(imgPath);
        // Integer kibibytes above 1024 are refused: 1,049,600 bytes gives 1025 and shows the size
        // toast, while 1,049,599 bytes gives 1024 and is uploaded.
        if ((file.length() / 1024) > 1024) {
            Utils.showToast(this, getString(R.string.Invalid_Image_Size));
        } else {
            getUploadDoc(imgPath);
        }

    }

    /**
     * Uploads one local file with the product id; attachmentType is not sent here but read when
     * the reply arrives, where the returned link becomes a chat message.
     */
    private void getUploadDoc(String imgPath) {
        if (NetworkUtils.isNetworkConnectionAvailable(this)) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("attachment", imgPath);
            hashMap.put("productId", getIntent().getIntExtra("productId", 0));
            new NetworkRequests(this, this).callWebServices(ServiceMethods.UPLOADPRODIMAGE, hashMap);

        } else {
            Utils.showToast(this, getResources().getString(R.string.noconnection));
        }
    }

    /**
     * checking for read SD card permission.
     **/
    private boolean checkSDPermission() {
        // Checks read access to external storage; requestSDPermission asks for write access, and a
        // grant of that request leads to captureImage.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * requesting for write sd card permission.
     **/
    private void requestSDPermission() {
        // After a denial the reason is shown first, and the permission is asked for again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, getString(R.string.writecard_perm), Toast.LENGTH_LONG).show();
        }
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_SD_CARD_CODE);
    }

    /**
     * On request permission for SD card.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both storage and camera request codes end in captureImage when the first permission is
        // granted; only the first entry of grantResults is checked.
        switch (requestCode) {

            case PERMISSION_REQUEST_SD_CARD_CODE:
            case PERMISSION_REQUEST_CAMERA:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    captureImage();
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                } else {
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                }
                break;
            default:
                Log.e("value", "Permission Denied, You cannot use local drive .");
                break;
        }
    }


    @Override
    public void onResponseReceived(ResponseDO response_do) {
        // A reply with no body is ignored, with no toast.
        if (response_do.getResponse() == null) {
            return;
        }
        if (!response_do.isError()) {
            // The terms arrive as one text under "data" and are passed to the adapter as a
            // one-item list with sender "terms"; the history request that follows appends the
            // thread's messages to the adapter's list.
            if (response_do.getServiceMethods() == ServiceMethods.GETCHAT_TERMS) {
                try {
                    JSONObject jsonObject = new JSONObject(response_do.getResponse());
                    Data data = new Data();
                    data.setSendBy("terms");
                    data.setChatMessage(jsonObject.optString("data"));
                    List<Data> list = new ArrayList<>();
                    list.add(data);
                    chatMultiViewAdapter.refreshList(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!getIntent().getStringExtra("threadid").equalsIgnoreCase("")) {
                    threadId = getIntent().getStringExtra("threadid");
                    getChat();
                }
            } else if (response_do.getServiceMethods() == ServiceMethods.DELETE_CHAT) {
                // On success selection mode ends and the thread is reloaded; fromDelete makes that
                // reload replace the list.
                Utils.showToast(this, response_do.getMessage());
                if (!response_do.isError()) {
                    getDelete_iv().setVisibility(View.GONE);
                    getChat();
                }
            } else {
                ResponseHandler responseHandler = new ResponseHandler();
                // ResponseHandler turns the raw body into the type for the method, which each
                // branch below casts to.
                Object object = responseHandler.parseData(response_do.getServiceMethods(), response_do.getResponse());
                if (response_do.getServiceMethods() == ServiceMethods.ADD_CHAT) {
                    ChatResponseData responseData = (ChatResponseData) object;
                    // The thread id from the reply is kept, so a message sent without a thread
                    // creates one and later messages join it.
                    threadId = responseData.getData().getThreadId();
                    // The adapter's own list is extended in place and handed back, then the view
                    // scrolls to the new last item.
                    List<Data> list = chatMultiViewAdapter.getChatData();
                    list.add(responseData.getData());
                    chatMultiViewAdapter.refreshList(list);
                    chat_rv.getLayoutManager().scrollToPosition(chatMultiViewAdapter.getChatData().size() - 1);
                    emojiconEditText.setText("");
                    chatRead();
                } else if (response_do.getServiceMethods() == ServiceMethods.GETCHATDETAILS) {
                    ChatDetailResponseData detailResponse = (ChatDetailResponseData) object;
                    // A normal load appends the server's messages to what is shown, such as the
                    // terms item, and marks the thread read; after a delete the list is rebuilt
                    // from the reply alone, so deleted messages vanish and nothing is listed
                    // twice.
                    if (!fromDelete) {
                        List<Data> list = chatMultiViewAdapter.getChatData();
                        list.addAll(detailResponse.getData());
                        chatMultiViewAdapter.refreshList(list);
                        chatRead();
                    } else {
                        List<Data> list = new ArrayList<>();
                        list.addAll(detailResponse.getData());
                        chatMultiViewAdapter.refreshList(list);
                    }
                    fromDelete = false;
                    chat_rv.getLayoutManager().scrollToPosition(chatMultiViewAdapter.getChatData().size() - 1);
                } else if (response_do.getServiceMethods() == ServiceMethods.UPLOADPRODIMAGE) {
                    // A parsed upload reply becomes a message whose attachment is the returned
                    // link, labelled with attachmentType; its ADD_CHAT reply then appends it. The
                    // server's message is shown either way.
                    if (object != null) {
                        ChatRequestData requestData = new ChatRequestData();
                        requestData.setSendBy("seller");
                        requestData.setSendTo("buyer");
                        requestData.setAttachmentType(attachmentType);
                        requestData.setThreadId(threadId);
                        requestData.setAttachments(((SellerDocDo) object).getData().getLink());
                        requestData.setProductId(getIntent().getIntExtra("productId", 0));
                        addChat(requestData);
                    }
                    Utils.showToast(this, response_do.getMessage());
                }
            }
        } else {
            // Any error reply only shows the server's message.
            Utils.showToast(this, response_do.getMessage());
        }
    }

    @Override
    public void getResult(String result) {
        hideImageComProgressDialog();
        uploadCompressedImage(result);
    }

    @Override
    public void onBackPressed() {
        // While the delete icon shows, back leaves selection mode instead of closing the screen:
        // every message is unselected, the list redrawn and the icon hidden.
        if (getDelete_iv().getVisibility() == View.VISIBLE) {
            for (int i = 0; i < chatMultiViewAdapter.getChatData().size(); i++) {
                chatMultiViewAdapter.getChatData().get(i).setSelect(false);
            }
            chatMultiViewAdapter.refreshList(chatMultiViewAdapter.getChatData());
            getDelete_iv().setVisibility(View.GONE);
        } else
            super.onBackPressed();
    }

    /**
     * Builds the delete dialog. Delete for me is always offered; delete for all is hidden when the
     * selection holds a buyer or admin message or messages from more than one sender. E.g. two
     * seller messages keep both options, while one seller and one buyer message leave only delete
     * for me.
     */
    private void deletePopupDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.delete_msg_dialog, null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        TextView delete_me_tv = view.findViewById(R.id.delete_me_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView delete_all_tv = view.findViewById(R.id.delete_all_tv);
        // chatType takes the sender of the first selected message; the loop stops at the first
        // message that hides delete for all.
        String chatType = "";
        boolean isViewGone = false;
        for (int i = 0; i < chatMultiViewAdapter.getChatData().size(); i++) {
            if (chatMultiViewAdapter.getChatData().get(i).isSelect()) {
                if (chatType.equalsIgnoreCase(""))
                    chatType = chatMultiViewAdapter.getChatData().get(i).getSendBy();
                if (!chatType.equalsIgnoreCase(chatMultiViewAdapter.getChatData().get(i).getSendBy()) || chatMultiViewAdapter.getChatData().get(i).getSendBy().equalsIgnoreCase("buyer") ||
                        chatMultiViewAdapter.getChatData().get(i).getSendBy().equalsIgnoreCase("admin")) {
                    isViewGone = true;
                    break;
                }
            }
        }
        if (isViewGone)
            delete_all_tv.setVisibility(View.GONE);
        delete_me_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each delete choice starts the request before closing the dialog; cancel only
                // closes it.
                deleteChat("me");
                alertDialog.dismiss();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        delete_all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChat("all");
                alertDialog.dismiss();
            }
        });

    }
}
