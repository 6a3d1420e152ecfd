// Stand-in for the AppUpdater library (com.github.javiersantos:appupdater), which no registry serves: the
// update check asks the library's source (the store listing) for the latest version; that source cannot be
// reached from here, so no newer version is found and nothing is shown.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.DialogInterface;

import com.github.javiersantos.appupdater.enums.Display;

/**
 * Every setting here is stored but never read, because start() shows nothing; the library uses
 * them to build its update dialog, snackbar or notification.
 */
public class AppUpdater {

    private final Context context;
    private Display display = Display.DIALOG;
    private String buttonDoNotShowAgain;
    private String buttonDismiss;
    private boolean cancelable = true;
    private int icon;
    private DialogInterface.OnClickListener buttonDismissClickListener;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public AppUpdater setDisplay(Display display) {
        this.display = display;
        return this;
    }

    public AppUpdater setButtonDoNotShowAgain(String text) {
        buttonDoNotShowAgain = text;
        return this;
    }

    public AppUpdater setCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AppUpdater setButtonDismiss(String text) {
        buttonDismiss = text;
        return this;
    }

    public AppUpdater setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public AppUpdater setButtonDismissClickListener(DialogInterface.OnClickListener listener) {
        buttonDismissClickListener = listener;
        return this;
    }

    /** Checks for a newer version than the installed one: its source can't be reached here, so none is found. */
    public void start() {
    }
}
