/*
 * Launches the system document picker with MIME types derived from the requested extensions. In
 * onActivityResult it gathers the chosen Uris, drops those whose names lack an allowed extension,
 * copies the rest into the app's external Documents folder through FilePath.copy and returns their
 * paths. maxNumber and suffix are read from the launching Intent in onCreate on every creation, so
 * they are set again before a result arrives after the activity is recreated. Every path ends in
 * finish, with RESULT_OK even when no file made it through.
 */
package com.welnonex.yespls.filePicker.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatActivity;

import com.welnonex.yespls.R;
import com.welnonex.yespls.filePicker.filter.entity.NormalFile;
import com.welnonex.yespls.utils.FilePath;
import com.welnonex.yespls.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Picks up to "MaxNumber" files with one of the "Suffix" extensions through the system document
 * picker (which has its own folder list, so "isNeedFolderList" needs nothing more), copies them
 * into the app's files and returns them as NormalFile list "ResultPickFILE".
 */
public class NormalFilePickActivity extends AppCompatActivity {

    private static final int REQUEST_PICK_FILE = 1;
    private int maxNumber;
    private String[] suffix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 1, which also turns off multiple selection below.
        maxNumber = getIntent().getIntExtra("MaxNumber", 1);
        suffix = getIntent().getStringArrayExtra("Suffix");
        // A non-null state means the activity was recreated after it launched the picker; the
        // picker's result still comes to onActivityResult, so launching again would open a second
        // picker.
        if (savedInstanceState != null)
            return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        if (suffix != null) {
            ArrayList<String> mimeTypes = new ArrayList<>();
            for (String s : suffix) {
                // Extensions the platform map doesn't know give null and are left out; duplicates,
                // such as image/jpeg from both jpg and jpeg, are added once.
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(s.toLowerCase(Locale.ROOT));
                if (mime != null && !mimeTypes.contains(mime))
                    mimeTypes.add(mime);
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNumber > 1);
        try {
            startActivityForResult(intent, REQUEST_PICK_FILE);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_FILE || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // A multiple selection arrives as ClipData, and a single one through getData.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++)
                uris.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<NormalFile> files = new ArrayList<>();
        boolean skipped = false;
        for (Uri uri : uris) {
            // Stops once maxNumber files are kept; skipped and failed Uris don't count toward the
            // limit.
            if (files.size() >= maxNumber)
                break;
            String name = getName(uri);
            if (!hasSuffix(name)) {
                skipped = true;
                continue;
            }
            // A failed copy is dropped without notice, unlike a file of the wrong type.
            String path = copyToLocalFile(uri, name);
            if (path != null) {
                NormalFile file = new NormalFile();
                file.setPath(path);
                files.add(file);
            }
        }
        if (skipped)
            Utils.showToast(this, getString(R.string.file_type_not_allowed));
        Intent result = new Intent();
        result.putParcelableArrayListExtra("ResultPickFILE", files);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * The document's display name, given the extension of its type when it has none.
     */
    private String getName(Uri uri) {
        String name = null;
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst())
                name = cursor.getString(0);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (name == null)
            name = uri.getLastPathSegment() == null ? "file" : uri.getLastPathSegment();
        // A slash in the name would otherwise point into a subfolder of the target directory.
        name = name.replace('/', '_');
        if (!name.contains(".")) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
            if (ext != null)
                name = name + "." + ext;
        }
        return name;
    }

    private boolean hasSuffix(String name) {
        if (suffix == null)
            return true;
        // For example, 'Report.PDF' gives 'pdf', which matches a suffix 'pdf'; a name with no dot
        // yields the whole name, so 'notes' is compared as 'notes'.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (String s : suffix) {
            if (s.equalsIgnoreCase(ext))
                return true;
        }
        return false;
    }

    private String copyToLocalFile(Uri uri, String name) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File file = new File(dir, name);
        // A name already taken gets the current time in milliseconds as a prefix, so an earlier
        // copy isn't overwritten.
        if (file.exists())
            file = new File(dir, System.currentTimeMillis() + "_" + name);
        return FilePath.copy(this, uri, file) ? file.getAbsolutePath() : null;
    }
}
