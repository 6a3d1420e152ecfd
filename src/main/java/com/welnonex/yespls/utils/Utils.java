/*
 * Static helpers shared across screens: toasts, dialogs, currency, address and text formatting,
 * and the app language. The language is the LANGUAGE preference, default 1. showToast(Message)
 * reads it to pick a text, loadLanguage applies it to the resources, and selectLanguage saves a
 * new choice, applies it and recreates the screen. Every confirmation dialog goes through confirm,
 * which calls the StatusChangeListener only on OK. addProductFirsttime is a static flag shared
 * across the process.
 */
package com.welnonex.yespls.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.welnonex.yespls.R;
import com.welnonex.yespls.beans.orderDetailsData.ShippingAddress;
import com.welnonex.yespls.beans.veriationData.getVariations.Variations;
import com.welnonex.yespls.interfaces.StatusChangeListener;
import com.welnonex.yespls.interfaces.TakeInputListener;
import com.welnonex.yespls.webservices.Message;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class Utils {

    public static final String EmailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    /**
     * Country list used when the COUNTRYCODE reply is empty.
     */
    public static final String COUNTRYDATA = "{\"error\":false,\"message\":{\"en\":\"\",\"lao\":\"\"},"
            + "\"data\":[{\"country_id\":\"1\",\"country_code\":\"LA\",\"country_nickname\":\"Laos\",\"country_phonecode\":\"856\"}]}";

    /**
     * Being static, it lives as long as the process and is false again after each restart.
     */
    private static boolean addProductFirsttime;

    public static boolean isAddProductFirsttime() {
        return addProductFirsttime;
    }

    public static void setAddProductFirsttime(boolean addProductFirsttime) {
        Utils.addProductFirsttime = addProductFirsttime;
    }

    public static void log(String msg) {
        Log.d("YesPls", String.valueOf(msg));
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the reply message in the saved language: 0 English, other Lao.
     */
    public static void showToast(Context context, Message message) {
        if (message == null) return;
        // Any language value other than 0 picks Lao; a missing Lao text falls back to English.
        String text = getLanguage(context) == 0 ? message.getEn() : message.getLao();
        showToast(context, text != null ? text : message.getEn());
    }

    /**
     * Whole amount with grouped digits, e.g. 12500 gives "12,500".
     */
    public static String getLaoCurrency(double amount) {
        // Grouping uses US symbols whatever the default locale is, even after loadLanguage changes
        // it. No decimals are kept and halves round to even, so 12500.5 gives "12,500" and 12501.5
        // gives "12,502".
        return new DecimalFormat("#,##0", new DecimalFormatSymbols(Locale.US)).format(amount);
    }

    public static int getLanguage(Context context) {
        // The default of 1 means a fresh install, or one after clearAll, runs in Lao.
        return new PreferenceUtils(context).getIntFromPreference(PreferenceUtils.LANGUAGE, 1);
    }

    /**
     * Applies the saved language to the resources: 0 "en", any other value "lo".
     */
    public static void loadLanguage(Context context) {
        Locale locale = new Locale(getLanguage(context) == 0 ? "en" : "lo");
        // This also changes the process-wide default Locale, which later locale-sensitive
        // formatting picks up.
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        // Only strings loaded from now on change; views already shown keep their text until the
        // screen is rebuilt, hence the recreate in selectLanguage.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /**
     * Lets the user pick English (0) or Lao (1), saves it as LANGUAGE and redraws the screen in it.
     */
    public static void selectLanguage(final Context context) {
        String[] languages = {"English", "\u0ea5\u0eb2\u0ea7"};
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.change_language))
                .setSingleChoiceItems(languages, getLanguage(context) == 0 ? 0 : 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The choice must be saved before loadLanguage, because loadLanguage reads
                        // the preference back; the list index is stored as is.
                        new PreferenceUtils(context).saveInt(PreferenceUtils.LANGUAGE, which);
                        loadLanguage(context);
                        // For a non-Activity context the resources change but nothing is redrawn.
                        if (context instanceof Activity) {
                            ((Activity) context).recreate();
                        }
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), null)
                .show();
    }

    public static void showMsgAlertDialog(Context context, String msg) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(context.getString(R.string.ok), null)
                .show();
    }

    public static void showHelpMsgAlertDialog(Context context, String msg) {
        // Shows the same dialog as showMsgAlertDialog: one OK button that only closes it.
        showMsgAlertDialog(context, msg);
    }

    /**
     * Asks for one line of text and passes it on when the user confirms a non-empty entry.
     */
    public static void showInputDialog(Context context, String title, final TakeInputListener listener) {
        final EditText input = new EditText(context);
        input.setSingleLine(true);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Input is trimmed, so "  abc " is passed on as "abc"; whitespace-only
                        // input calls nothing, though OK still closes the dialog.
                        String text = input.getText().toString().trim();
                        if (!text.isEmpty()) {
                            listener.takeInputListener(text);
                        }
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), null)
                .show();
    }

    /**
     * Logout confirmation; OK reports status "logout".
     */
    public static void buildAlertMessage(Context context, String msg, StatusChangeListener listener) {
        confirm(context, context.getString(R.string.logout), msg, listener, "logout", "logout");
    }

    /**
     * Account deletion confirmation; OK reports status "delete".
     */
    public static void buildDeleteUserAlertMessage(Context context, String msg, StatusChangeListener listener) {
        confirm(context, context.getString(R.string.delete_user), msg, listener, "delete", "delete");
    }

    /**
     * Confirms an order status change; OK reports the status name and its code.
     */
    public static void alertOnChangeStatus(Context context, String statusName, String statusCode, StatusChangeListener listener) {
        // There is no message body: the status name is the title, and OK passes the name and the
        // code on.
        confirm(context, statusName, null, listener, statusName, statusCode);
    }

    private static void confirm(Context context, String title, String msg, final StatusChangeListener listener,
                                final String status, final String detail) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed before the listener runs, so a listener that
                        // opens another dialog or leaves the screen does so with this one gone.
                        listener.onStatusChangeListner(status, detail);
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), null)
                .show();
    }

    /**
     * The address parts that are present, joined with ", ".
     */
    public static String getAddress(ShippingAddress address) {
        StringBuilder sb = new StringBuilder();
        // Parts go in the fixed order address, village, district, province. Null or empty parts
        // are skipped and ", " goes only between kept parts, so "A", null, "C", "" gives "A, C".
        for (String part : new String[]{address.getAddress(), address.getVillageName(),
                address.getDistrictName(), address.getProvinceName()}) {
            if (!TextUtils.isEmpty(part)) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /**
     * An option id not used by any entry of the list.
     */
    public static int getRandomID(List<Variations> list) {
        Random random = new Random();
        while (true) {
            // nextInt(900000) gives 0 to 899999, so ids are the six-digit numbers 100000 to
            // 999999.
            int id = 100000 + random.nextInt(900000);
            boolean used = false;
            // Each draw scans the whole list and draws again on any clash; an empty list takes the
            // first draw.
            for (Variations variations : list) {
                if (variations.getVariationOptionId() == id) used = true;
            }
            if (!used) return id;
        }
    }

    public static String toTitleCase(String text) {
        // Null in gives null out, and an empty string gives an empty string.
        if (text == null) return null;
        StringBuilder sb = new StringBuilder();
        boolean nextUpper = true;
        for (char c : text.toCharArray()) {
            // Whitespace is copied and re-arms the capital, so runs of spaces survive and "hELLO
            // wORLD" becomes "Hello  World".
            if (Character.isWhitespace(c)) {
                nextUpper = true;
                sb.append(c);
            } else if (nextUpper) {
                sb.append(Character.toUpperCase(c));
                nextUpper = false;
            } else {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide against, so nothing happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
