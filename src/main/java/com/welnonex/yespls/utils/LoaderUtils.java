/*
 * Caches one non-cancelable ProgressDialog per Context. getInstace looks the context up in a
 * static WeakHashMap, and showLoader builds the dialog lazily and reuses it. hideLoader dismisses
 * the dialog and drops it, so the next showLoader builds a fresh one.
 */
package com.welnonex.yespls.utils;

import android.app.ProgressDialog;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One wait dialog per screen: getInstace returns the same loader for the same context.
 */
public class LoaderUtils {

    // Weak both ways, so a closed screen and its loader can be collected.
    private static final Map<Context, LoaderUtils> loaders = new WeakHashMap<>();
    private WeakReference<Context> context;
    private ProgressDialog progressDialog;

    private LoaderUtils(Context context) {
        this.context = new WeakReference<>(context);
    }

    public static LoaderUtils getInstace(Context context) {
        LoaderUtils loaderUtils = loaders.get(context);
        if (loaderUtils == null) {
            loaderUtils = new LoaderUtils(context);
            loaders.put(context, loaderUtils);
        }
        return loaderUtils;
    }

    public void showLoader(String msg) {
        if (progressDialog == null) {
            // If the screen has already been collected, nothing is shown and the dialog stays
            // null.
            if (context.get() == null) return;
            progressDialog = new ProgressDialog(context.get());
            // Back presses and outside taps can't close it; only hideLoader or dismiss does.
            progressDialog.setCancelable(false);
        }
        // A second showLoader while the dialog is visible only changes its text; no second dialog
        // opens.
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideLoader() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    public void dismiss() {
        hideLoader();
    }
}
