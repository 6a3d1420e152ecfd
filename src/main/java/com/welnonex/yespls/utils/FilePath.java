/*
 * Turns a file or content Uri into a path that can be opened as a File. getPath tries the scheme,
 * then the provider's DATA column, and falls back to copy, which streams the content into a given
 * file. queryColumn reads one column of the first row and swallows any error.
 */
package com.welnonex.yespls.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePath {

    /**
     * A readable file path for a file or content Uri: the provider's own file when it names one,
     * else a copy in the cache folder. Null if the content can't be read.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        String path = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        // A DATA path is used only if it is readable, since it may name a file the app can't open.
        if (path != null && new File(path).canRead()) return path;

        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null) name = uri.getLastPathSegment();
        // The millisecond prefix keeps repeated calls from overwriting each other's copies, and
        // slashes are replaced so the file stays in the cache folder.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + String.valueOf(name).replace('/', '_'));
        return copy(context, uri, file) ? file.getAbsolutePath() : null;
    }

    /** Copies the content behind the Uri into the file; false (and no file) if it can't be read. */
    public static boolean copy(Context context, Uri uri, File file) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return false;
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at end of stream, and only the bytes read each time are written.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return true;
        } catch (IOException | SecurityException e) {
            // Removes any partial copy left by a failed read or write.
            file.delete();
            return false;
        }
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
