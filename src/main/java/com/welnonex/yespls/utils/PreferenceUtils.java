/*
 * Wraps one private SharedPreferences file, opened anew by each instance, with save and get
 * methods for each type. The public constants are the keys the app shares, and clearAll wipes
 * every one of them.
 */
package com.welnonex.yespls.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's one SharedPreferences file.
 */
public class PreferenceUtils {

    public static final String LOGINDATA = "LOGINDATA";
    public static final String AUTHORIZATION_KEY = "AUTHORIZATION_KEY";
    public static final String REFRESHTOKEN = "REFRESHTOKEN";
    public static final String LANGUAGE = "LANGUAGE";
    public static final String MOBILENO = "MOBILENO";
    public static final String SELLERTYPE_ID = "SELLERTYPE_ID";
    public static final String ACCOUNT_DATA = "ACCOUNT_DATA";
    public static final String ACCOUNT_TYPE = "ACCOUNT_TYPE";
    public static final String ADDRESS_UPDATE = "ADDRESS_UPDATE";

    private static final String PREF_NAME = "YesPlsSellerPrefs";
    private SharedPreferences preferences;

    public PreferenceUtils(Context context) {
        // The same name always yields the same shared file, so values saved through one instance
        // are read through another.
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void saveString(String key, String value) {
        // apply writes to disk in the background but updates memory at once, so a get right after
        // sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getStringFromPreference(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getIntFromPreference(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean getbooleanFromPreference(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void clearAll() {
        // This also removes LANGUAGE, so Utils.getLanguage falls back to its default of 1
        // afterwards.
        preferences.edit().clear().apply();
    }
}
