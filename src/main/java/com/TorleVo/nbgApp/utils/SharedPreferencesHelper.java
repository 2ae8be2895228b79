package com.TorleVo.nbgApp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. The login writes isLogin, hdTokenId, accountType, userId,
 * account and name; the screens read them. A missing string reads as "", a missing flag as false.
 */
public class SharedPreferencesHelper {
    private static final String FILE_NAME = "nbgApp";
    private static SharedPreferencesHelper instance;
    private final SharedPreferences preferences;

    private SharedPreferencesHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesHelper(context);
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
