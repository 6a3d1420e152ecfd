/*
 * Shows a two-item chooser, then starts one of two flows. The camera writes into a new file in the
 * app's external Pictures folder; a picked image is copied into such a file. onActivityResult
 * routes the result by request code either to done(), which returns the path with RESULT_OK, or to
 * cancel(), which returns RESULT_CANCELED, and both finish the activity. cameraPath is the only
 * state shared by these steps. It is kept in the saved state, so it survives recreation while the
 * other app is in front.
 */
package com.welnonex.yespls.cropimage;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.welnonex.yespls.R;
import com.welnonex.yespls.utils.FilePath;
import com.welnonex.yespls.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lets the user take a photo or choose one from the gallery, keeps it as a local .jpg/.png file
 * and returns its path as the "image_path" extra. Cancelling returns no data.
 */
public class ImagePickerActivity extends AppCompatActivity {

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final String KEY_CAMERA_PATH = "camera_path";
    /**
     * Absolute path of the file handed to the camera. It is null until takePhoto runs, and
     * cancel() uses it to remove an empty leftover file.
     */
    private String cameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the camera or gallery was open; its result still comes here.
            cameraPath = savedInstanceState.getString(KEY_CAMERA_PATH);
            return;
        }
        // Item 0 is the camera and item 1 the gallery; that order must match the which check in
        // onClick. Dismissing the dialog without a choice goes to cancel(), so the caller always
        // gets a result.
        new AlertDialog.Builder(this)
                .setTitle(R.string.picker_title)
                .setItems(new String[]{getString(R.string.picker_take_photo), getString(R.string.picker_choose_gallery)},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0)
                                    takePhoto();
                                else
                                    chooseFromGallery();
                            }
                        })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancel();
                    }
                })
                .show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a process death while the camera runs would lose the target path, and the
        // photo it wrote could not be returned.
        outState.putString(KEY_CAMERA_PATH, cameraPath);
    }

    private File newImageFile(String suffix) throws IOException {
        // createTempFile puts a random part after this timestamp prefix, so two files made in the
        // same second still get different names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The file is created empty on disk right away. That is why cancel() can tell an unused
        // camera file by its zero length.
        return File.createTempFile("IMG_" + timeStamp + "_", suffix, getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    private void takePhoto() {
        try {
            File file = newImageFile(".jpg");
            // The path is stored before launching, so onActivityResult and cancel() can find the
            // file even if the camera fails.
            cameraPath = file.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // FileProvider turns the file into a content URI under this authority. The authority
            // must match the app's declared provider and its paths, or getUriForFile throws
            // IllegalArgumentException, which is caught below.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.welnonex.yespls.provider", file));
            // Lets the camera app write into the URI it is given.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (IOException | IllegalArgumentException | ActivityNotFoundException e) {
            Utils.showToast(this, getString(R.string.unable_to_capture_image));
            cancel();
        }
    }

    private void chooseFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // CATEGORY_OPENABLE limits the picker to content that openInputStream can read, which
        // copyToLocalFile depends on.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, from either request, ends the activity as cancelled.
        if (resultCode != RESULT_OK) {
            cancel();
        } else if (requestCode == REQUEST_CAMERA) {
            // The Intent returned by the camera is not read. Success is judged only by whether
            // bytes were written into the prepared file.
            File file = cameraPath == null ? null : new File(cameraPath);
            if (file != null && file.length() > 0)
                done(cameraPath);
            else
                cancel();
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            String path = copyToLocalFile(data.getData());
            if (path != null) {
                done(path);
            } else {
                Utils.showToast(this, getString(R.string.unable_to_capture_image));
                cancel();
            }
        } else {
            cancel();
        }
    }

    /**
     * Copies a jpeg or png as it is; any other image type is re-encoded as jpeg. Null on failure.
     */
    private String copyToLocalFile(Uri uri) {
        // The resolver's MIME type picks both the branch and the suffix. For example, image/png
        // gives a .png copied as is, while image/webp or a null type gives a .jpg that is
        // re-encoded.
        String type = getContentResolver().getType(uri);
        boolean png = "image/png".equalsIgnoreCase(type);
        boolean jpeg = "image/jpeg".equalsIgnoreCase(type) || "image/jpg".equalsIgnoreCase(type);
        File file = null;
        try {
            file = newImageFile(png ? ".png" : ".jpg");
            if (png || jpeg)
                return FilePath.copy(this, uri, file) && file.length() > 0 ? file.getAbsolutePath() : null;
            // Other types are decoded to a Bitmap and written as JPEG at quality 90.
            // try-with-resources closes both streams before the length check below, so
            // file.length() sees all written bytes.
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
                // A failed decode or compress becomes an IOException, so the catch below deletes
                // the partial file.
                if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out))
                    throw new IOException("not an image: " + type);
            }
            return file.length() > 0 ? file.getAbsolutePath() : null;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            if (file != null)
                file.delete();
            return null;
        }
    }

    /**
     * Returns the absolute path in the image_path extra and finishes. The file is not deleted
     * here.
     */
    private void done(String path) {
        Intent result = new Intent();
        result.putExtra("image_path", path);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Deletes the camera file only when it is empty, so a photo already written is kept, then
     * returns RESULT_CANCELED with no Intent. Several paths reach this, some before takePhoto ran,
     * so cameraPath may be null.
     */
    private void cancel() {
        if (cameraPath != null && new File(cameraPath).length() == 0)
            new File(cameraPath).delete();
        setResult(RESULT_CANCELED);
        finish();
    }
}
