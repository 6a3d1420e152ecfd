/*
 * Builds update checkers preset to show their result as a dialog.
 */
package com.welnonex.yespls.utils;

import android.content.Context;

import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;

public class AppUpdate {

    /**
     * An update checker that reports a newer version in a dialog; the caller tunes it and starts it.
     */
    public static AppUpdater getInstance(Context context) {
        // Returns a fresh checker on each call; nothing is shared between callers.
        return new AppUpdater(context).setDisplay(Display.DIALOG);
    }
}
