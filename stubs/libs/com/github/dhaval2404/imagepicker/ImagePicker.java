// Stand-in for the ImagePicker library (com.github.dhaval2404:imagepicker), which no registry serves:
// a builder that starts PickerActivity, which picks a picture and returns the file Uri of a scaled,
// compressed copy to the caller's onActivityResult.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public class ImagePicker {

    public static final int RESULT_ERROR = 64;
    static final String EXTRA_ERROR = "extra.error";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error != null ? error : "Unknown Error!";
    }

    public static class Builder {
        private final Activity activity;
        private ImageProvider provider = ImageProvider.BOTH;
        private int maxWidth;
        private int maxHeight;
        private int maxSizeKb;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder provider(ImageProvider provider) {
            this.provider = provider;
            return this;
        }

        /** The library lets the user crop by hand; there is no crop screen here, so the whole picture is kept. */
        public Builder crop() {
            return this;
        }

        /** Largest file size in KB. */
        public Builder compress(int maxSize) {
            maxSizeKb = maxSize;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        public void start(int requestCode) {
            Intent intent = new Intent(activity, PickerActivity.class)
                    .putExtra(PickerActivity.EXTRA_PROVIDER, provider.name())
                    .putExtra(PickerActivity.EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(PickerActivity.EXTRA_MAX_HEIGHT, maxHeight)
                    .putExtra(PickerActivity.EXTRA_MAX_SIZE, maxSizeKb);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
