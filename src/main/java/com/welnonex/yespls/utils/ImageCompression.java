/*
 * Works in two passes: a bounds-only decode sizes a power-of-two inSampleSize, then a second
 * decode loads the bitmap. A matrix scales the bitmap and rotates it by its EXIF orientation
 * before it is written as a quality-80 JPEG. The result reaches GetResult on the main thread
 * through onPostExecute.
 */
package com.welnonex.yespls.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales a large image down to at most MAX_SIZE pixels a side, upright, as a JPEG in the cache
 * folder, off the main thread, and hands the new path to GetResult (the old path if it can't).
 */
public class ImageCompression extends AsyncTask<String, Void, String> {

    private static final int MAX_SIZE = 1280;
    private Context context;
    /**
     * Called once per run with either the new file's path or the input path.
     */
    private GetResult getResult;

    public interface GetResult {
        void getResult(String path);
    }

    public ImageCompression(Context context, GetResult getResult) {
        this.context = context;
        this.getResult = getResult;
    }

    @Override
    protected String doInBackground(String... paths) {
        String path = paths[0];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The sample size doubles while halving again would still leave a side of at least
        // MAX_SIZE; a 4000x3000 image stops at 2, since 4000/4 = 1000 is below 1280, and decodes
        // near 2000x1500.
        while (options.outWidth / (sampleSize * 2) >= MAX_SIZE || options.outHeight / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that can't be decoded is handed back unchanged.
        if (bitmap == null) return path;

        // Never enlarges: 2000x1500 gives 1280/2000 = 0.64 and so 1280x960, while 800x600 keeps a
        // scale of 1.
        float scale = Math.min(1f, (float) MAX_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Rotation follows scaling, so a 90 or 270 degree turn swaps the width and height of the
        // scaled image.
        matrix.postRotate(getRotation(path));
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // Each run writes a new timestamped file, and earlier ones are not removed here.
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return path;
        }
        return file.getAbsolutePath();
    }

    @Override
    protected void onPostExecute(String path) {
        getResult.getResult(path);
    }

    private static int getRotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
