// Stand-in for the AppUpdater library (com.github.javiersantos:appupdater), which no registry serves:
// compares the installed versionName with the latest version its source reports and, if that is newer,
// announces it as a dialog, snackbar or notification that leads to the store page. The library's default
// source, the Play Store listing, is not reachable from here, so no newer version is found and nothing shows.
package com.github.javiersantos.appupdater;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.github.javiersantos.appupdater.enums.Display;
import com.google.android.material.snackbar.Snackbar;

public class AppUpdater {

    private final Context context;
    private Display display = Display.DIALOG;
    private String buttonDoNotShowAgain = "Don't show again";
    private String buttonDismiss = "Later";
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

    /** An empty text leaves the button out. */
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

    public void start() {
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return;
        }
        String latest = latestVersion();
        if (latest == null || installed == null || compare(latest, installed) <= 0
                || latest.equals(prefs().getString("skip", null))) {
            return;
        }
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        String message = "Version " + latest + " is available.";
        if (display == Display.DIALOG && context instanceof Activity) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Update available")
                    .setMessage(message).setCancelable(cancelable)
                    .setPositiveButton("Update", (dialog, which) -> context.startActivity(store))
                    .setNegativeButton(buttonDismiss, buttonDismissClickListener);
            if (icon != 0) {
                builder.setIcon(icon);
            }
            if (buttonDoNotShowAgain != null && !buttonDoNotShowAgain.isEmpty()) {
                builder.setNeutralButton(buttonDoNotShowAgain,
                        (dialog, which) -> prefs().edit().putString("skip", latest).apply());
            }
            builder.show();
        } else if (display == Display.SNACKBAR && context instanceof Activity) {
            Snackbar.make(((Activity) context).findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
                    .setAction("Update", v -> context.startActivity(store)).show();
        } else {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel("appupdater", "Updates",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            manager.notify(1, new NotificationCompat.Builder(context, "appupdater")
                    .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_sys_download_done)
                    .setContentTitle("Update available").setContentText(message).setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, 0, store, 0)).build());
        }
    }

    /** The latest published version, or null when the source cannot be reached (always, here). */
    private String latestVersion() {
        return null;
    }

    /** Compares dotted versions number by number ("1.10" > "1.9"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private android.content.SharedPreferences prefs() {
        return context.getSharedPreferences("appupdater", Context.MODE_PRIVATE);
    }
}
