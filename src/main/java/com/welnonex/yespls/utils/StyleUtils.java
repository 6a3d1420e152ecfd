/*
 * Applies Montserrat font weights to views. Each weight helper loads its TTF from the app's assets
 * under fonts/ and passes the Typeface to setTypeFace, which sets it only on TextView-based views.
 */
package com.welnonex.yespls.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class StyleUtils {

    // methods for custom Montserrat fonts
    public static void setBold(Context context, View text) {
        // Each call builds a new Typeface from the asset file instead of reusing one.
        setTypeFace(Typeface.createFromAsset(context.getAssets(), "fonts/"
                + "Montserrat-Bold.ttf"), text);
    }

    public static void setRegular(Context context, View text) {
        setTypeFace(Typeface.createFromAsset(context.getAssets(), "fonts/"
                + "Montserrat-Regular.ttf"), text);
    }

    public static void setMedium(Context context, View text) {
        setTypeFace(Typeface.createFromAsset(context.getAssets(), "fonts/"
                + "Montserrat-Medium.ttf"), text);
    }

    public static void setSemiBold(Context context, View text) {
        setTypeFace(Typeface.createFromAsset(context.getAssets(), "fonts/"
                + "Montserrat-SemiBold.ttf"), text);
    }

    /**
     * Views that are not TextViews, such as layouts or images, are left unchanged.
     */
    public static void setTypeFace(Typeface typeface, View text) {
        if (text instanceof TextView)
            ((TextView) text).setTypeface(typeface);
        if (text instanceof EditText)
            ((EditText) text).setTypeface(typeface);
    }

}
